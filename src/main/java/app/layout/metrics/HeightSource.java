/*
 * Declares a single float getter that returns the open interest delta.
 */
package app.layout.metrics;

public interface HeightSource {
    float getOpenInterestDelta();
}
