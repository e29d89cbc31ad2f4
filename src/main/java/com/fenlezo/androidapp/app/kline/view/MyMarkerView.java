/*
 * Draws a chart marker that shows the touched entry's price and, for non-candle entries, its time
 * and liq value. refreshContent fills the three text views from the highlighted entry, and
 * getOffsetForDrawingAtPoint chooses which side of the touch point the box appears on. That choice
 * depends on the chart size passed into the constructor, and the time lookup uses the timestamps
 * list passed there.
 */
package com.fenlezo.androidapp.app.kline.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.fenlezo.androidapp.app.kline.map.core.ChartFormatter;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.List;

import app.util.NumberAbbreviator;

@SuppressLint("ViewConstructor")
public class MyMarkerView extends MarkerView {
    private TextView timeText;
    private TextView priceText;
    private TextView liqText;
    /**
     * The same instance is returned by every getOffsetForDrawingAtPoint call and changed in place,
     * so a caller must not keep it between draws.
     */
    private MPPointF offsetPoint;
    /**
     * Indexed by the entry's x value truncated to int, so list position must match chart x
     * position.
     */
    private List<Long> timestamps;
    private int chartWidth, chartHeight;
    /**
     * Gap in pixels between the touch point and the nearest edge of the marker box.
     */
    private float margin = 30f;

    // Formatters
    private final ChartFormatter timeFormatter = new ChartFormatter();
    private final NumberAbbreviator liqFormatter = new NumberAbbreviator();

    public MyMarkerView(Context context, int layoutResId, List<Long> timestamps,
                        int chartWidth, int chartHeight) {
        super(context, layoutResId);
        this.timestamps = timestamps;
        this.chartWidth = chartWidth;
        this.chartHeight = chartHeight;

        timeText = findViewById(R.id.tvTime);
        priceText = findViewById(R.id.tvPrice);
        liqText = findViewById(R.id.tvLiq);
        offsetPoint = new MPPointF();
    }

    @Override
    public MPPointF getOffset() {
        // Centers the box horizontally above the point; the int division truncates, so a
        // 101-pixel-wide view gives an x offset of -50.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        int width = getWidth();
        int height = getHeight();

        // Picks the quadrant from the chart's half size, with int division. For example,
        // chartWidth 1000, chartHeight 600 and a touch at (200, 400) is left and lower, so x = 30
        // and y = -height - 30, putting the box to the right and above. A touch exactly on either
        // midline matches no branch and keeps the previous offset, which is (0, 0) on the first
        // draw.
        if (posX < chartWidth / 2 && posY > chartHeight / 2) {
            offsetPoint.x = margin;
            offsetPoint.y = -height - margin;
        } else if (posX > chartWidth / 2 && posY > chartHeight / 2) {
            offsetPoint.x = -width - margin;
            offsetPoint.y = -height - margin;
        } else if (posX < chartWidth / 2 && posY < chartHeight / 2) {
            offsetPoint.x = margin;
            offsetPoint.y = margin;
        } else if (posX > chartWidth / 2 && posY < chartHeight / 2) {
            offsetPoint.x = -width - margin;
            offsetPoint.y = margin;
        }
        return offsetPoint;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        try {
            // Candle entries set only the price text, so the time and liq views keep whatever they
            // last showed.
            if (e instanceof CandleEntry) {
                CandleEntry ce = (CandleEntry) e;
                // High price without decimals, with thousands separator
                priceText.setText(Utils.formatNumber(ce.getHigh(), 0, true));
            } else {
                // Raw value, no formatting
                priceText.setText(String.valueOf(e.getY()));

                // x = 3.7 gives index 3. A negative index fails the list lookup and jumps to the
                // catch, so liq is then not updated.
                int pos = (int) e.getX();
                if (pos < timestamps.size()) {
                    timeText.setText(timeFormatter.formatTime(timestamps.get(pos)));
                }

                // The entry's data must be a Double; null or any other type throws here and is
                // caught below.
                double liqVal = (Double) e.getData();
                liqText.setText(liqFormatter.formatAdaptive(liqVal));
            }
        } catch (Exception ex) {
            // After an error the method still falls through to super.refreshContent, so the marker
            // is laid out with whatever text was already set.
            ex.printStackTrace();
        }
        super.refreshContent(e, highlight);
    }
}
