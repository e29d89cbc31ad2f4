/*
 * Converts a map into an array of [key, value] rows in the map's iteration order.
 */
package app.util;

import java.util.Iterator;
import java.util.Map;

public class MapToArrayUtils {

    // Map转二维数组，每行为[key, value]
    public static Object[][] mapToPairs(Map map) {
        // Null and empty maps both give null rather than an empty array.
        if (map == null || map.isEmpty()) {
            return null;
        }

        Object[][] pairs = new Object[map.size()][2];
        Iterator iterator =
                map.entrySet().iterator();
        int i = 0;
        // The row count is fixed from size(), so the map must not change during the copy.
        while (i < pairs.length) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object key = entry.getKey();
            Object value = entry.getValue();
            pairs[i][0] = key;
            pairs[i][1] = value;
            i++;
        }
        return pairs;
    }
}
