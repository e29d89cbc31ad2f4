package app.callback;

public interface DimensionCallback {
    /**
     * ListenerHub.notifyDimension passes width as temp and height as rate.
     */
    void onDimensionChanged(int temp, int rate);
}
