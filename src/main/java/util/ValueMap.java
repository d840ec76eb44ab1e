package util;

import maps.IndexedMap;

/** The option values of an Options. */
public final class ValueMap extends IndexedMap {
}
