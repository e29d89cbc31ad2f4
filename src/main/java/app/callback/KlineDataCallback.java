/*
 * Receives K-line data through ListenerHub's one data slot: an argument-free reset from
 * resetKlineData, plus ticker, window-price and long/short lists from the three update methods.
 */
package app.callback;

import com.fenlezo.androidapp.app.market.model.KlineCoinTickersModel;
import com.fenlezo.androidapp.app.settings.model.PopLongsShortModel;
import com.fenlezo.androidapp.app.settings.model.WindowPriceModel;

import java.util.List;

public interface KlineDataCallback {
    void onKlineReset();

    void onCoinTickers(List<KlineCoinTickersModel> items);

    void onWindowPrices(List<WindowPriceModel> items);

    void onPopLongShort(List<PopLongsShortModel> items);
}
