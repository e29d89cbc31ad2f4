/*
 * View callback that receives one OrderBookModel, a type from the kline model package.
 */
package app.market.listener;

import com.fenlezo.androidapp.app.kline.model.OrderBookModel;

import base.BaseView;

public interface OrderBookView extends BaseView {

    void setOrderBook(OrderBookModel model);
}
