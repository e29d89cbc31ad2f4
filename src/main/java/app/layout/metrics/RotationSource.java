/*
 * Declares a single float getter that returns the cumulative delta.
 */
package app.layout.metrics;

public interface RotationSource {
    float getCumulativeDelta();
}
