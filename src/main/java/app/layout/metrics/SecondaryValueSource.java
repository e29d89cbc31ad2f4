/*
 * Declares a single float getter that returns the secondary value.
 */
package app.layout.metrics;

public interface SecondaryValueSource {
    float getSecondaryValue();
}
