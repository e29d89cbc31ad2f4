/*
 * Draws a semicircular gauge: a grey half-ring, a left-to-right gradient arc whose sweep is the
 * progress share (0–100) of 180 degrees, and a white thumb ringed in the current band color at the
 * arc's end. onMeasure makes the view half as tall as it is wide. onSizeChanged sizes the arc
 * bounds and gradient from that, so both must run before onDraw gives a proper picture.
 */
package com.fenlezo.androidapp.app.home.newview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class SemiCircleProgressBar extends View {
    private Paint trackPaint, progressPaint, thumbPaint;
    private RectF arcBounds;
    private float progress = 0f; // 0~100
    private float strokeWidth = 30f; // 画笔宽度
    private float thumbRadius = 12f; // 滑块半径

    /**
     * Five colors spread evenly along the gradient, also used as equal progress bands of 20 points
     * each.
     */
    private String[] colorHexes = {
            "#fb586d", "#f8884a", "#f2e805", "#52cd50", "#02c076"
    };

    // 渐变色定义
    private int[] colors;

    public SemiCircleProgressBar(Context context) {
        super(context);
        initPaints();
    }

    public SemiCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        // 将Hex颜色转换为int[]颜色
        colors = new int[colorHexes.length];
        for (int i = 0; i < colorHexes.length; i++) {
            colors[i] = Color.parseColor(colorHexes[i]);
        }

        // 绘制灰色半圆轨道
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(0xFFCCCCCC);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStrokeCap(Paint.Cap.BUTT);

        // 绘制进度部分（渐变）
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.BUTT);

        // 滑块
        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(0xFFFFFFFF);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setStrokeWidth(34f);
        thumbPaint.setShadowLayer(8, 0, 0, Color.parseColor("#40000000"));

        arcBounds = new RectF();
        // 使用软件图层（阴影需要）
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }


    /**
     * Band index is progress / (100 / 5): 45 gives 2.25, so the third color, and 100 gives 5,
     * clamped to the last.
     */
    public int getColorForCurrentProgress() {
        if (colors == null || colors.length == 0) return Color.GRAY;
        float step = 100f / colors.length;
        int index = Math.min((int) (progress / step), colors.length - 1);
        return colors[index];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float sweepAngle = 180f; // 半圆180度

        // 绘制完整的灰色半圆轨道
        canvas.drawArc(arcBounds, 180, sweepAngle, false, trackPaint);

        // 绘制渐变进度
        float progressSweep = (progress / 100f) * sweepAngle;
        canvas.drawArc(arcBounds, 180, progressSweep, false, progressPaint);

        // setProgress clamps to 0–100, so this holds for every value it sets.
        if (progress >= 0) {
            // 使用动态半径：确保不超过视图边界
            float centerX = getWidth() / 2f;
            float centerY = getHeight();

            // 控制滑块中心始终在半圆内部，添加间隙保护
            float padding = thumbRadius + strokeWidth / 2; // 给滑块留出空间
            // Matches the arc radius from onSizeChanged: for width 400, padding 27 gives radius
            // 173 and centre (200, 200), so progress 0 puts the thumb at (27, 200).
            float radius = (getWidth() - 2 * padding) / 2; // 半圆半径

            // 根据进度计算角度（从180度开始，顺时针旋转）
            float angle = 180f + progressSweep;
            double rad = Math.toRadians(angle);

            float thumbX = centerX + (float) (radius * Math.cos(rad));
            float thumbY = centerY + (float) (radius * Math.sin(rad));

            // 画滑块
            // 先画一个略大的进度色圆，相当于描边
            thumbPaint.setColor(colors[Math.min((int) (progress / (100f / colors.length)), colors.length - 1)]);
            canvas.drawCircle(thumbX, thumbY, thumbRadius+2, thumbPaint);

            thumbPaint.setColor(Color.WHITE);
            canvas.drawCircle(thumbX, thumbY, thumbRadius, thumbPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // 设置半圆高度为宽度的一半
        int height = width / 2;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        float padding = strokeWidth / 2 + thumbRadius;

        // With h = w / 2, bounds twice the view height tall form a square, so the arc is circular,
        // its top half fills the view, and its centre sits on the bottom edge.
        arcBounds.set(padding, padding, w - padding, h * 2 - padding);

        // 设置渐变色，方向是从左到右
        LinearGradient gradient = new LinearGradient(
                arcBounds.left, 0, arcBounds.right, 0,
                colors, null, Shader.TileMode.CLAMP
        );
        progressPaint.setShader(gradient);
    }

    // 设置进度(0-100)
    public void setProgress(float progress) {
        // Clamps to 0–100 (120 becomes 100, -5 becomes 0) and requests a redraw.
        this.progress = Math.min(100, Math.max(0, progress));
        invalidate();
    }


}
