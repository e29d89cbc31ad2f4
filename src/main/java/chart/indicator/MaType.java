package chart.indicator;

/**
 * These are the moving-average overlay choices.
 */
public enum MaType {
    /*Moving Average*/
    MA,
    /*Exponential Moving Average*/
    EMA,
    /*Bollinger Bands*/
    BOLL,

    /**
     * This choice turns the moving-average overlay off.
     */
    NONE,
}
