/*
 * Declares float getters for the top, left, right and bottom insets.
 */
package app.layout.metrics;

public interface InsetSource {
    float getInsetTop();
    float getInsetLeft();
    float getInsetRight();
    float getInsetBottom();
}
