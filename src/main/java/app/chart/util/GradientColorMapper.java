/*
 * Turns a number in a range into a colour string by blending between hex colour stops. The
 * constructor samples the range at 101 evenly spaced points through interpolateColor and
 * blendColors and stores them in static lists, so the most recent instance replaces the table that
 * static getColor reads. A constructor call must come before getColor.
 */
package app.chart.util;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 线性渐变色
 */
public class GradientColorMapper {

    public static List<String> colorStops;
    private static List<String> gradientColors;

    public GradientColorMapper(double minValue, double maxValue, String[] color) {
        colorStops = Arrays.asList(color);
        gradientColors = new ArrayList<>();

        for (int i = 0; i <= 100; i++) {
            String color_now = interpolateColor(minValue, maxValue, minValue +
                    (maxValue - minValue) * ((double) i / 100), colorStops);
            gradientColors.add(color_now);
        }
    }

    public static String getColor(double value, double minValue, double maxValue) {
        if (value < minValue) value = minValue;
        else if (value > maxValue) value = maxValue;

        // Rounds the clamped value to the nearest sample: with range 0 to 200 and value 50, 50 /
        // 200 * 100 = 25, so sample 25 is returned.
        int index = (int) Math.round((value - minValue) / (maxValue - minValue) * (gradientColors.size() - 1));

        return gradientColors.get(index);
    }

    public static String interpolateColor(double minValue, double maxValue, double value, List<String> colorStops) {
        //先做一个区间的限制 小于最小值返回最小值 大于最大值返回最大值
        if (value < minValue) value = minValue;
        else if (value > maxValue) value = maxValue;

        double range = maxValue - minValue;
        int index = (int) Math.floor(Math.max(0, Math.min(1, (value - minValue) / range)) * (colorStops.size() - 1));
        int nextIndex = Math.min(index + 1, colorStops.size() - 1);
        // Keeps two distinct stops so end - start is never zero, which needs at least two stops.
        // With 3 stops over 0 to 100, value 100 becomes pair 1 and 2 with factor 1, the last stop,
        // and value 75 gives start 50, end 100, factor 0.5.
        if (nextIndex >= colorStops.size() - 1) {
            nextIndex = colorStops.size() - 1;
            index = colorStops.size() - 2;
        }

        double start = minValue + (range * index / (colorStops.size() - 1));
        double end = minValue + (range * nextIndex / (colorStops.size() - 1));
        double factor = (value - start) / (end - start);

        return blendColors(colorStops.get(index), colorStops.get(nextIndex), factor);
    }

    public static String blendColors(String color1, String color2, double factor) {
        int c1 = Color.parseColor(color1);
        int c2 = Color.parseColor(color2);

        int r1 = Color.red(c1), g1 = Color.green(c1), b1 = Color.blue(c1), a1 = Color.alpha(c1);
        int r2 = Color.red(c2), g2 = Color.green(c2), b2 = Color.blue(c2), a2 = Color.alpha(c2);

        // Each channel blends linearly and the cast truncates: factor 0.5 between 0 and 255 gives
        // 127.
        int r = (int) (r1 + factor * (r2 - r1));
        int g = (int) (g1 + factor * (g2 - g1));
        int b = (int) (b1 + factor * (b2 - b1));
        int a = (int) (a1 + factor * (a2 - a1));

        // Writes the four blended values as eight uppercase hex digits, in the order red, green,
        // blue, alpha.
        return String.format("#%02X%02X%02X%02X", r, g, b, a);
    }
}
