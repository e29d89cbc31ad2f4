/*
 * Receives ask-side order book lists from ListenerHub.updateOrderBookAsk.
 */
package app.callback;

import com.fenlezo.androidapp.app.market.model.BaseOrderBookModel;

import java.util.List;

public interface OrderBookAskCallback {
    void onOrderBookAsk(List<BaseOrderBookModel> items);
}
