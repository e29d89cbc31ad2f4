/*
 * Replaces text with a fixed-width rounded box that shows one or more separate texts wrapped over
 * several lines. getSize splits each text into line ranges, chooseHeight grows the line by one
 * line height per range, and draw paints the box with the ranges stacked below each other. Lines
 * break where the text would reach the box width minus 60 px, and drawing starts 30 px in.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.style.LineHeightSpan;
import android.text.style.ReplacementSpan;
import android.util.Pair;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

/**
 * 文本包裹定宽背景
 */
public class WrapTextSpan extends ReplacementSpan implements LineHeightSpan {
    private int width; // 包裹宽度
    private Drawable background; // 文本背景
    private CharSequence[] texts; // 文本（区分段落）
    private List<Pair<Integer, Integer>> lines; // 多行分割
    private int lineHeight;
    private int ascentOffset;

    /**
     * 构造函数
     *
     * @param width 包裹宽度
     * @param color 文本背景色
     * @param text  文本
     */
    public WrapTextSpan(int width, @ColorInt int color, CharSequence... text) {
        this.width = width;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(10);
        this.background = gradientDrawable;
        this.texts = text;
    }

    /**
     * 查找结束位置
     *
     * @param text  文本
     * @param start 开始位置
     * @param end   结束位置
     * @param paint 画笔
     * @return 结束位置
     */
    private int findBreak(CharSequence text, int start, int end, Paint paint) {
        // Grows i while the text from start to i stays narrower than width minus 60, then steps
        // back one; if all of it fits, the result is end.
        int i = start;
        while (paint.measureText(text, start, i) < width - 60 && ++i <= end) {
            ;
        }
        return --i;
    }

    /**
     * 查找结束位置
     *
     * @param text  文本
     * @param start 开始位置
     * @param end   结束位置
     * @param orig  原始位置
     * @param lp    长度范围
     * @param paint 画笔
     * @return 结束位置
     */
    private int findBreakLimited(CharSequence text, int start, int end, int orig, int lp, Paint paint) {
        // Begins measuring at orig and stops at lp at the latest, so the break lands between orig
        // - 1 and lp; an orig past end returns end.
        if (orig > end) // 偏移超过限定长度
            return end;
        int i = orig; // 开始查找
        while (paint.measureText(text, start, i) < width - 60 && ++i <= end && i <= lp) ;
        return --i;
    }

    /**
     * 段行
     *
     * @param text  文本
     * @param begin 开始位置
     * @param last  结束位置
     * @param paint 画笔
     * @return 分割行
     */
    private List<Pair<Integer, Integer>> splitLines(CharSequence text, int begin, int last, Paint paint) {
        List<Pair<Integer, Integer>> list = new ArrayList<>();

        // 首行
        int _w = findBreak(text, begin, last, paint);
        list.add(new Pair<Integer, Integer>(begin, _w));

        // 后续行
        begin = _w;
        // Later lines search within 4 characters of the previous line's length. Example: a first
        // break at 20 gives orig 36 and lp 44, so the second break falls between 35 and 44.
        while (begin < last) {
            int space = _w;
            int orig = begin + space;
            int lp = orig + 4;
            orig = orig - 4;

            int newbegin = findBreakLimited(text, begin, last, orig, lp, paint);
            _w = newbegin - begin;
            list.add(new Pair<Integer, Integer>(begin, newbegin));
            begin = newbegin;
        }

        return list;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        // Needs the ranges from getSize. Adds one line height per range below the line. Example:
        // top -30, bottom 8 and 3 ranges give a height of 38 and a bottom of 122.
        int count = lines.size();

        int height = fm.bottom - fm.top;
        this.lineHeight = height;
        ascentOffset = -fm.top;

        fm.ascent = fm.top;
        fm.descent = fm.bottom = fm.bottom + (count * height);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // 绘制背景
        background.setBounds((int) x, top, (int) x + width, bottom);
        background.draw(canvas);

        // 绘制文本
        x += 30;
        // Example: top 0, ascentOffset 30 and lineHeight 38 put the baselines at 49, then 87. The
        // ranges index into texts, moving to the next text once a range ends at its length.
        top += ascentOffset + (lineHeight / 2); // 行居中调整
        int i = 0;
        for (Pair<Integer, Integer> pair : lines) {
            canvas.drawText(texts[i], pair.first, pair.second, x, top, paint);
            if (pair.second >= texts[i].length())
                i++;
            top += lineHeight;
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Ranges are built once, on the first call that has font metrics; the reported width is
        // always the fixed box width.
        if (fm != null && lines == null) {
            lines = new ArrayList<>();
            for (CharSequence str : texts)
                lines.addAll(splitLines(str, 0, str.length(), paint));
        }
        return width;
    }
}
