package app.layout.metrics;

/** Values one sub chart reads from a bar. */
public interface TopPositionRatioSource {
    float getTopPositionValue();
}
