package entity;

/** Values one sub chart reads from a bar. */
public interface FundingRateOiCandleData {
    float getFundingRateOiOpen();
    float getFundingRateOiHigh();
    float getFundingRateOiLow();
    float getFundingRateOiClose();
}
