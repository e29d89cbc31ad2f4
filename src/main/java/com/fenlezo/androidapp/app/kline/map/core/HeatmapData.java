package com.fenlezo.androidapp.app.kline.map.core;

import java.util.ArrayList;

/**
 * 热度图数据
 */
public interface HeatmapData {
    /**
     * 获取所有数据
     *
     * @return all
     */
    ArrayList<ArrayList<Number>> getCells();

    /**
     * 获取列数
     *
     * @return columnCount
     */
    int getColumnCount();

    /**
     * 获取最大值
     *
     * @return maxValue
     */
    double getMaxValue();

    /**
     * 获取行数
     *
     * @return rowCount
     */
    int getRowCount();

    /**
     * HeatmapRenderer reads only getCells, the two counts and getMaxValue; each cell there is a
     * list of x, y and value.
     */
    ArrayList<ArrayList<Number>> getSamples();

    ArrayList<Double> getYValues();
}
