/*
 * Draws a half-circle gauge whose center sits on the bottom edge of the view. It shows five
 * colored ring segments, each with its label bent along the arc, plus a triangular pointer rising
 * from a small half-disc at the center and the scale numbers 0 to 100 inside the ring.
 * setPointerValue clamps the value and invalidates. onDraw then maps the value to an angle, picks
 * the matching segment with getLevelIndex, and colors the pointer and half-disc from that segment.
 * All geometry is recomputed from the current width and height on every draw.
 */
package com.fenlezo.androidapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

public class ArcSegmentView extends View {

    /**
     * Shared by the segment fills, the pointer triangle and the center half-disc, so its color is
     * set again right before each of those draws.
     */
    private Paint fillPaint;

    private Paint strokePaint;

    private Paint textPaint;

    /**
     * Paint for the 0 to 100 scale numbers; unlike textPaint, its color depends on night mode.
     */
    private Paint scaleTextPaint;

    // 分段相关
    private int segmentCount = 5;           // 分段

    /**
     * Used both to lay out the segments and to map pointer and scale values to angles: 180 degrees
     * means pointing left, and the sweep runs clockwise over the top to 360, pointing right.
     */
    private float sweepAngle = 180;        // 扇形总角度

    /**
     * Gap in degrees, taken out of sweepAngle, so the segments plus the gaps still span exactly
     * sweepAngle.
     */
    private float segmentGap = 3;           // 分段之间的间隙

    /**
     * Also sets how far inside the outer radius the pointer tip, the label radius and the scale
     * radius sit.
     */
    private float ringRadius = 100;   // 圆环宽度

    /**
     * Indexed by segment number in onDraw and by getLevelIndex, so it needs at least segmentCount
     * entries (five), as do strokeColors and segmentLabels.
     */
    private int[] fillColors ;

    private int[] strokeColors;

    private String[] segmentLabels ;

    private float pointerValue = 0;    // 当前数值

    public ArcSegmentView(Context context) {
        super(context);
        initPaints();
    }

    public ArcSegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ArcSegmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Runs from every constructor, so the colors, the labels and the night-mode text color are
     * fixed when the view is built.
     */
    private void initPaints() {
        // 初始化分段颜色和文字
        fillColors=new int[]{ getResources().getColor(R.color.GreedFear6),
                getResources().getColor(R.color.GreedFear7),
                getResources().getColor(R.color.GreedFear8),
                getResources().getColor(R.color.GreedFear9),
                getResources().getColor(R.color.GreedFear10),};
        strokeColors=new int[]{ getResources().getColor(R.color.GreedFear1),
                getResources().getColor(R.color.GreedFear2),
                getResources().getColor(R.color.GreedFear3),
                getResources().getColor(R.color.GreedFear4),
                getResources().getColor(R.color.GreedFear5),};
        segmentLabels=new String[]{ getResources().getString(R.string.ExtremeFear),
                getResources().getString(R.string.Fear),
                getResources().getString(R.string.Neutral),
                getResources().getString(R.string.Greed),
                getResources().getString(R.string.ExtremeGreed),};

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(8);
        strokePaint.setColor(Color.BLACK);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(28);
        textPaint.setLetterSpacing(-0.1f);
        textPaint.setTextAlign(Paint.Align.CENTER);


        scaleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The flag is read only here, so a later change of night mode shows only in a newly built
        // view.
        if(MyApplication.isNightMode){
            scaleTextPaint.setColor(Color.WHITE);
        }else{
            scaleTextPaint.setColor(Color.BLACK);
        }
        scaleTextPaint.setTextSize(28);
        scaleTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Half the ring width plus 10, keeping the 8 px outline and the ring inside the view; with
        // ringRadius 100 this is 60.
        float margin =10f + ringRadius/2;
        float width = getWidth();
        float height = getHeight();
        // Height is doubled because only the upper half of the circle is drawn; for a 600 by 400
        // view, min(600, 800) / 2 - 60 gives an outer radius of 240 and an inner radius of 140.
        float radius = Math.min(width, height * 2) / 2 - margin;

        float centerX = width / 2;
        // The center sits on the bottom edge, so angles from 180 to 360 (negative sine) fall in
        // the visible upper half.
        float centerY = height;

        // Each segment's share after the gaps: (180 - 3 * 4) / 5 = 33.6 degrees.
        float actualSweep = (sweepAngle - segmentGap * (segmentCount - 1)) / segmentCount;

        // 绘制扇形
        for (int i = 0; i < segmentCount; i++) {
            // Segments start at 180, 216.6, 253.2, 289.8 and 326.4 degrees, so the last one ends
            // exactly at 360.
            float startAngle = 180 + i * (actualSweep + segmentGap);
            Path arcPath = buildSegmentPath(centerX, centerY, radius, startAngle, actualSweep);

            // 画填充
            fillPaint.setColor(fillColors[i]);
            canvas.drawPath(arcPath, fillPaint);

            // 画描边
            strokePaint.setColor(strokeColors[i]);
            // The outline is drawn after the fill so the 8 px stroke stays visible over the fill's
            // edges.
            canvas.drawPath(arcPath, strokePaint);

            // 文字绘制在扇形弧线的中心
            drawCurvedText(canvas,
                    centerX, centerY,
                    radius-ringRadius/2, startAngle, actualSweep,
                    segmentLabels[i]);
        }

        // 中心半圆的区域，绘制在最上层
        RectF endArcRect = new RectF(
                centerX - 80f, centerY - 80f,
                centerX + 80f, centerY + 80f
        );

        float markerRadius = 24f;
        // Maps 0 to 100 onto the sweep: 0 gives 180 (left), 50 gives 270 (straight up) and 100
        // gives 360 (right).
        float theta = 180f + (pointerValue / 100f) * sweepAngle;
        float thetaRad = (float) Math.toRadians(theta);

        // 箭头三点
        float tipX = centerX + (radius - ringRadius) * (float) Math.cos(thetaRad);
        // The tip reaches the inner edge of the ring (outer radius minus ring width) and does not
        // cut into the segments.
        float tipY = centerY + (radius - ringRadius) * (float) Math.sin(thetaRad);

        // The base is centered on the rim of the 80 px half-disc, so the half-disc drawn later
        // covers the base.
        float baseCenterX = centerX + 80f * (float) Math.cos(thetaRad);
        float baseCenterY = centerY + 80f * (float) Math.sin(thetaRad);

        // Adding 90 degrees gives the direction perpendicular to the pointer, so the two base
        // corners lie 24 px either side of the base center, making a 48 px wide base.
        float offsetX = markerRadius * (float) Math.cos(thetaRad + (float) (Math.PI / 2));
        float offsetY = markerRadius * (float) Math.sin(thetaRad + (float) (Math.PI / 2));

        float baseX1 = baseCenterX + offsetX;
        float baseY1 = baseCenterY + offsetY;
        float baseX2 = baseCenterX - offsetX;
        float baseY2 = baseCenterY - offsetY;

        Path triangle = new Path();
        triangle.moveTo(tipX, tipY);
        triangle.lineTo(baseX1, baseY1);
        triangle.lineTo(baseX2, baseY2);
        triangle.close();

        // 绘制箭头（与当前段颜色一致）
        int currentSegment = getLevelIndex(pointerValue);
        // The pointer and half-disc take the colors of the segment the value falls in, for example
        // 55 gives segment 2.
        fillPaint.setColor(strokeColors[currentSegment]);
        canvas.drawPath(triangle, fillPaint);

        // 绘制中心半圆
        fillPaint.setColor(fillColors[currentSegment]);
        // Drawn after the triangle, so it sits on top of the triangle's base.
        canvas.drawArc(endArcRect, 180, 180, true, fillPaint);

        strokePaint.setColor(strokeColors[currentSegment]);
        strokePaint.setStrokeWidth(8);
        canvas.drawArc(endArcRect, 180, 180, true, strokePaint);

        // 刻度展示
        drawScaleLabels(canvas, centerX, centerY, radius - ringRadius-45);

    }

    /**
     * Six labels at even fractions of sweepAngle, i / 5: 0 at 180 degrees, 20 at 216, 40 at 252
     * and so on, up to 100 at 360. The radius passed in is the inner ring radius minus 45, for
     * example 140 - 45 = 95.
     */
    private void drawScaleLabels(Canvas canvas, float cx, float cy, float radius) {
        int[] labels = {0, 20, 40, 60, 80, 100};
        for (int i = 0; i < labels.length; i++) {
            float percent = labels[i];
            float ratio = (float) i / (labels.length - 1);
            float angle = 180f + ratio * sweepAngle;
            float radians = (float) Math.toRadians(angle);

            float x = cx + radius * (float) Math.cos(radians);
            float y = cy + radius * (float) Math.sin(radians);

            // With center alignment the number is centered horizontally on the point, and its
            // baseline sits on the point.
            canvas.drawText(String.valueOf((int) percent), x, y, scaleTextPaint);
        }
    }

    /**
     * Lays the text out one character at a time, so each glyph is turned to follow the circle, and
     * centers the whole string within the segment's angle.
     */
    private void drawCurvedText(Canvas canvas,
                                float cx, float cy,
                                float radius,
                                float startAngle, float sweepAngle,
                                String text) {

        float textRadius = radius - ringRadius/2; // 放在扇形中间
        float textWidth = textPaint.measureText(text);

        float circumference = (float) (2 * Math.PI * textRadius);
        // Turns the text width into the angle it covers: 100 px at radius 140 covers 360 * 100 /
        // 879.6, about 40.9 degrees.
        float textAngle = 360 * (textWidth / circumference);

        // Splits the leftover angle equally on both sides, so the text is centered in the segment.
        float currentStartAngle = startAngle + (sweepAngle - textAngle) / 2;

        for (int i = 0; i < text.length(); i++) {
            String c = text.substring(i, i + 1);
            float charWidth = textPaint.measureText(c);
            float charAngle = 360 * (charWidth / circumference);

            // Each character is placed by the angle at its middle, so the glyph is centered on its
            // own stretch of arc.
            float midAngle = currentStartAngle + charAngle / 2;
            float midRad = (float) Math.toRadians(midAngle);

            float x = cx + (float) Math.cos(midRad) * textRadius;
            float y = cy + (float) Math.sin(midRad) * textRadius;

            canvas.save();
            // Turning by the angle plus 90 makes the glyph's local up point straight out from the
            // center of the circle.
            canvas.rotate(midAngle+90f, x, y); // 顺时针旋转
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float offsetY = (fm.descent - fm.ascent);
            // After the rotation, subtracting from y moves outward along the radius, so the
            // baseline sits one line height (descent - ascent) outside the ring's inner edge.
            canvas.drawText(c, x, y-offsetY, textPaint);
            canvas.restore();

            // Advances by this character's own angle, so narrow and wide glyphs keep their natural
            // spacing.
            currentStartAngle += charAngle;
        }
    }

    /**
     * Clamps before storing: 150 becomes 100 and -5 becomes 0. The redraw picks up the new angle
     * and segment color.
     */
    public void setPointerValue(float percent) {
        this.pointerValue = Math.max(0, Math.min(100, percent)); // 0-100区间限制
        invalidate(); // 触发重绘
    }

    /**
     * Upper bounds are inclusive: 20 gives 0 and 20.1 gives 1, and anything above 80 gives 4.
     */
    private int getLevelIndex(float percent) {
        if (percent <= 20) return 0; // 最左
        if (percent <= 40) return 1;
        if (percent <= 60) return 2;
        if (percent <= 80) return 3;
        return 4; // 最右
    }

    /**
     * 构建每一段的扇形弧（含内圈圆弧）
     */
    private Path buildSegmentPath(float cx, float cy, float outerRadius, float startAngle, float sweep) {
        // Builds a closed ring slice between the outer radius and the outer radius minus
        // ringRadius, for example 240 and 140.
        float innerRadius = outerRadius - ringRadius;

        float startRad = (float) Math.toRadians(startAngle);
        float endRad = (float) Math.toRadians(startAngle + sweep);

        float startOuterX = cx + outerRadius * (float) Math.cos(startRad);
        float startOuterY = cy + outerRadius * (float) Math.sin(startRad);
        float startInnerX = cx + innerRadius * (float) Math.cos(startRad);
        float startInnerY = cy + innerRadius * (float) Math.sin(startRad);

        float endInnerX = cx + innerRadius * (float) Math.cos(endRad);
        float endInnerY = cy + innerRadius * (float) Math.sin(endRad);

        Path path = new Path();
        // The path starts at the inner start corner and goes out to the outer start corner, so the
        // outer arc begins where the path already stands.
        path.moveTo(startInnerX, startInnerY);
        // 外圈起点 -> 外弧 -> 外圈终点
        path.lineTo(startOuterX, startOuterY);
        // arcTo without forceMoveTo joins its first point to the current point, and here the two
        // coincide, leaving no extra line.
        path.arcTo(new RectF(cx - outerRadius, cy - outerRadius, cx + outerRadius, cy + outerRadius),
                startAngle, sweep);

        // 内圈终点 -> 内弧 -> 内圈起点（逆向画回来）
        path.lineTo(endInnerX, endInnerY); // 从外圈终点连到内圈终点
        // The negative sweep runs the inner arc back to the start angle, so close() only has to
        // join the inner start corner and the shape is filled as one slice.
        path.arcTo(new RectF(cx - innerRadius, cy - innerRadius, cx + innerRadius, cy + innerRadius),
                startAngle + sweep, -sweep); // 反向画内圈弧

        path.close(); // 闭合路径，回到起点
        return path;
    }
}
