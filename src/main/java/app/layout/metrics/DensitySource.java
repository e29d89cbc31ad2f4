/*
 * Declares a single float getter that returns open interest.
 */
package app.layout.metrics;

public interface DensitySource {
    float getOpenInterest();
}
