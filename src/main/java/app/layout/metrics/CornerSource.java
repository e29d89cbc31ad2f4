/*
 * Declares float getters for buy count and sell count, both returned as float.
 */
package app.layout.metrics;

public interface CornerSource {
    float getBuyCount();
    float getSellCount();
}
