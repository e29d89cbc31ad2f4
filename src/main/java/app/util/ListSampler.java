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
            int index = i * step;
            resultList.add(sourceList.get(index));
        }

        resultList.add(sourceList.get(originalSize-1));

        return resultList;
    }

}
