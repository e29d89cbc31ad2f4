/*
 * Declares four float getters for the AggOpenInterest open, close, high and low.
 */
package app.layout.metrics;

public interface MarginSource {
    float getAggOpenInterestOpen();
    float getAggOpenInterestClose();
    float getAggOpenInterestHigh();
    float getAggOpenInterestLow();
}
