/*
 * Draws three rows around the selected item and moves one step per tap on the top or bottom third;
 * unlike weigan LoopView it has no drag, fling or scroll animation.
 */
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Small replacement for weigan LoopView (a wheel picker not served by Maven Central): shows the
 * selected item with its neighbours; a tap above or below the centre selects the previous or
 * next item and tells the listener.
 */
public class LoopView extends View {

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private List<String> items = new ArrayList<>();
    private int selected;
    private boolean loop = true;
    private OnItemSelectedListener listener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
        setCenterTextColor(0xff313131);
        setOuterTextColor(0xffafafaf);
        setDividerColor(0xffc5c5c5);
    }

    public void setNotLoop() {
        loop = false;
    }

    public void setItems(List<String> items) {
        this.items = items;
        selected = 0;
        invalidate();
    }

    public void setCurrentPosition(int position) {
        selected = position;
        invalidate();
    }

    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        centerPaint.setTextSize(px);
        outerPaint.setTextSize(px);
        invalidate();
    }

    public void setCenterTextColor(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setOuterTextColor(int color) {
        outerPaint.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int index(int i) {
        int n = items.size();
        if (loop) {
            return ((i % n) + n) % n;
        }
        return i < 0 || i >= n ? -1 : i;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && !items.isEmpty()) {
            float third = getHeight() / 3f;
            // Only taps count: a release at y 40 in a 300-pixel-high view steps back one item, and
            // a release at y 250 steps forward one, whatever the drag in between.
            int next = event.getY() < third ? index(selected - 1) : event.getY() > 2 * third ? index(selected + 1) : -1;
            if (next >= 0 && next != selected) {
                selected = next;
                invalidate();
                if (listener != null) {
                    listener.onItemSelected(selected);
                }
            }
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float rowHeight = getHeight() / 3f;
        float x = getWidth() / 2f;
        for (int row = -1; row <= 1; row++) {
            int i = index(selected + row);
            if (i < 0) {
                continue;
            }
            Paint paint = row == 0 ? centerPaint : outerPaint;
            float baseline = rowHeight * (row + 1) + rowHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(items.get(i), x, baseline, paint);
        }
        canvas.drawLine(0, rowHeight, getWidth(), rowHeight, dividerPaint);
        canvas.drawLine(0, 2 * rowHeight, getWidth(), 2 * rowHeight, dividerPaint);
    }
}
