/*
 * Declares a single float getter that returns the scroll value.
 */
package app.layout.metrics;

public interface ScrollSource {
    float getScroll();
}
