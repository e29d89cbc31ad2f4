/*
 * Presenter that loads market, open-interest and account data from two API clients and pushes each
 * result to the view. Every load method follows one pattern: call an Api endpoint, subscribe with
 * an ApiSubscriber built on the current view, unwrap through ResponseTransformers.unwrapResult(),
 * then in onNext cast getView() to the interface that method needs and pass it the data. Each
 * method casts to its own interface (OpenInterestView, HyChartView, ClearinghouseView and others),
 * so the attached view must implement the interface of every method it calls, or the cast throws
 * ClassCastException. investmentApi serves the collect and remark calls; openInterestApi serves
 * all the others.
 */
package app.market.presenter;

import app.home.view.OpenInterestView;

import com.fenlezo.androidapp.api.Api;
import com.fenlezo.androidapp.app.data.model.OpenInterestCharListModel;
import com.fenlezo.androidapp.app.home.model.HomeCoinMarketsModel;
import com.fenlezo.androidapp.app.home.model.OiChartModel;
import com.fenlezo.androidapp.app.home.model.OiGainsModel;
import com.fenlezo.androidapp.app.home.model.OiVolRateModel;
import com.fenlezo.androidapp.app.market.model.ClearinghouseStateModel;
import com.fenlezo.androidapp.app.market.model.FrontendOpenOrdersModel;
import com.fenlezo.androidapp.app.market.model.HyActionModel;
import com.fenlezo.androidapp.app.market.model.HyBalanceHistoryV2Model;
import com.fenlezo.androidapp.app.market.model.HyChartModel;
import com.fenlezo.androidapp.app.market.model.HyTopPositionModel;
import com.fenlezo.androidapp.app.market.model.SignalSellModel;
import com.fenlezo.androidapp.app.market.model.UserFillsModel;
import com.fenlezo.androidapp.app.market.model.UserNonFundingLedgerUpdatesModel;
import com.google.gson.Gson;

import java.util.List;

import analytics.ApiFactory;
import api.ApiResult;
import api.ApiSubscriber;
import api.ResponseTransformers;
import app.market.listener.BalanceHistoryView;
import app.market.listener.ActionResultView;
import app.market.listener.ClearinghouseView;
import app.market.listener.HyChartView;
import app.market.listener.HyResultView;
import app.market.listener.HyTopPositionView;
import app.market.listener.OpenOrdersView;
import app.market.listener.SignalSellView;
import app.market.listener.UserFillsView;
import mvp.BasePresenter;
import config.ApiConfig;

public class MarketPresenter extends BasePresenter {
    /**
     * Client for the openInterest_API config; used by every load method except the collect and
     * remark calls.
     */
    private Api openInterestApi;
    /**
     * Client for the investment_API config; used only by loadHyCollect, loadHyCollectList and
     * updateHyRemark.
     */
    private Api investmentApi;
    /**
     * Fetches clearinghouse state for one user address and passes the unwrapped model to
     * ClearinghouseView.setClearinghouseState.
     */
    public void loadClearinghouseState(String userAddress) {
        subscribe(this.openInterestApi.clearinghouseState(userAddress), new ApiSubscriber<ApiResult<ClearinghouseStateModel>>((ClearinghouseView)this.getView()) {
            @Override
            public void onNext(ApiResult<ClearinghouseStateModel> result) {
                ((ClearinghouseView)MarketPresenter.this.getView()).setClearinghouseState(result.getData());
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Takes no arguments; fetches the list of coin symbols and shows it through
     * OpenInterestView.showOiSymbols.
     */
    public void loadCoins() {
        this.subscribe(this.openInterestApi.coins(), new ApiSubscriber<ApiResult<List<String>>>((OpenInterestView)this.getView()) {
            @Override
            public void onNext(ApiResult<List<String>> apiResult) {
                ((OpenInterestView)MarketPresenter.this.getView()).showOiSymbols(apiResult.getData());
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Fetches a user's open orders and hands the list to OpenOrdersView.setOpenOrders; the address
     * is passed through without any check.
     */
    public void loadFrontendOpenOrders(String userAddress) {
        subscribe(this.openInterestApi.frontendOpenOrders(userAddress), new ApiSubscriber<ApiResult<List<FrontendOpenOrdersModel>>>((OpenOrdersView)this.getView()) {
            @Override
            public void onNext(ApiResult<List<FrontendOpenOrdersModel>> result) {
                ((OpenOrdersView)MarketPresenter.this.getView()).setOpenOrders(result.getData());
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Requests one page of coin markets. pageNum and pageSize go straight to the endpoint with no
     * local range check.
     */
    public void loadHomeCoinMarkets(String symbols, int pageNum, int pageSize) {
        this.subscribe(this.openInterestApi.homeCoinMarkets(symbols, pageNum, pageSize), new ApiSubscriber<ApiResult<HomeCoinMarketsModel>>((OpenInterestView)this.getView()) {
            @Override
            public void onNext(ApiResult<HomeCoinMarketsModel> apiResult) {
                ((OpenInterestView)MarketPresenter.this.getView()).showOiCoinMarkets(apiResult.getData());
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Loads the action list into HyChartView, the same view that loadHyChart and
     * loadHyTopPositions fill.
     */
    public void loadHyActions() {
        subscribe(this.openInterestApi.hyAction(), new ApiSubscriber<ApiResult<List<HyActionModel>>>((HyChartView)this.getView()) {
            @Override
            public void onNext(ApiResult<List<HyActionModel>> result) {
                ((HyChartView)MarketPresenter.this.getView()).setHyActions(result.getData());
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Loads the user's balance history with the second argument fixed to "all", so callers cannot
     * pass another value.
     */
    public void loadHyBalanceHistory(String userAddress) {
        subscribe(this.openInterestApi.hyBalanceHistory(userAddress, "all"), new ApiSubscriber<ApiResult<HyBalanceHistoryV2Model>>((BalanceHistoryView)this.getView()) {
            @Override
            public void onNext(ApiResult<HyBalanceHistoryV2Model> result) {
                ((BalanceHistoryView)MarketPresenter.this.getView()).setBalanceHistory(result.getData());
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Loads chart data for one id into HyChartView.setHyChart.
     */
    public void loadHyChart(String id) {
        subscribe(this.openInterestApi.hyChart(id), new ApiSubscriber<ApiResult<HyChartModel>>((HyChartView)this.getView()) {
            @Override
            public void onNext(ApiResult<HyChartModel> result) {
                ((HyChartView)MarketPresenter.this.getView()).setHyChart(result.getData());
            }
        }, ResponseTransformers.unwrapResult());
    }

    public void loadHyCollect(String hyId, String remark) {
        // Sends the collect request with the middle argument fixed to "7" and hands the whole
        // ApiResult, not its data, to HyResultView.setHyResult.
        this.subscribe(this.investmentApi.hyCollect(hyId, "7", remark), new ApiSubscriber<ApiResult>((HyResultView)this.getView()) {
            @Override
            public void onNext(ApiResult result) {
                ((HyResultView)MarketPresenter.this.getView()).setHyResult(result);
            }

            @Override
            public void onError(Throwable t) {
                // On failure only the base ApiSubscriber error handling runs; HyResultView is not
                // called.
                super.onError(t);
                StringBuilder message = new StringBuilder();
                message.append("收藏失败:");
                message.append(t.toString());
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Loads the collected list from the investment API. Its items are HyTopPositionModel, as in
     * loadHyTopPositions, but they go to HyTopPositionView.setTopPositions.
     */
    public void loadHyCollectList() {
        this.subscribe(this.investmentApi.hyCollectList(), new ApiSubscriber<ApiResult<List<HyTopPositionModel>>>((HyTopPositionView)this.getView()) {
            @Override
            public void onNext(ApiResult<List<HyTopPositionModel>> result) {
                ((HyTopPositionView)MarketPresenter.this.getView()).setTopPositions(result.getData());
                new Gson().toJson(result);
            }

            @Override
            public void onError(Throwable t) {
                // On failure the view gets nothing beyond what the base handler does.
                super.onError(t);
                StringBuilder message = new StringBuilder();
                message.append("列表失败:");
                message.append(t);
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Loads top positions from the open-interest API into HyChartView.setHyTopPositions, a
     * different view interface from the one loadHyCollectList uses.
     */
    public void loadHyTopPositions() {
        subscribe(this.openInterestApi.hyTopPosition(), new ApiSubscriber<ApiResult<List<HyTopPositionModel>>>((HyChartView)this.getView()) {
            @Override
            public void onNext(ApiResult<List<HyTopPositionModel>> result) {
                ((HyChartView)MarketPresenter.this.getView()).setHyTopPositions(result.getData());
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Updates the remark for one id and passes the whole ApiResult to
     * ActionResultView.setActionResult, so the view must inspect the result itself.
     */
    public void updateHyRemark(String hyId, String remark) {
        subscribe(this.investmentApi.hyUpdateRemark(hyId, remark), new ApiSubscriber<ApiResult>((ActionResultView)this.getView()) {
            @Override
            public void onNext(ApiResult result) {
                ((ActionResultView)MarketPresenter.this.getView()).setActionResult(result);
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Sends the caller's symbols and interval plus three fixed trailing arguments: an empty
     * string, "USD" and "0".
     */
    public void loadOpenInterestChart(String symbols, String exInterval) {
        this.subscribe(this.openInterestApi.openInterestChart(symbols, exInterval, "", "USD", "0"), new ApiSubscriber<ApiResult<OiChartModel>>((OpenInterestView)this.getView()) {
            @Override
            public void onNext(ApiResult<OiChartModel> apiResult) {
                ((OpenInterestView)MarketPresenter.this.getView()).showOiChart(apiResult.getData());
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Requests the volume rate with the third argument fixed to "Android".
     */
    public void loadOiVolRate(String symbols, String interval) {
        this.subscribe(this.openInterestApi.oiVolRate(symbols, interval, "Android"), new ApiSubscriber<ApiResult<OiVolRateModel>>((OpenInterestView)this.getView()) {
            @Override
            public void onNext(ApiResult<OiVolRateModel> apiResult) {
                ((OpenInterestView)MarketPresenter.this.getView()).showOiVolRate(apiResult.getData());
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Passes "gains" as the second argument and shows the list through showOiGainsList.
     */
    public void loadOpenInterestGains(String orderType) {
        this.subscribe(this.openInterestApi.openInterestGains(orderType, "gains"), new ApiSubscriber<ApiResult<List<OiGainsModel>>>((OpenInterestView)this.getView()) {
            @Override
            public void onNext(ApiResult<List<OiGainsModel>> apiResult) {
                ((OpenInterestView)MarketPresenter.this.getView()).showOiGainsList(apiResult.getData());
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Counterpart of loadOpenInterestGains: it calls a separate endpoint with "loser" and shows
     * the list through showOiGainsRanking instead.
     */
    public void loadOpenInterestGainsLow(String orderType) {
        subscribe(this.openInterestApi.openInterestGainsLow(orderType, "loser"), new ApiSubscriber<ApiResult<List<OiGainsModel>>>((OpenInterestView)this.getView()) {
            @Override
            public void onNext(ApiResult<List<OiGainsModel>> result) {
                ((OpenInterestView)MarketPresenter.this.getView()).showOiGainsRanking(result.getData());
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Loads sell signals into SignalSellView.setSignalSells.
     */
    public void loadSignalSells() {
        subscribe(this.openInterestApi.signalSell(), new ApiSubscriber<ApiResult<List<SignalSellModel>>>((SignalSellView)this.getView()) {
            @Override
            public void onNext(ApiResult<List<SignalSellModel>> result) {
                ((SignalSellView)MarketPresenter.this.getView()).setSignalSells(result.getData());
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Sends the symbols with the fixed arguments "5" and "Android" and shows the result through
     * showOpenInterestChart.
     */
    public void loadStatisticsAndChart(String symbols) {
        this.subscribe(this.openInterestApi.statisticsAndChart(symbols, "5", "Android"), new ApiSubscriber<ApiResult<OpenInterestCharListModel>>((OpenInterestView)this.getView()) {
            @Override
            public void onNext(ApiResult<OpenInterestCharListModel> apiResult) {
                ((OpenInterestView)MarketPresenter.this.getView()).showOpenInterestChart(apiResult.getData());
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Fetches a user's fills into UserFillsView.setUserFills.
     */
    public void loadUserFills(String userAddress) {
        subscribe(this.openInterestApi.userFills(userAddress), new ApiSubscriber<ApiResult<List<UserFillsModel>>>((UserFillsView)this.getView()) {
            @Override
            public void onNext(ApiResult<List<UserFillsModel>> result) {
                ((UserFillsView)MarketPresenter.this.getView()).setUserFills(result.getData());
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Fetches a user's non-funding ledger updates into BalanceHistoryView.setLedgerUpdates, the
     * same view loadHyBalanceHistory fills.
     */
    public void loadUserNonFundingLedgerUpdates(String userAddress) {
        subscribe(this.openInterestApi.userNonFundingLedgerUpdates(userAddress), new ApiSubscriber<ApiResult<List<UserNonFundingLedgerUpdatesModel>>>((BalanceHistoryView)this.getView()) {
            @Override
            public void onNext(ApiResult<List<UserNonFundingLedgerUpdatesModel>> result) {
                ((BalanceHistoryView)MarketPresenter.this.getView()).setLedgerUpdates(result.getData());
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Both clients are built here, before any load method can run, so neither field is null when a
     * load method reads it.
     */
    public MarketPresenter() {
        this.openInterestApi = ApiFactory.create(ApiConfig.openInterest_API, Api.class);
        this.investmentApi = ApiFactory.create(ApiConfig.investment_API, Api.class);
    }
}
