package app.callback;

/**
 * Pages with a chart that HomeListFragment (and the other tab hosts) tell when they are shown
 * or hidden.
 */
public interface ChartCallback {
    void onVisibilityChanged(boolean visible);
}
