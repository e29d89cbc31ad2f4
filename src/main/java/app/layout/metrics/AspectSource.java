/*
 * Declares a single float getter that reports an aspect ratio.
 */
package app.layout.metrics;

public interface AspectSource {
    float getAspectRatio();
}
