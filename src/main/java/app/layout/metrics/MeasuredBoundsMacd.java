package app.layout.metrics;

/** Values one sub chart reads from a bar. */
public interface MeasuredBoundsMacd {
    float getDif();
    float getDea();
    float getMacd();
}
