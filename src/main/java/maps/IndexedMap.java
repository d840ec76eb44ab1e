/*
 * Stores a map as two parallel lists that are searched by index and linear scan. put either
 * overwrites the value at an existing key's slot or appends to both lists and bumps size, so
 * insertion order is kept. equals and hashCode look only at the set of key–value pairs, so two
 * maps built in different orders still match.
 */
package maps;

import java.util.ArrayList;
import java.util.Objects;

/** A map kept in two parallel lists, read by index; equal when it holds the same entries. */
public class IndexedMap {
    /**
     * The key at an index belongs to the value at the same index in values.
     */
    public final ArrayList keys = new ArrayList();
    public final ArrayList values = new ArrayList();
    /**
     * Counts entries added by put; equals and hashCode walk only the first size entries.
     */
    public int size;

    public Object keyAt(int index) {
        return keys.get(index);
    }

    public Object valueAt(int index) {
        return values.get(index);
    }

    public boolean containsKey(Object key) {
        return keys.contains(key);
    }

    public Object getOrDefault(Object key, Object defaultValue) {
        int index = keys.indexOf(key);
        return index < 0 ? defaultValue : values.get(index);
    }

    public Object put(Object key, Object value) {
        int index = keys.indexOf(key);
        if (index >= 0) {
            // An existing key keeps its slot, and the value it replaces is returned.
            return values.set(index, value);
        }
        keys.add(key);
        values.add(value);
        size++;
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IndexedMap) || ((IndexedMap) o).size != size) {
            return false;
        }
        IndexedMap other = (IndexedMap) o;
        for (int i = 0; i < size; i++) {
            // containsKey is checked first because getOrDefault also gives null for a key held
            // with a null value.
            if (!other.containsKey(keys.get(i)) || !Objects.equals(values.get(i), other.getOrDefault(keys.get(i), null))) {
                return false;
            }
        }
        return true;
    }

    // Order-independent, like equals.
    @Override
    public int hashCode() {
        int hash = 0;
        for (int i = 0; i < size; i++) {
            hash += Objects.hashCode(keys.get(i)) ^ Objects.hashCode(values.get(i));
        }
        return hash;
    }
}
