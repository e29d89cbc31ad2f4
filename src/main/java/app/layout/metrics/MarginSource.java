package app.layout.metrics;

/**
 * All four margins, named start and end rather than left and right.
 */
public interface MarginSource {
    float getMarginStart();
    float getMarginEnd();
    float getMarginTop();
    float getMarginBottom();
}
