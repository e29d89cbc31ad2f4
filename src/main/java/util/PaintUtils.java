package util;

import android.graphics.Paint;

/**
 * Text measures of a Paint.
 */
public class PaintUtils {

    /** Height of a text line drawn with this paint (descent minus ascent). */
    public static float getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }
}
