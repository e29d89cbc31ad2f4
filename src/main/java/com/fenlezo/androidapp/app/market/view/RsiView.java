/*
 * Callback through which the presenter delivers loaded RSI map rows to the screen.
 */
package com.fenlezo.androidapp.app.market.view;

import com.fenlezo.androidapp.app.kline.model.RsiModel;

import base.BaseView;

import java.util.List;

/**
 * RSI map (ChartDataPresenter.loadRsiMap).
 */
public interface RsiView extends BaseView {
    void showRsiMap(List<RsiModel> data);
}
