/*
 * Declares an int state count getter and a float bias getter.
 */
package app.layout.metrics;

public interface StateBiasSource {
    int getStateCount();
    float getBias();
}
