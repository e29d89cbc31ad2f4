/*
 * View callback for four inputs: latest and historical LSRatioModel results, each still wrapped in
 * ApiResult, plus an unwrapped ExchangeInfoModel and a list of ExChartModel entries.
 */
package app.market.listener;

import api.ApiResult;

import com.fenlezo.androidapp.app.data.model.LSRatioModel;
import com.fenlezo.androidapp.app.market.model.ExChartModel;
import com.fenlezo.androidapp.app.market.model.ExchangeInfoModel;

import base.BaseView;

import java.util.List;

public interface ExchangeView extends BaseView {


    void setLsRatioLatest(ApiResult<LSRatioModel> list);

    void setLsRatioHistory(ApiResult<LSRatioModel > list);

    void setExchangeInfo(ExchangeInfoModel exchangeInfoModel);

    void setExChart(List<ExChartModel> exChartModels);
}
