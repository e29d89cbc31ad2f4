/*
 * Map helpers that turn entries into [key, value] rows, reorder entries by value, and reorder
 * history lists by key through KeyComparator.
 */
package app.util;

import com.fenlezo.androidapp.app.data.model.BtcHistoryModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * @description：Map utils
 */

public class MapUtils {
    /**
     * Works like MapToArrayUtils.mapToPairs: null for a null or empty map, otherwise rows in
     * iteration order.
     */
    public static Object[][] toPairArray(Map map) {
        if (map == null || map.isEmpty()) {
            return null;
        }

        Object[][] pairs = new Object[map.size()][2];
        Iterator iterator =
                map.entrySet().iterator();
        int i = 0;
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

    public static <K, V extends Comparable<? super V>> Map<K, V>
    sortByValueDesc(Map<K, V> map) {
        List<Map.Entry<K, V>> list =
                new ArrayList<Map.Entry<K, V>>(map.entrySet());

        // Negating compareTo sorts values from largest to smallest, and values must be non-null.
        // Collections.sort is stable, so equal values keep the input map's order.
        Collections.sort(list, new Comparator<Map.Entry<K, V>>() {
            public int compare(Map.Entry<K, V> o1,
                               Map.Entry<K, V> o2) {
                return -(o1.getValue().compareTo(o2.getValue()));
            }
        });

        // The LinkedHashMap keeps the sorted order. Example: {a=1, b=3, c=2} gives {b=3, c=2,
        // a=1}.
        Map<K, V> result = new LinkedHashMap<K, V>();
        for (Map.Entry<K, V> entry : list) {
            result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }

    public static Map<String, List<BtcHistoryModel>> sortByKey(Map<String, List<BtcHistoryModel>> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }

        // 使用自定义比较器的TreeMap
        TreeMap<String, List<BtcHistoryModel>> sortedMap = new TreeMap<>(new KeyComparator());
        // The result is a TreeMap, so its order comes from KeyComparator and also applies to later
        // puts. Null or empty input gives null.
        sortedMap.putAll(map);
        return sortedMap;
    }
}
