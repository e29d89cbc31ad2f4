/*
 * Receives bid-side order book lists from ListenerHub.updateOrderBookBid.
 */
package app.callback;

import com.fenlezo.androidapp.app.market.model.BaseOrderBookModel;

import java.util.List;

public interface OrderBookBidCallback {
    void onOrderBookBid(List<BaseOrderBookModel> items);
}
