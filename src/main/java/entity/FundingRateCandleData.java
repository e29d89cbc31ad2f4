package entity;

/** Values one sub chart reads from a bar. */
public interface FundingRateCandleData {
    float getFundingRateOpen();
    float getFundingRateHigh();
    float getFundingRateLow();
    float getFundingRateClose();
}
