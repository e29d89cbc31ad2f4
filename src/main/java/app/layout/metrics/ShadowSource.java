/*
 * Declares a single float getter that returns the shadow radius.
 */
package app.layout.metrics;

public interface ShadowSource {
    float getShadowRadius();
}
