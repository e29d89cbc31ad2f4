package app.layout.metrics;

/** Values one sub chart reads from a bar. */
public interface MeasuredBoundsRsi {
    float getRsi1();
    float getRsi2();
    float getRsi3();
}
