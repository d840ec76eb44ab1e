/*
 * A map from Option to value that can feed itself into a MessageDigest, so the same option set
 * gives the same digest input. get returns the stored value or the option's default, and equality
 * and hashCode rest wholly on the stored map.
 */
package app.options;

import util.ValueMap;

import maps.IndexedMap;

import java.security.MessageDigest;

public final class Options implements Key {

    public final ValueMap values = new ValueMap();

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Entries go in map index order, and the digest follows that order.
        for (int i = 0; i < values.size; i++) {
            Option option = (Option) values.keyAt(i);
            Object value = values.valueAt(i);
            KeyUpdater updater = option.updater;
            if (option.keyBytes == null) {
                // Encoded once with CHARSET and cached on the option for later digests.
                option.keyBytes = option.key.getBytes(CHARSET);
            }
            updater.update(option.keyBytes, value, messageDigest);
        }
    }

    public Object get(Option option) {
        IndexedMap map = values;
        // Containment is checked first, so a stored null comes back as null rather than being
        // replaced by the default.
        return map.containsKey(option) ? map.getOrDefault(option, null) : option.value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options options = (Options) o;
            return values.equals(options.values);
        }
        return false;
    }

    @Override
    public int hashCode() {

        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
