/*
 * Declares a single float getter, getWilliamsR, with no other members.
 */
package app.layout.metrics;

public interface TextSizeSource {
    float getWilliamsR();
}
