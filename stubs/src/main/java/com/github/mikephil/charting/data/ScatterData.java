package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MPAndroidChart's ScatterData: the scatter layer. */
public class ScatterData {
    private final List<IScatterDataSet> dataSets = new ArrayList<>();

    public void addDataSet(IScatterDataSet dataSet) {
        dataSets.add(dataSet);
    }

    public IScatterDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }
}
