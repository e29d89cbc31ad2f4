package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's CandleData: the candle layer. */
public class CandleData {
    private final CandleDataSet dataSet;

    public CandleData(CandleDataSet dataSet) {
        this.dataSet = dataSet;
    }
}
