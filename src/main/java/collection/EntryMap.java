package collection;

import java.util.LinkedHashMap;

/**
 * An ordinary mutable map, in insertion order and not synchronized.
 */
public class EntryMap<K, V> extends LinkedHashMap<K, V> {
}
