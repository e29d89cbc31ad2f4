/*
 * Callback through which a presenter hands the loaded volatility rows to the screen that
 * implements it.
 */
package com.fenlezo.androidapp.app.market.view;

import com.fenlezo.androidapp.app.kline.model.VisalModel;

import base.BaseView;

import java.util.List;

/**
 * Market volatility list (ChartDataPresenter.loadMarketVolatility).
 */
public interface MarketVolatilityView extends BaseView {
    void showMarketVolatility(List<VisalModel> data);
}
