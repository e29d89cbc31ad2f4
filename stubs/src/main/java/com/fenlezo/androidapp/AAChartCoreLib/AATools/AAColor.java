package com.fenlezo.androidapp.AAChartCoreLib.AATools;

/**
 * Stand-in for AAChartCore's AAColor: colour strings for chart options.
 */
public class AAColor {

    public static final String Red = "red";

    public static String AARgba(int red, int green, int blue, double alpha) {
        return "rgba(" + red + "," + green + "," + blue + "," + alpha + ")";
    }
}
