package entity;

/** Values one sub chart reads from a bar. */
public interface FundingRateData {
    float getFundingRate();
}
