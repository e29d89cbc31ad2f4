package com.fenlezo.androidapp.AAChartCoreLib.AATools;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AAChartCore's AAGradientColor: linear gradient fills as option maps
 * ({linearGradient: {x1,y1,x2,y2}, stops: [[offset, colour], ...]}).
 */
public class AAGradientColor {

    public static HashMap<String, Object> linearGradient(AALinearGradientDirection direction, String startColor, String endColor) {
        return linearGradient(direction, new Object[][]{{0, startColor}, {1, endColor}});
    }

    public static HashMap<String, Object> linearGradient(AALinearGradientDirection direction, Object[][] stops) {
        int[] xy;
        switch (direction) {
            case ToTop: xy = new int[]{0, 1, 0, 0}; break;
            case ToBottom: xy = new int[]{0, 0, 0, 1}; break;
            case ToLeft: xy = new int[]{1, 0, 0, 0}; break;
            case ToRight: xy = new int[]{0, 0, 1, 0}; break;
            case ToTopLeft: xy = new int[]{1, 1, 0, 0}; break;
            case ToTopRight: xy = new int[]{0, 1, 1, 0}; break;
            case ToBottomLeft: xy = new int[]{1, 0, 0, 1}; break;
            default: xy = new int[]{0, 0, 1, 1}; break;
        }
        Map<String, Object> line = new HashMap<>();
        line.put("x1", xy[0]);
        line.put("y1", xy[1]);
        line.put("x2", xy[2]);
        line.put("y2", xy[3]);
        HashMap<String, Object> gradient = new HashMap<>();
        gradient.put("linearGradient", line);
        gradient.put("stops", stops);
        return gradient;
    }

    public static HashMap<String, Object> buyToTopColor() {
        return linearGradient(AALinearGradientDirection.ToTop, "rgba(8,204,73,0.0)", "rgba(8,204,73,0.5)");
    }

    public static HashMap<String, Object> buyToBottomColor() {
        return linearGradient(AALinearGradientDirection.ToBottom, "rgba(8,204,73,0.5)", "rgba(8,204,73,0.0)");
    }

    public static HashMap<String, Object> sellToTopColor() {
        return linearGradient(AALinearGradientDirection.ToTop, "rgba(255,51,51,0.0)", "rgba(255,51,51,0.5)");
    }

    public static HashMap<String, Object> sellToBottomColor() {
        return linearGradient(AALinearGradientDirection.ToBottom, "rgba(255,51,51,0.5)", "rgba(255,51,51,0.0)");
    }

    public static HashMap<String, Object> oceanBlueColor() {
        return linearGradient(AALinearGradientDirection.ToTop, "#2E3192", "#1BFFFF");
    }

    public static HashMap<String, Object> springGreensColor() {
        return linearGradient(AALinearGradientDirection.ToTop, "#009245", "#FCEE21");
    }
}
