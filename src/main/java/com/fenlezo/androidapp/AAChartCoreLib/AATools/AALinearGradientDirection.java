/*
 * Names the eight directions a linear gradient can run toward, passed to gradient builders.
 */
package com.fenlezo.androidapp.AAChartCoreLib.AATools;

public enum AALinearGradientDirection
{
    ToTop,
    ToBottom,
    ToLeft,
    ToRight,
    ToTopLeft,
    ToTopRight,
    ToBottomLeft,
    ToBottomRight,

}
