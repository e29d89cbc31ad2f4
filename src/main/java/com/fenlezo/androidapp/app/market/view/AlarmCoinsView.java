package com.fenlezo.androidapp.app.market.view;

import com.fenlezo.androidapp.app.kline.model.LiqMapPoExModel;

import api.ApiResult;
import base.BaseView;

import java.util.List;

/**
 * Alarm screen: create result and the coin tickers to pick from (ChartDataPresenter).
 */
public interface AlarmCoinsView extends BaseView {
    void showAlarmResult(ApiResult result);

    void showCoinTickers(List<LiqMapPoExModel> data);
}
