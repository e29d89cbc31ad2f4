/*
 * Declares three float getters: getK, getD and getJ.
 */
package app.layout.metrics;

public interface GravitySource {
    float getK();
    float getD();
    float getJ();
}
