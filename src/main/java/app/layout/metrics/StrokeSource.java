/*
 * Declares a single float getter that returns the stroke width.
 */
package app.layout.metrics;

public interface StrokeSource {
    float getStrokeWidth();
}
