/*
 * Declares float getters for the lower limit and the upper limit.
 */
package app.layout.metrics;

public interface LimitSource {
    float getLowerLimit();
    float getUpperLimit();
}
