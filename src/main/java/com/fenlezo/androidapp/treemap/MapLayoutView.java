/*
 * Draws a treemap of TreeMapModel nodes as rounded rectangles, colored by how each node's value
 * compares with its total, with a title and an abbreviated amount inside rectangles big enough to
 * hold them. The constructor that takes a model links both sides: the model stores this view so
 * that its refresh reaches relayout, which lays the nodes out with a SquarifiedLayout over the
 * view's size and then redraws. onSizeChanged repeats the layout for each new size, and onDraw
 * only reads the bounds that layout assigned. A touch-down inside a node's bounds reports that
 * node to the click listener.
 */
package com.fenlezo.androidapp.treemap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.NumberAbbreviator;
import treemaplib.Bounds;
import treemaplib.MapItem;
import treemaplib.SquarifiedLayout;
import treemaplib.TreeLayout;
import treemaplib.TreeMapItem;

public class MapLayoutView extends View {

    private TreeLayout layout;
    private Paint fillPaint;
    private Paint titlePaint;
    private Paint subtitlePaint;
    private TreeMapModel treeMap;
    private int color1Primary;
    private int color1Secondary;
    private int color2Primary;
    private int color2Secondary;
    private int color3Primary;
    private int color3Secondary;
    public interface OnItemClickListener{
        void onItemClick(MapItem item,float x,float y);
    }
    private OnItemClickListener itemClickListener;

    public MapLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapLayoutView(Context context,TreeMapModel treeMap) {
        super(context);
        layout = new SquarifiedLayout();
        // Registering with the model lets the model's refresh call relayout on this view.
        treeMap.attachView(this);
        this.treeMap = treeMap;

        fillPaint = new Paint();
        fillPaint.setColor(Color.RED);
        fillPaint.setStyle(Paint.Style.FILL);

        titlePaint = new Paint();
        titlePaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));

        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextSize(20);

        subtitlePaint=new Paint();
        subtitlePaint.setColor(Color.WHITE);
        subtitlePaint.setTextSize(18);

        // Theme mode 0 puts the hotLong colors in the primary slots and the hotShort colors in the
        // secondary slots; any other mode swaps them, so the same value-to-total ratio shows the
        // opposite color family.
        if (MyApplication.themeMode==0){
            this.color1Primary=getResources().getColor(R.color.hotLong1);
            this.color1Secondary=getResources().getColor(R.color.hotShort1);
            this.color2Primary=getResources().getColor(R.color.hotLong2);
            this.color2Secondary=getResources().getColor(R.color.hotShort2);
            this.color3Primary=getResources().getColor(R.color.hotLong3);
            this.color3Secondary=getResources().getColor(R.color.hotShort3);
        }else {
            this.color1Primary=getResources().getColor(R.color.hotShort1);
            this.color1Secondary=getResources().getColor(R.color.hotLong1);
            this.color2Primary=getResources().getColor(R.color.hotShort2);
            this.color2Secondary=getResources().getColor(R.color.hotLong2);
            this.color3Primary=getResources().getColor(R.color.hotShort3);
            this.color3Secondary=getResources().getColor(R.color.hotLong3);
        }
    }

    /**
     * Reuses the shared fillPaint, so each call overwrites its color; the corner radius is a fixed
     * 10 px.
     */
    private void drawRoundedRect(Canvas canvas, RectF rect,int color)
    {
        fillPaint.setColor(color);
        float r = 10;
        canvas.drawRoundRect(rect, r, r, fillPaint);
    }

    /**
     * Labels only rectangles wider than 90 px and taller than twice the title size. Sizes scale
     * with width and are clamped: the title is width/6 within 25..50 and the subtitle width/7
     * within 22..44. For example, width 210 gives a title of 35 and a subtitle of 30, so the
     * height must exceed 70. The title baseline sits titleSize/2.5 above the vertical middle and
     * the subtitle baseline descSize below it, both inset 10 px from the left.
     */
    private void drawLabels(Canvas canvas, String title, String subtitle, RectF bounds) {
        try {
            if (bounds.width()>90){
                float titleSize=Math.max(bounds.width()/6, 25);
                float descSize=Math.max(bounds.width()/7, 22);
                titleSize = Math.min(titleSize, 50);
                descSize = Math.min(descSize, 44);
                titlePaint.setTextSize(titleSize);
                subtitlePaint.setTextSize(descSize);
                if (bounds.height() > titleSize * 2) {
                    float mid = bounds.top + bounds.height() / 2;
                    canvas.drawText(title, bounds.left + 10, mid - (titleSize / 2.5f), titlePaint);

                    canvas.drawText(subtitle, bounds.left + 10, mid + descSize, subtitlePaint);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Called from the model's refresh; the layout assigns bounds in place on the model's nodes,
     * and invalidate schedules onDraw to paint them.
     */
    void relayout() {
        try {
            layout.layout(treeMap.getNodes(), new Bounds(0, 0, getWidth(), getHeight()));
            invalidate();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        try {
            // Only ACTION_DOWN is hit-tested. Nodes are checked in array order, and the first one
            // that contains the point wins and consumes the event, even when no listener is set. A
            // down outside every node, and any other action, go to the default dispatch.
            if (ev.getAction()==MotionEvent.ACTION_DOWN){
                float x=ev.getX();
                float y=ev.getY();
                new StringBuilder("dispatchTouchEvent down x:").append(x).append(" y:").append(y);
                for (int i=0;i<treeMap.getNodes().length;i++){
                    if (((TreeMapItem) treeMap.getNodes()[i]).contains(x,y)) {
                        new StringBuilder("click rect:").append(treeMap.getNodes()[i].toString());
                        if (itemClickListener!=null)
                            itemClickListener.onItemClick(treeMap.getNodes()[i],x,y);
                        return true;
                    }
                }
            }else {
                return super.dispatchTouchEvent(ev);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return super.dispatchTouchEvent(ev);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            for (int i = 0; i < treeMap.getNodes().length; i++) {
                TreeMapItem r = ((TreeMapItem) treeMap.getNodes()[i]);
                // The color comes from the ratio of the smaller of value and total to the larger:
                // above 0.66 uses set 3, above 0.33 up to 0.66 uses set 2, and anything else uses
                // set 1. Value below total takes the secondary colors, and value above total takes
                // the primary colors.
                if (r.getValue() < r.getTotal()) {
                    if (r.getValue() / r.getTotal() > 0.66) {
                        drawRoundedRect(canvas, r.getBounds(), this.color3Secondary);
                    } else if (r.getValue() / r.getTotal() > 0.33 && r.getValue() / r.getTotal() <= 0.66) {
                        drawRoundedRect(canvas, r.getBounds(), this.color2Secondary);
                    } else {
                        drawRoundedRect(canvas, r.getBounds(), this.color1Secondary);
                    }
                }
                if (r.getValue() > r.getTotal()) {
                    if (r.getTotal() / r.getValue() > 0.66) {
                        drawRoundedRect(canvas, r.getBounds(), this.color3Primary);
                    } else if (r.getTotal() / r.getValue() > 0.33 && r.getTotal() / r.getValue() <= 0.66) {
                        drawRoundedRect(canvas, r.getBounds(), this.color2Primary);
                    } else {
                        drawRoundedRect(canvas, r.getBounds(), this.color1Primary);
                    }
                }
                // Equal value and total fall to the first secondary color, the same one a low
                // ratio below total gets.
                if (r.getValue() == r.getTotal()) {
                    drawRoundedRect(canvas, r.getBounds(), this.color1Secondary);
                }
                // Each node's label is drawn straight after its fill and on top of it, using the
                // node's label and its amount abbreviated by NumberAbbreviator.
                drawLabels(canvas, r.getLabel(), NumberAbbreviator.formatLocalized(r.getAmount()), r.getBounds());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        try {
            // Uses the new w and h passed in, since this runs while the size is changing.
            layout.layout(treeMap.getNodes(), new Bounds(0, 0, w, h));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Holds a single listener; passing null stops click callbacks, but touched nodes still consume
     * the down event.
     */
    public void setOnItemClickListner(OnItemClickListener l){
        itemClickListener=l;
    }

}
