/*
 * Declares a single float getter that returns the global account ratio.
 */
package app.layout.metrics;

public interface WeightSource {
    float getGlobalAccountRatio();
}
