/*
 * Declares a float size getter and an int count getter.
 */
package app.layout.metrics;

public interface SizeCountSource {
    float getSize();
    int getCount();
}
