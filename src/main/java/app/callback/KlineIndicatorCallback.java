/*
 * Takes the same four indicator arguments as IndicatorPanelCallback but sits in its own
 * ListenerHub slot, fed by notifyKlineIndicators, showKlinePanel and hideKlinePanelAll.
 */
package app.callback;

import com.fenlezo.androidapp.app.market.adapter.IndicatorMianAdapters;
import com.fenlezo.androidapp.app.market.adapter.KlineIndicAdapters;

public interface KlineIndicatorCallback {
    void onKlineIndicators(IndicatorMianAdapters mianAdapter,
                           KlineIndicAdapters klineIndicAdapter,
                           boolean isMa, boolean isInd);

    void showKlinePanel();

    void hideKlinePanel();
}
