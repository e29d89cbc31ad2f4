package app.util;

import java.util.ArrayList;
import java.util.List;

public class ListSampler2 {

    /**
     * Always returns a new list. When shrinking, the first and last elements are kept. For
     * example, 10 items reduced to 4 give interval 3 and indices 0, 3, 6 and 9.
     */
    public static <T> List<T> sampleEvenly(List<T> sourceList, int maxSize) {
        List<T> sampledList = new ArrayList<>();
        int listSize = sourceList.size();

        if (listSize <= maxSize) {
            // 如果List的大小不超过maxSize，直接返回整个List
            return new ArrayList<>(sourceList);
        }

        // 计算采样间隔。我们确保第一个元素和最后一个元素总是被包含在内。
        double interval = (double)(listSize - 1) / (maxSize - 1);

        // 遍历采样间隔,选择元素
        for (int i = 0; i < maxSize; i++) {
            // 计算当前采样点在原始List中的索引
            int sourceIndex = (int) Math.round(i * interval);
            sampledList.add(sourceList.get(sourceIndex));
        }

        return sampledList;
    }
}
