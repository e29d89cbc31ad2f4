package app.layout.metrics;

/**
 * Padding with start, end and top only; no bottom getter exists.
 */
public interface PaddingSource {
    float getPaddingStart();
    float getPaddingEnd();
    float getPaddingTop();
}
