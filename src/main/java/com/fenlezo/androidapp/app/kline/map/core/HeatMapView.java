/*
 * Draws a bitmap supplied by the HeatmapRenderer, scaled into the area left of a strip reserved
 * for price labels, then draws one vertical line per data sample in the chart colour, plus the top
 * and bottom price labels. The price axis runs from the first y value at the bottom to the last at
 * the top. A registered DataSetObserver repaints the view whenever the renderer reports a change.
 * Touches go to a GestureDetector. A long press sets the pressing state and pauses the listener's
 * refresh. Moves then update the crosshair, and lifting or cancelling clears the state and resumes
 * the refresh.
 */
package com.fenlezo.androidapp.app.kline.map.core;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The liquidation heat map: the renderer's bitmap (time across, price levels up) stretched over
 * the view, the price candles of the data on top, and the price levels on the right. A long press
 * shows the value under the finger; while it lasts the listener's pull-to-refresh is off.
 */
public class HeatMapView extends View {

    /** Told when a long press starts (stopRefresh) and ends (startRefresh). */
    public interface HeatMapLongPressListener {
        void startRefresh();

        void stopRefresh();
    }

    /**
     * Source of both the bitmap and the HeatmapData; while it is null, onDraw draws nothing.
     */
    private HeatmapRenderer adapter;
    private HeatMapLongPressListener longPressListener;
    /**
     * Always positive, because setScale turns zero or negative input into 1.
     */
    private float scale = 1f;
    private int chartColor = Color.WHITE;
    private String step = "0.00";
    /**
     * True from onLongPress until the finger lifts, the gesture is cancelled, or reset runs; only
     * while it is true does onDraw draw the crosshair and readout.
     */
    private boolean pressing;
    private float pressX;
    private float pressY;
    private final ChartFormatter formatter = new ChartFormatter();
    private final Paint bitmapPaint = new Paint();
    private final Paint candlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector detector;

    /**
     * Registered with the current renderer in setAdapter, so any change or invalidation from the
     * renderer repaints this view.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidate();
        }

        @Override
        public void onInvalidated() {
            invalidate();
        }
    };

    public HeatMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.GRAY);
        // Ten scaled pixels, so the labels follow the user's font-size setting.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        linePaint.setColor(Color.LTGRAY);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true consumes the down event, so the detector goes on to track the
                // gesture.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Saves where the press began so the first frame of the crosshair appears under
                // the finger before any move event arrives.
                pressing = true;
                pressX = e.getX();
                pressY = e.getY();
                if (longPressListener != null) {
                    longPressListener.stopRefresh();
                }
                invalidate();
            }
        });
    }

    /**
     * Unregisters the observer from the old renderer first, so that renderer's changes stop
     * repainting this view; passing null just clears the view on the next draw.
     */
    public void setAdapter(HeatmapRenderer adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerObserver(observer);
        }
        invalidate();
    }

    public void setOnLongPressListener(HeatMapLongPressListener listener) {
        this.longPressListener = listener;
    }

    /** Horizontal zoom of the map (1: the whole time range). */
    public void setScale(float scale) {
        this.scale = scale <= 0 ? 1 : scale;
        invalidate();
    }

    /** Colour of the price candles drawn over the map. */
    public void setChartColor(int color) {
        this.chartColor = color;
        invalidate();
    }

    /** DecimalFormat pattern of the price labels, e.g. "0.00". */
    public void setStep(String pattern) {
        // Does not invalidate, so the new pattern shows on the next redraw.
        this.step = pattern;
    }

    /** Ends a long-press readout and redraws. */
    public void reset() {
        // Clears the readout but does not call the listener's startRefresh, unlike lifting the
        // finger.
        pressing = false;
        invalidate();
    }

    /**
     * The width of "000000.00" in the label paint sets the right-hand strip kept free for price
     * labels.
     */
    private float labelWidth() {
        return textPaint.measureText("000000.00");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null || adapter.getData() == null || adapter.getBitmap() == null) {
            return;
        }
        HeatmapData data = adapter.getData();
        float right = getWidth() - labelWidth();
        // The area width is the space left of the labels times scale, so a scale of 2 draws the
        // bitmap twice as wide as that space, running past the view's right edge.
        RectF area = new RectF(0, 0, right * scale, getHeight());
        Bitmap bitmap = adapter.getBitmap();
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), area, bitmapPaint);

        List<Double> y = data.getYValues();
        if (y.isEmpty()) {
            return;
        }
        // Takes the first y value as the bottom of the axis and the last as the top; a zero span
        // becomes 1 so the divisions below cannot divide by zero.
        double low = y.get(0);
        double high = y.get(y.size() - 1);
        double range = high - low == 0 ? 1 : high - low;
        // the price candles over the map, one per time column
        ArrayList<ArrayList<Number>> samples = data.getSamples();
        // Splits the area width into getRowCount columns, with a floor of 1 to avoid dividing by
        // zero; the line for sample i is drawn at the centre of column i.
        float column = area.width() / Math.max(data.getRowCount(), 1);
        candlePaint.setColor(chartColor);
        for (int i = 0; i < samples.size(); i++) {
            List<Number> c = samples.get(i);
            // Skips samples with fewer than five values; only indices 0, 2 and 3 are read.
            if (c.size() < 5) continue;
            float x = i * column + column / 2;
            // Maps a price to y by measuring down from the top. For example, with low 100, high
            // 200 and a height of 500, a value of 150 lands at y 250.
            float top = (float) ((high - c.get(2).doubleValue()) / range * getHeight());
            float bottom = (float) ((high - c.get(3).doubleValue()) / range * getHeight());
            canvas.drawLine(x, top, x, bottom, candlePaint);
        }
        canvas.drawText(formatter.formatDecimal(high, step), right + 2, textPaint.getTextSize(), textPaint);
        canvas.drawText(formatter.formatDecimal(low, step), right + 2, getHeight() - 2, textPaint);

        if (pressing) {
            canvas.drawLine(pressX, 0, pressX, getHeight(), linePaint);
            canvas.drawLine(0, pressY, right, pressY, linePaint);
            // Reverses the price-to-y mapping: with the example above, pressY 250 gives 200 − 0.5
            // × 100 = 150.
            double price = high - pressY / getHeight() * range;
            canvas.drawText(formatter.formatDecimal(price, step), right + 2, pressY, textPaint);
            // The column under the finger picks the sample whose first value, multiplied by 1000,
            // is shown as the time label; an index outside the samples shows no time.
            int index = (int) (pressX / column);
            if (index >= 0 && index < samples.size()) {
                canvas.drawText(formatter.formatTime(samples.get(index).get(0).longValue() * 1000L), 2,
                        getHeight() - 2, textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so a long press can set pressing before the checks
        // below run.
        detector.onTouchEvent(event);
        if (pressing && event.getAction() == MotionEvent.ACTION_MOVE) {
            pressX = event.getX();
            pressY = event.getY();
            invalidate();
        }
        // Lifting or cancelling ends the readout and gives the refresh back to the listener;
        // without this, the refresh would stay stopped.
        if (pressing && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            pressing = false;
            if (longPressListener != null) {
                longPressListener.startRefresh();
            }
            invalidate();
        }
        // Always claims the event, so the view keeps receiving the whole gesture.
        return true;
    }
}
