package app.layout.metrics;

/** Values one sub chart reads from a bar. */
public interface MeasuredBoundsM {
    float getRsi1();
    float getRsi2();
    float getRsi3();
}
