package entity;

/** Values one sub chart reads from a bar. */
public interface PredictedFundingRateData {
    float getPredictedFundingRate();
}
