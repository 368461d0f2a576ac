/*
 * Contract for a map-backed holder: view it as a Map, empty it, report its size.
 */
package ordering;

import java.util.Map;

public interface MapView
{
    Map asMap();

    void clear();

    int size();
}
