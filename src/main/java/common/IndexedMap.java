package common;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered name -> value registry kept as parallel lists read by position: first the values,
 * second the names, third each entry's lock flag (an entry put here is not locked).
 */
public class IndexedMap {
    public final List<Object> first;
    public final List<String> second;
    public final List<Boolean> third;

    public IndexedMap(int capacity) {
        first = new ArrayList<>(capacity);
        second = new ArrayList<>(capacity);
        third = new ArrayList<>(capacity);
    }

    public void put(String name, Object value) {
        first.add(value);
        second.add(name);
        third.add(Boolean.FALSE);
    }
}
