/*
 * Declares float getters for the start value and the end value.
 */
package app.layout.metrics;

public interface StartEndSource {
    float getStart();
    float getEnd();
}
