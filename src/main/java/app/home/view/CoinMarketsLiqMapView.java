/*
 * A view contract with separate callbacks for a HomeCoinMarketsModel and a list of LiqMapPoExModel
 * entries.
 */
package app.home.view;

import com.fenlezo.androidapp.app.home.model.HomeCoinMarketsModel;
import com.fenlezo.androidapp.app.kline.model.LiqMapPoExModel;

import base.BaseView;

import java.util.List;

public interface CoinMarketsLiqMapView extends BaseView {

    void showCoinMarkets(HomeCoinMarketsModel model);

    void showLiqMapPoEx(List<LiqMapPoExModel> list);

}
