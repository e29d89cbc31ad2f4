package app.chart.util;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Maps a value to one color sampled from a five-stop scale.
 */
public class HeatColorMapper {

    public static String[] defaultColors = {"#3B0C59", "#27828C", "#24A681", "#45BF63", "#D9CB11"};
    // Store colors as integers for ARGB efficiency
    private List<Integer> colorList;
    // Store original color strings for interpolation
    public static List<String> colors;

    /**
     * Samples 31 evenly spaced colors over the range. The static colors list is replaced on every
     * construction and is shared by all instances.
     */
    public HeatColorMapper(double minValue, double maxValue) {
        colors = Arrays.asList(defaultColors);
        colorList = new ArrayList<>();


        // Sample 31 colors between minValue and maxValue
        for (int i = 0; i <= 30; i++) {
            double position = (double) i / 30; // Position between minValue and maxValue
            double value = minValue + position * (maxValue - minValue);
            int color = interpolateArgb(minValue, maxValue, value, colors);
            // Color 0 is dropped. At value == maxValue, index and nextIndex are both the last
            // stop, so the sample is that stop and normally all 31 samples are kept. With
            // maxValue equal to minValue every sample is 0 and the list stays empty.
            if (color != 0) {
                colorList.add(color);
            }
        }
    }


    /**
     * No clamping here: value must lie within the range, or the stop index leaves the list and get
     * throws.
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
        // An empty list, for example one built with maxValue equal to minValue, yields 0, which is
        // fully transparent.
        if (colorList == null || colorList.isEmpty()) {
            return 0;
        }

        // Values at or below the minimum get 0 (no color), not the first sample.
        if (value <= minValue) {
            return 0;
        }

        if (value >= maxValue) {
            return colorList.get(colorList.size() - 1);
        }


        // Calculate index within colorList
        int index = (int) Math.round((value - minValue) / (maxValue - minValue) * (colorList.size() - 1));
        // The range used here is the one passed in, not the constructor's. With 31 samples, range
        // 0 to 100 and value 50: 0.5 * 30 = 15, which is index 15.
        return colorList.get(index);
    }
}
