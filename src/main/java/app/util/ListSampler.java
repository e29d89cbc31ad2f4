/*
 * Two static helpers pick evenly spaced elements from a list, keeping the first and last; when the
 * list already fits the limit they return a copy instead.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

/**
 * @description：List采样工具类
 */
public class ListSampler {
    /**
     * 从原list中等距离抽取n个数据。
     * @param sourceList 原数据列表
     * @param n 抽取的数量
     * @return 抽样后的新列表
     */
    public static List<Long> sample(List<Long> sourceList, int n) {
        int originalSize = sourceList.size();
        if (originalSize <= n) {
            return new ArrayList<>(sourceList);
        }

        List<Long> resultList = new ArrayList<>();
        resultList.add(sourceList.get(0));

        // 计算间隔步长
        int step = (originalSize) / (n-1);

        // 按步长抽取中间元素
        for (int i = 1; i < n-1; i++) {
            // Integer division fixes the step, so for 10 elements and n=4, step is 3 and indices 3
            // and 6 join 0 and 9.
            int index = i * step;
            resultList.add(sourceList.get(index));
        }

        // The last element is appended separately, whatever the step reaches.
        resultList.add(sourceList.get(originalSize-1));

        return resultList;
    }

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
            // Rounding spreads picks: 11 elements, maxSize 4 gives interval 3.33 and indices 0, 3,
            // 7, 10, so the final pick lands on the last element.
            sampledList.add(sourceList.get(sourceIndex));
        }

        return sampledList;
    }
}
