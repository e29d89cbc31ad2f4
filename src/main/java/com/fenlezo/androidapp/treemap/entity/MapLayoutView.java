/*
 * Draws a treemap, painting each item as a rounded rectangle in its own colour with its label and
 * an abbreviated value, at the bounds the item reports once the layout has run. onSizeChanged
 * hands the item array and a rectangle covering the whole view to the layout, and onDraw then
 * reads each item's bounds, colour, label and value back. A touch-down that lands inside any item
 * is consumed here. The public items array must be assigned before the view is sized, drawn or
 * touched, because all three paths read its length with no null check.
 */
package com.fenlezo.androidapp.treemap.entity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import treemaplib.Bounds;
import treemaplib.MapItem;
import treemaplib.SquarifiedLayout;
import treemaplib.TreeLayout;
import treemaplib.TreeMapItem;

import app.util.NumberAbbreviator;

public class MapLayoutView extends View {
    /**
     * Every element must be a TreeMapItem, since onDraw and dispatchTouchEvent cast each one.
     */
    public MapItem[] items;

    /**
     * One paint is reused for every background, and drawBackground sets its colour before each
     * fill, so the order of calls decides nothing.
     */
    private Paint fillPaint;
    private Paint titlePaint;
    private Paint subtitlePaint;
    private TreeLayout layout;

    public MapLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        subtitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        layout = new SquarifiedLayout();
    }

    /**
     * Fills the item's rectangle with 10-pixel rounded corners in the given colour.
     */
    private void drawBackground(Canvas canvas, RectF rect, int color) {
        fillPaint.setColor(color);
        canvas.drawRoundRect(rect, 10f, 10f, fillPaint);
    }

    private void drawLabels(Canvas canvas, String title, String subtitle, RectF rect) {
        // Only draw labels if the box is not too small
        if(rect.width() > 100) {
            // Text size follows the box width. For example, a box 140 wide gives max(20, 11) = 20
            // for the title and 17 for the subtitle, and the labels then need a height above 40.
            float textSize = Math.max(rect.width() / 7f, 11);
            titlePaint.setTextSize(textSize);
            subtitlePaint.setTextSize(textSize - 3);

            // Only draw the labels if there's at least 2 line height of space
            if(rect.height() > textSize * 2) {
                // The title baseline sits half a text size above the vertical centre and the
                // subtitle baseline one text size below it, so with size 20 they fall at centre -
                // 10 and centre + 20, both indented 10 pixels from the left edge.
                float center =  rect.top + (rect.height() / 2f);

                // draw title
                canvas.drawText(title, rect.left + 10, center - textSize / 2f, titlePaint);
                // draw subtitle
                canvas.drawText(subtitle, rect.left + 10, center + textSize, subtitlePaint);
            }
        }
    }

    public void setOnItemClickListner(ItemClickListener listener){

    }

    public interface ItemClickListener {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            for (int i = 0; i < items.length; i++) {
                // Hit-testing uses the view-local coordinates from the event against each item's
                // laid-out area.
                boolean isClick = ((TreeMapItem) items[i]).contains(x, y);
                if (isClick) {
                    // The down event is consumed without calling super, so this view's own touch
                    // handling never sees a down that hits an item.
                    return true;
                }
            }
        } else {
            return super.dispatchTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw each item's background, then its labels on top of it
        for (int i = 0; i < items.length; i++) {
            TreeMapItem item = (TreeMapItem) items[i];
            drawBackground(canvas, item.getBounds(), item.getColor());
            drawLabels(canvas,  item.getLabel(),  NumberAbbreviator.formatLocalized( item.getValue()), item.getBounds() );
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Items are laid out again on every size change, so their bounds always match the current
        // view size before the next draw.
        layout.layout(items, new Bounds(0, 0, w, h));
    }
}
