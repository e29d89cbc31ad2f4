/*
 * Scales a line's font metrics by one factor to stretch or shrink its height; each compound
 * assignment casts back to int, so a scale of 0.5 turns an ascent of -25 into -12.
 */
package app.span;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * 伸缩行高
 */
public class LineHeightScaleSpan implements LineHeightSpan {
    private float scale; // 伸缩比例

    public LineHeightScaleSpan(float scale) {
        this.scale = scale;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        fm.ascent *= scale;
        fm.top *= scale;
        fm.descent *= scale;
        fm.bottom *= scale;
    }
}
