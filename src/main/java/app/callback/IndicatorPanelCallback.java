/*
 * Gets the main and K-line indicator adapters with two flags from
 * ListenerHub.notifyIndicatorsChanged, plus show and hide requests from showIndicatorPanel and
 * hideIndicatorPanel.
 */
package app.callback;

import com.fenlezo.androidapp.app.market.adapter.IndicatorMianAdapters;
import com.fenlezo.androidapp.app.market.adapter.KlineIndicAdapters;

public interface IndicatorPanelCallback {
    void onIndicatorsChanged(IndicatorMianAdapters mianAdapter,
                             KlineIndicAdapters klineIndicAdapter,
                             boolean isMa, boolean isInd);

    void showPanel();

    void hidePanel();
}
