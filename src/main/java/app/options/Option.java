/*
 * A named option with a default value and a KeyUpdater that folds a set value into a digest.
 * Options stores values under Option keys and falls back to this default. Identity is the key
 * string alone, so two options with the same key but different defaults or updaters compare equal.
 */
package app.options;

import android.text.TextUtils;

import support.Strings;

import updaters.EmptyUpdater;

public final class Option {
    public static final EmptyUpdater DEFAULT_UPDATER = new EmptyUpdater(5);
    public final String key;
    public final Object value;
    public final KeyUpdater updater;
    /**
     * The key encoded once by Options.updateDigest and cached here; null until then.
     */
    public volatile byte[] keyBytes;

    public Option(String key, Object value, KeyUpdater updater) {
        // Rejects both null and empty keys.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    /**
     * The value comes before the key in the arguments, and the option gets DEFAULT_UPDATER.
     */
    public static Option of(Object value, String key) {

        return new Option(key, value, DEFAULT_UPDATER);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option option = (Option) o;

            return key.equals(option.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return Strings.concat(new StringBuilder("Option{key='"), key, "'}");
    }
}
