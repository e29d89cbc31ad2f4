package com.github.mikephil.charting.data;

import android.graphics.Paint;

import java.util.List;

/** Stand-in for MPAndroidChart's CandleDataSet: candles and their colours. */
public class CandleDataSet extends DataSet<CandleEntry> {

    private float shadowWidth = 3f;
    private boolean shadowColorSameAsCandle;
    private int neutralColor;
    private int increasingColor;
    private int decreasingColor;
    private Paint.Style increasingPaintStyle = Paint.Style.STROKE;
    private Paint.Style decreasingPaintStyle = Paint.Style.FILL;
    private float barSpace = 0.1f;

    public CandleDataSet(List<CandleEntry> values, String label) {
        super(values, label);
    }

    /**
     * Stored raw, while the library converts dp to pixels.
     */
    public void setShadowWidth(float width) {
        shadowWidth = width;
    }

    public void setShadowColorSameAsCandle(boolean same) {
        shadowColorSameAsCandle = same;
    }

    public void setNeutralColor(int color) {
        neutralColor = color;
    }

    public void setIncreasingColor(int color) {
        increasingColor = color;
    }

    public void setDecreasingColor(int color) {
        decreasingColor = color;
    }

    public void setIncreasingPaintStyle(Paint.Style style) {
        increasingPaintStyle = style;
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
        decreasingPaintStyle = style;
    }

    /**
     * No clamping here, while the library limits the space to 0 through 0.45.
     */
    public void setBarSpace(float space) {
        barSpace = space;
    }
}
