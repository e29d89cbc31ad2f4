/*
 * A FrameLayout that paints a rounded, shadowed bubble with a triangular arrow behind its
 * children. The bubble fills the area inside the padding, and the padding on the arrow's side
 * holds the triangle. XML attributes set the color, corner radius, shadow, arrow side and arrow
 * offset. onSizeChanged computes the bubble rectangle and the arrow's anchor point at the middle
 * of the chosen edge, shifted by the offset, and onDraw rebuilds the path from those on each draw.
 */
package com.fenlezo.androidapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.fenlezo.androidapp.R;

/**
 * 带箭头的气泡
 * 可以根据 gravity 和 triangleOffset 来确定箭头的方向和偏移
 */

public class BubbleLayout extends FrameLayout {
    /**
     * 气泡的画笔
     */
    private Paint bubblePaint;
    /**
     * 气泡整体圆角
     */
    private int cornerRadius;
    /**
     * 气泡的箭头方向：1左 2上 3右 4下
     */
    private int arrowPosition;
    /**
     * 箭头沿所在边的偏移量
     */
    private int arrowOffset;
    /**
     * Reused on every draw and reset first, so it holds one round rect plus one triangle.
     */
    private Path bubblePath;
    private RectF bubbleRect;
    /**
     * Stays at (0, 0) until onSizeChanged runs; onDraw treats a zero coordinate as "not laid out
     * yet" and draws nothing.
     */
    private Point arrowPoint;

    /**
     * The only constructor; it reads the styled attributes at once.
     */
    public BubbleLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * 初始化气泡属性
     *
     * @param context context
     * @param attrs   attrs
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        //取出自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleLayout);

        int bgColor = a.getColor(R.styleable.BubbleLayout_bl_a_background, android.graphics.Color.WHITE);
        cornerRadius = a.getDimensionPixelSize(R.styleable.BubbleLayout_bl_d_cornerRadius, 0);
        // With no attribute the arrow goes on top (2).
        arrowPosition = a.getInt(R.styleable.BubbleLayout_bl_b_arrowPosition, 0x2);
        arrowOffset = a.getDimensionPixelOffset(R.styleable.BubbleLayout_bl_c_arrowOffset, 0);
        // The default is 20 raw pixels, since COMPLEX_UNIT_PX applies no density scaling.
        int shadowLength = a.getDimensionPixelSize(R.styleable.BubbleLayout_bl_f_shadowLength, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics()));
        int shadowColor = a.getColor(R.styleable.BubbleLayout_bl_e_shadowColor, android.graphics.Color.parseColor("#bfbfbf"));
        a.recycle();

        //初始化画笔
        bubblePaint = new Paint();
        bubblePaint.setAntiAlias(true);
        bubblePaint.setColor(bgColor);
        // A zero offset spreads the shadow evenly around the bubble, into the padding.
        bubblePaint.setShadowLayer(shadowLength, 0, 0, shadowColor);

        bubblePath = new Path();
        bubbleRect = new RectF();
        arrowPoint = new Point();

        // A FrameLayout skips onDraw unless this is cleared. The software layer type that follows
        // lets the paint's shadow layer render on the path, which hardware rendering does not do
        // on every platform level.
        setWillNotDraw(false);
        //使用软件绘制层
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * 实际触发绘制的函数
     *
     * @param canvas canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Children are drawn after onDraw, so the bubble always ends up behind them.
        super.onDraw(canvas);
        //初始化完成后才绘制
        if (arrowPoint.x > 0 && arrowPoint.y > 0) {
            // Without the reset, shapes from earlier draws would pile up in the reused path.
            bubblePath.reset();
            switch (arrowPosition) {
                case 2: //上
                    drawTopArrow(canvas);
                    break;
                case 3: //右
                    drawRightArrow(canvas);
                    break;
                case 4: //下
                    drawBottomArrow(canvas);
                    break;
                case 1: //左
                    drawLeftArrow(canvas);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The bubble body is the area inside the padding, and the padding on the arrow's side is
        // the room the triangle grows into.
        bubbleRect.left = getPaddingLeft();
        bubbleRect.top = getPaddingTop();
        bubbleRect.right = w - getPaddingRight();
        bubbleRect.bottom = h - getPaddingBottom();

        switch (arrowPosition) {
            case 2: //上
                // The arrow anchor sits at the middle of the chosen edge of the bubble rectangle,
                // for example x = 150 for a 300 px wide view.
                arrowPoint.x = w / 2;
                arrowPoint.y = getPaddingTop();
                break;
            case 3: //右
                arrowPoint.x = w - getPaddingRight();
                arrowPoint.y = h / 2;
                break;
            case 4: //下
                arrowPoint.x = w / 2;
                arrowPoint.y = h - getPaddingBottom();
                break;
            case 1: //左
                arrowPoint.x = getPaddingLeft();
                arrowPoint.y = h / 2;
                break;
            default:
                break;
        }
        // The offset is added after the anchor is reset to the edge center, so after a resize the
        // anchor is the center plus arrowOffset.
        if (arrowOffset != 0) {
            applyArrowOffset();
        }
    }

    /**
     * 设置箭头偏移位置
     *
     * @param offset 偏移量
     */
    public void setTriangleOffset(int offset) {
        // Moves the current anchor right away and redraws; the next size change rebuilds the
        // anchor from the edge center plus this value.
        arrowOffset = offset;
        applyArrowOffset();
        invalidate();
    }

    /**
     * Positive offsets move the arrow right on the top and bottom edges and down on the left and
     * right edges.
     */
    private void applyArrowOffset() {
        switch (arrowPosition) {
            case 2: //上
            case 4: //下
                arrowPoint.x += arrowOffset;
                break;

            case 1: //左
            case 3: //右
                arrowPoint.y += arrowOffset;
                break;
            default:
                break;
        }
    }


    /**
     * 画顶部的三角形
     *
     * @param canvas canvas
     */
    private void drawTopArrow(Canvas canvas) {
        int triangleSpace = getPaddingTop();
        // With no top padding the method returns before adding anything, so neither the rect nor
        // the arrow is drawn.
        if (triangleSpace == 0) {
            return;
        }
        //增加三角区域
        bubblePath.addRoundRect(bubbleRect, cornerRadius, cornerRadius, Path.Direction.CCW);
        // With 40 px top padding, the triangle's base runs 40 px wide along the bubble's top edge
        // and its tip points 20 px up into the padding.
        bubblePath.moveTo(arrowPoint.x + (triangleSpace / 2), arrowPoint.y);
        bubblePath.lineTo(arrowPoint.x, arrowPoint.y - (triangleSpace / 2));
        bubblePath.lineTo(arrowPoint.x - (triangleSpace / 2), arrowPoint.y);

        bubblePath.close();
        canvas.drawPath(bubblePath, bubblePaint);
    }

    /**
     * 画右边的三角形
     *
     * @param canvas canvas
     */
    private void drawRightArrow(Canvas canvas) {
        // Uses right padding as the triangle size: a base 2 * (padding / 2) tall on the right edge
        // and a tip padding / 2 to its right; zero padding draws nothing.
        int triangleSpace = getPaddingRight();
        if (triangleSpace == 0) {
            return;
        }
        //增加三角区域
        bubblePath.addRoundRect(bubbleRect, cornerRadius, cornerRadius, Path.Direction.CCW);
        bubblePath.moveTo(arrowPoint.x, arrowPoint.y - (triangleSpace / 2));
        bubblePath.lineTo(arrowPoint.x + (triangleSpace / 2), arrowPoint.y);
        bubblePath.lineTo(arrowPoint.x, arrowPoint.y + (triangleSpace / 2));

        bubblePath.close();
        canvas.drawPath(bubblePath, bubblePaint);
    }

    /**
     * 画底部的三角形
     *
     * @param canvas canvas
     */
    private void drawBottomArrow(Canvas canvas) {
        // Mirror of drawTopArrow, sized from bottom padding, with the tip padding / 2 below the
        // bubble's bottom edge.
        int triangleSpace = getPaddingBottom();
        if (triangleSpace == 0) {
            return;
        }
        //增加三角区域
        bubblePath.addRoundRect(bubbleRect, cornerRadius, cornerRadius, Path.Direction.CCW);
        bubblePath.moveTo(arrowPoint.x + (triangleSpace / 2), arrowPoint.y);
        bubblePath.lineTo(arrowPoint.x, arrowPoint.y + (triangleSpace / 2));
        bubblePath.lineTo(arrowPoint.x - (triangleSpace / 2), arrowPoint.y);

        bubblePath.close();
        canvas.drawPath(bubblePath, bubblePaint);
    }

    /**
     * 画左边的三角形
     *
     * @param canvas canvas
     */
    private void drawLeftArrow(Canvas canvas) {
        // Mirror of drawRightArrow, sized from left padding, with the tip padding / 2 left of the
        // bubble's left edge.
        int triangleSpace = getPaddingLeft();
        if (triangleSpace == 0) {
            return;
        }
        //增加三角区域
        bubblePath.addRoundRect(bubbleRect, cornerRadius, cornerRadius, Path.Direction.CCW);
        bubblePath.moveTo(arrowPoint.x, arrowPoint.y - (triangleSpace / 2));
        bubblePath.lineTo(arrowPoint.x - (triangleSpace / 2), arrowPoint.y);
        bubblePath.lineTo(arrowPoint.x, arrowPoint.y + (triangleSpace / 2));

        bubblePath.close();
        canvas.drawPath(bubblePath, bubblePaint);
    }
}
