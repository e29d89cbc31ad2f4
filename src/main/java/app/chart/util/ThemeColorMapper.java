package app.chart.util;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Maps a value to one of 101 colors sampled from one of two stop lists.
 */
public class ThemeColorMapper {

    /*黄色主题*/
    public static String[] defaultColors = {"#06020d", "#190831", "#2f1055", "#4c1a69", "#772d6d", "#9f3e71",
            "#bd4e71", "#ce5b6c", "#e16968", "#ea927f", "#f1c4a0", "#faf1be"};

    // Store original color strings for interpolation
    public static List<String> colors;
    // Store colors as integers for ARGB efficiency
    private List<Integer> colorList;
    /**
     * Same five stops as HeatColorMapper.defaultColors, used when isThemeColorB is true.
     */
    private String[] themeColors = {"#3B0C59", "#27828C", "#24A681", "#45BF63", "#D9CB11"};

    /**
     * colors is static, so constructing any instance changes the list seen through
     * ThemeColorMapper.colors. colorList belongs to each instance.
     */
    public ThemeColorMapper(double minValue, double maxValue, boolean isThemeColorB) {

        if (isThemeColorB) {
            colors = Arrays.asList(themeColors);
        } else {
            colors = Arrays.asList(defaultColors);
        }

        colorList = new ArrayList<>();

        // Sample 101 colors between minValue and maxValue
        for (int i = 0; i <= 100; i++) {
            double position = (double) i / 100; // Position between minValue and maxValue
            double value = minValue + position * (maxValue - minValue);
            int color = interpolateArgb(minValue, maxValue, value, colors);
            // Drops color 0. With maxValue equal to minValue every factor is 0/0 = NaN and every
            // channel is 0, so none remain; otherwise all 101 samples remain.
            if (color != 0) {
                colorList.add(color);
            }
        }
    }


    /**
     * value must stay within the range, or the stop index leaves the list and get throws. Example
     * with 12 stops, range 0 to 1, value 0.5: 0.5 * 11 = 5.5, so stops 5 and 6 blend with factor
     * 0.5.
     */
    private static int interpolateArgb(double minValue, double maxValue, double value, List<String> colorStops) {
        double range = maxValue - minValue;
        int index = (int) Math.floor((value - minValue) / range * (colorStops.size() - 1));
        int nextIndex = Math.min(index + 1, colorStops.size() - 1);

        double start = minValue + (range * index / (colorStops.size() - 1));
        double end = minValue + (range * nextIndex / (colorStops.size() - 1));
        double factor = index == nextIndex ? 0 : (value - start) / (end - start);

        int color1 = Color.parseColor(colorStops.get(index));
        int color2 = Color.parseColor(colorStops.get(nextIndex));

        return blendArgb(color1, color2, factor);
    }

    private static int blendArgb(int color1, int color2, double factor) {
        int r1 = Color.red(color1), g1 = Color.green(color1), b1 = Color.blue(color1), a1 = Color.alpha(color1);
        int r2 = Color.red(color2), g2 = Color.green(color2), b2 = Color.blue(color2), a2 = Color.alpha(color2);

        int r = (int) (r1 + factor * (r2 - r1));
        int g = (int) (g1 + factor * (g2 - g1));
        int b = (int) (b1 + factor * (b2 - b1));
        int a = (int) (a1 + factor * (a2 - a1));

        return Color.argb(a, r, g, b);
    }

    // Return a color for a given value in the range
    public int getColor(double value, double minValue, double maxValue) {

        // Requires a non-empty colorList, which needs maxValue > minValue at construction. Values
        // at or below minValue return 0, which is transparent.
        if (value <= minValue) {
            return 0;
        }

        if (value >= maxValue) {
            return colorList.get(colorList.size() - 1);
        }


        // Calculate index within colorList
        int index = (int) Math.round((value - minValue) / (maxValue - minValue) * (colorList.size() - 1));
        // Rounds over the range passed here, not the constructor's. With 101 samples, a value a
        // quarter of the way up gives 25.0, so index 25.
        return colorList.get(index);
    }
}
