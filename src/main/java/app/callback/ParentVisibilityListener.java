package app.callback;

/**
 * Pages of the market tab registered with BaseMarketFragment.addListener: told whether the market
 * tab is resumed and visible, so they load and refresh only while it is.
 */
public interface ParentVisibilityListener {
    void onVisibilityChanged(boolean visible);
}
