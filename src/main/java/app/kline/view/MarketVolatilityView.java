/*
 * Receives the market volatility rows as one List of VisalModel per load, alongside BaseView's
 * callbacks.
 */
package app.kline.view;

import com.fenlezo.androidapp.app.kline.model.VisalModel;

import base.BaseView;

import java.util.List;

/**
 * Market volatility list (LiquidationDataPresenter.loadMarketVolatility).
 */
public interface MarketVolatilityView extends BaseView {
    void onMarketVolatility(List<VisalModel> data);
}
