/*
 * View callback that receives a list of KlineFuturesTradesModel entries through setFuturesTrades.
 */
package app.market.listener;

import com.fenlezo.androidapp.app.market.model.KlineFuturesTradesModel;

import base.BaseView;

import java.util.List;

public interface FuturesTradesView extends BaseView {

    void setFuturesTrades(List<KlineFuturesTradesModel> result);
}
