package collection;

import androidx.collection.ArrayMap;

/** An array-backed map (the ArrayMap of the lifecycle-callback registry). */
public class ArrayBackedMap<K, V> extends ArrayMap<K, V> {
}
