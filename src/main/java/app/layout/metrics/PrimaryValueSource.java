/*
 * Declares a single float getter that returns the primary value.
 */
package app.layout.metrics;

public interface PrimaryValueSource {
    float getPrimaryValue();
}
