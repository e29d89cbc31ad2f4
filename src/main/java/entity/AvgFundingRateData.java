package entity;

/** Values one sub chart reads from a bar. */
public interface AvgFundingRateData {
    float getAvgFundingRate();
}
