package app.callback;

public interface DimensionCallback {
    /**
     * ListenerHub.notifyDimension passes the value picked in IndexCoinUsdDialog and the position
     * of the indicator row it was picked for.
     */
    void onDimensionChanged(int value, int position);
}
