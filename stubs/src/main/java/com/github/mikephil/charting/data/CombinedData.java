package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's CombinedData: candle and scatter layers of one chart. */
public class CombinedData {
    private CandleData candleData;
    private ScatterData scatterData;

    public void setData(CandleData data) {
        candleData = data;
    }

    public void setData(ScatterData data) {
        scatterData = data;
    }

    public ScatterData getScatterData() {
        return scatterData;
    }
}
