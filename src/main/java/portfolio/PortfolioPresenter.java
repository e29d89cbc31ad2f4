/*
 * Connects the portfolio screens to the remote investment endpoints. Each public method builds one
 * request on an Api client and passes it to the inherited execute, together with an ApiSubscriber
 * and ResponseTransformers.unwrapResult(), so that the reply is routed to one view callback. The
 * subscriber is constructed with getView() cast to the view interface that method serves, and
 * onNext reads and casts getView() again when the reply arrives. Every handler except
 * loadSpotCoinMarkets branches on the result code: "0" forwards the payload to the view, "40000"
 * calls AppHolder.refresh(), and any other code produces no view call. The presenter keeps no
 * per-request state in fields, only the two clients.
 */
package portfolio;

import app.investment.callback.AddAssetView;
import app.investment.callback.AssetDetailView;
import app.investment.callback.InvestmentListView;
import app.investment.callback.PortfolioChartView;
import app.investment.callback.ProfitChartView;
import app.investment.callback.SpotCoinView;
import app.investment.callback.TransactionView;
import app.investment.callback.UserAssetView;

import com.fenlezo.androidapp.api.Api;
import com.fenlezo.androidapp.app.investment.model.AddModel;
import com.fenlezo.androidapp.app.investment.model.CoinListModel;
import com.fenlezo.androidapp.app.investment.model.HistoryProfitChartModel;
import com.fenlezo.androidapp.app.investment.model.InvestmentListModel;
import com.fenlezo.androidapp.app.investment.model.PortfolioSymbolChartModel;
import com.fenlezo.androidapp.app.investment.model.PortfolioSymbolCountModle;
import com.fenlezo.androidapp.app.investment.model.PortfolioUserModel;
import com.fenlezo.androidapp.app.investment.model.SingleAssetChartModel;
import com.fenlezo.androidapp.app.investment.model.TransactionModel;
import com.fenlezo.androidapp.app.investment.model.UserAssetModel;
import com.fenlezo.androidapp.app.market.model.SpotCoinModel;

import api.ApiResult;
import api.ApiSubscriber;
import api.ResponseTransformers;

import analytics.ApiFactory;
import app.util.AppHolder;
import mvp.BasePresenter;
import config.ApiConfig;

/**
 * Relies on BasePresenter for getView and execute; the two Api fields are built once per presenter
 * instance and are its only state.
 */
public class PortfolioPresenter extends BasePresenter {
    /**
     * Client built from ApiConfig.investment_API; every method here except loadSpotCoinMarkets
     * sends its request through it.
     */
    private Api investmentApi = ApiFactory.create(ApiConfig.investment_API, Api.class);
    /**
     * Second client of the same Api interface built from ApiConfig.openInterest_API; in this class
     * only loadSpotCoinMarkets uses it.
     */
    private Api openInterestApi = ApiFactory.create(ApiConfig.openInterest_API, Api.class);

    /**
     * Fetches the asset summary of one portfolio for showUserAsset. The attached view must
     * implement UserAssetView, or the cast in the subscriber's constructor throws
     * ClassCastException before execute is called.
     */
    public void loadUserAssets(String portfolioId) {
        execute(investmentApi.getPortfolioAssetData(portfolioId), new ApiSubscriber<ApiResult<UserAssetModel>>((UserAssetView) getView()) {
            @Override
            public void onNext(ApiResult<UserAssetModel> result) {
                // The view is read again here rather than captured at request time, so the reply
                // reaches whichever view is attached when it arrives.
                UserAssetView view = (UserAssetView) PortfolioPresenter.this.getView();
                // getCode() must be non-null because equals is called on it; a null code would
                // throw inside onNext. Codes other than "0" and "40000" fall through with no view
                // call.
                if (result.getCode().equals("0")) {
                    view.showUserAsset(result.data);
                } else if (result.getCode().equals("40000")) {
                    // For example, a reply with code "40000" never touches the view and only
                    // triggers AppHolder.refresh().
                    AppHolder.refresh();
                }
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Requests the profit history of one portfolio as a list of HistoryProfitChartModel for
     * ProfitChartView.showProfitChart, with the same code handling as loadUserAssets.
     */
    public void loadPortfolioHistoryProfit(String portfolioId) {
        execute(investmentApi.getPortfolioHistoryProfit(portfolioId), new ApiSubscriber<ApiResult<java.util.List<HistoryProfitChartModel>>>((ProfitChartView) getView()) {
            @Override
            public void onNext(ApiResult<java.util.List<HistoryProfitChartModel>> result) {
                ProfitChartView view = (ProfitChartView) PortfolioPresenter.this.getView();
                if (result.getCode().equals("0")) {
                    view.showProfitChart(result.data);
                } else if (result.getCode().equals("40000")) {
                    AppHolder.refresh();
                }
            }
        }, ResponseTransformers.unwrapResult());
    }


    /**
     * Charts one symbol inside a portfolio; the list goes to showSingleAssetChart, the same
     * callback loadUserAssetChart feeds, so the view receives both through one method.
     */
    public void loadSingleAsset(String portfolioId, String symbol) {
        execute(investmentApi.getPortfolioSingleAsset(portfolioId, symbol), new ApiSubscriber<ApiResult<java.util.List<SingleAssetChartModel>>>((ProfitChartView) getView()) {
            @Override
            public void onNext(ApiResult<java.util.List<SingleAssetChartModel>> result) {
                ProfitChartView view = (ProfitChartView) PortfolioPresenter.this.getView();
                if (result.getCode().equals("0")) {
                    view.showSingleAssetChart(result.data);
                } else if (result.getCode().equals("40000")) {
                    AppHolder.refresh();
                }
            }
        }, ResponseTransformers.unwrapResult());
    }


    /**
     * Delivers a list of PortfolioUserModel through showPortfolioUsers, like loadUserPortfolios;
     * the two differ in endpoint and in this one taking a portfolioId.
     */
    public void loadPortfolioSingle(String portfolioId) {
        execute(investmentApi.getPortfolioSingleData(portfolioId), new ApiSubscriber<ApiResult<java.util.List<PortfolioUserModel>>>((ProfitChartView) getView()) {
            @Override
            public void onNext(ApiResult<java.util.List<PortfolioUserModel>> result) {
                ProfitChartView view = (ProfitChartView) PortfolioPresenter.this.getView();
                if (result.getCode().equals("0")) {
                    view.showPortfolioUsers(result.data);
                } else if (result.getCode().equals("40000")) {
                    AppHolder.refresh();
                }
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Same view, payload type and callback as loadSingleAsset, but it calls getPortfolioUserAsset
     * with only a portfolioId.
     */
    public void loadUserAssetChart(String portfolioId) {
        execute(investmentApi.getPortfolioUserAsset(portfolioId), new ApiSubscriber<ApiResult<java.util.List<SingleAssetChartModel>>>((ProfitChartView) getView()) {
            @Override
            public void onNext(ApiResult<java.util.List<SingleAssetChartModel>> result) {
                ProfitChartView view = (ProfitChartView) PortfolioPresenter.this.getView();
                if (result.getCode().equals("0")) {
                    view.showSingleAssetChart(result.data);
                } else if (result.getCode().equals("40000")) {
                    AppHolder.refresh();
                }
            }
        }, ResponseTransformers.unwrapResult());
    }


    /**
     * Takes no argument: getPortfolioUserData is called without any portfolio id, and the result
     * uses the same showPortfolioUsers callback as loadPortfolioSingle.
     */
    public void loadUserPortfolios() {
        execute(investmentApi.getPortfolioUserData(), new ApiSubscriber<ApiResult<java.util.List<PortfolioUserModel>>>((ProfitChartView) getView()) {
            @Override
            public void onNext(ApiResult<java.util.List<PortfolioUserModel>> result) {
                ProfitChartView view = (ProfitChartView) PortfolioPresenter.this.getView();
                if (result.getCode().equals("0")) {
                    view.showPortfolioUsers(result.data);
                } else if (result.getCode().equals("40000")) {
                    AppHolder.refresh();
                }
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Requests chart points for one symbol of a portfolio for PortfolioChartView; interval is
     * passed through as a string with no checks, so its format is whatever the endpoint accepts.
     */
    public void loadPortfolioSymbolChart(String portfolioId, String symbol, String interval) {
        execute(investmentApi.getProfitPortfolioSymbolChart(portfolioId, symbol, interval), new ApiSubscriber<ApiResult<java.util.List<PortfolioSymbolChartModel>>>((PortfolioChartView) getView()) {
            @Override
            public void onNext(ApiResult<java.util.List<PortfolioSymbolChartModel>> result) {
                PortfolioChartView view = (PortfolioChartView) PortfolioPresenter.this.getView();
                if (result.getCode().equals("0")) {
                    view.showSymbolChart(result.data);
                } else if (result.getCode().equals("40000")) {
                    AppHolder.refresh();
                }
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Companion to loadPortfolioSymbolChart on the same PortfolioChartView: it takes the same
     * portfolioId and interval but no symbol, and a single PortfolioSymbolCountModle goes to
     * showSymbolCount.
     */
    public void loadPortfolioSymbolCount(String portfolioId, String interval) {
        execute(investmentApi.getProfitPortfolioSymbolCount(portfolioId, interval), new ApiSubscriber<ApiResult<PortfolioSymbolCountModle>>((PortfolioChartView) getView()) {
            @Override
            public void onNext(ApiResult<PortfolioSymbolCountModle> result) {
                PortfolioChartView view = (PortfolioChartView) PortfolioPresenter.this.getView();
                if (result.getCode().equals("0")) {
                    view.showSymbolCount(result.data);
                } else if (result.getCode().equals("40000")) {
                    AppHolder.refresh();
                }
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Uses openInterestApi and does not branch on the result code: result.data goes straight to
     * showSpotCoin whatever the code is, and the view is cast inline.
     */
    public void loadSpotCoinMarkets(String symbol) {
        // Only symbol varies between calls; the four arguments before it are fixed as "", "", "1"
        // and "20".
        execute(openInterestApi.homeCoinMarkets("", "", "1", "20", symbol), new ApiSubscriber<ApiResult<SpotCoinModel>>((SpotCoinView) getView()) {
            @Override
            public void onNext(ApiResult<SpotCoinModel> result) {
                ((SpotCoinView) PortfolioPresenter.this.getView()).showSpotCoin(result.data);
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Same handling and callback as loadUserAssets, but getUserAssetData takes no portfolio id.
     */
    public void loadUserAssetData() {
        execute(investmentApi.getUserAssetData(), new ApiSubscriber<ApiResult<UserAssetModel>>((UserAssetView) getView()) {
            @Override
            public void onNext(ApiResult<UserAssetModel> result) {
                UserAssetView view = (UserAssetView) PortfolioPresenter.this.getView();
                if (result.getCode().equals("0")) {
                    view.showUserAsset(result.data);
                } else if (result.getCode().equals("40000")) {
                    AppHolder.refresh();
                }
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Sends every transaction field as a string, including price, number and time; no parsing or
     * validation happens in this method.
     */
    public void updateTransaction(String transactionId, String portfolioId, String symbol, String exchange, String price, String number, String time) {
        // The raw ApiResult type is used, so onNext receives the whole result rather than a typed
        // payload.
        execute(investmentApi.transactionUpdate(transactionId, portfolioId, symbol, exchange, price, number, time), new ApiSubscriber<ApiResult>((AssetDetailView) getView()) {
            @Override
            public void onNext(ApiResult result) {
                AssetDetailView view = (AssetDetailView) PortfolioPresenter.this.getView();
                if (result.getCode().equals("0")) {
                    // The whole result, not result.data, is handed to showAssetHistory.
                    view.showAssetHistory(result);
                } else if (result.getCode().equals("40000")) {
                    AppHolder.refresh();
                }
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Deletes one transaction by id; on code "0" the whole untyped result goes to
     * TransactionView.showCoinError.
     */
    public void deleteTransaction(String transactionId) {
        execute(investmentApi.transactionDelete(transactionId), new ApiSubscriber<ApiResult>((TransactionView) getView()) {
            @Override
            public void onNext(ApiResult result) {
                TransactionView view = (TransactionView) PortfolioPresenter.this.getView();
                if (result.getCode().equals("0")) {
                    view.showCoinError(result);
                } else if (result.getCode().equals("40000")) {
                    AppHolder.refresh();
                }
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Takes the same fields as updateTransaction minus transactionId; on code "0" the whole result
     * goes to showAssetDetail rather than showAssetHistory.
     */
    public void createTransaction(String portfolioId, String symbol, String exchange, String price, String number, String time) {
        execute(investmentApi.transactionCreate(portfolioId, symbol, exchange, price, number, time), new ApiSubscriber<ApiResult>((AssetDetailView) getView()) {
            @Override
            public void onNext(ApiResult result) {
                AssetDetailView view = (AssetDetailView) PortfolioPresenter.this.getView();
                if (result.getCode().equals("0")) {
                    view.showAssetDetail(result);
                } else if (result.getCode().equals("40000")) {
                    AppHolder.refresh();
                }
            }
        }, ResponseTransformers.unwrapResult());
    }


    /**
     * Renames a portfolio; on code "0" AddAssetView.showAddProgress receives the whole untyped
     * result.
     */
    public void updatePortfolio(String portfolioId, String name) {
        execute(investmentApi.portfolioUpdate(portfolioId, name), new ApiSubscriber<ApiResult>((AddAssetView) getView()) {
            @Override
            public void onNext(ApiResult result) {
                AddAssetView view = (AddAssetView) PortfolioPresenter.this.getView();
                if (result.getCode().equals("0")) {
                    view.showAddProgress(result);
                } else if (result.getCode().equals("40000")) {
                    AppHolder.refresh();
                }
            }
        }, ResponseTransformers.unwrapResult());
    }


    /**
     * Fetches price data for one symbol in a portfolio; the reply is untyped and goes whole to
     * showAssetSummary on AssetDetailView.
     */
    public void loadPortfolioPrice(String portfolioId, String symbol) {
        execute(investmentApi.portfolioPriceGet(portfolioId, symbol), new ApiSubscriber<ApiResult>((AssetDetailView) getView()) {
            @Override
            public void onNext(ApiResult result) {
                AssetDetailView view = (AssetDetailView) PortfolioPresenter.this.getView();
                if (result.getCode().equals("0")) {
                    view.showAssetSummary(result);
                } else if (result.getCode().equals("40000")) {
                    AppHolder.refresh();
                }
            }
        }, ResponseTransformers.unwrapResult());
    }


    /**
     * Unlike updatePortfolio and deletePortfolio on the same AddAssetView, the reply here is
     * typed, and only result.data, an AddModel, goes to showAddResult.
     */
    public void createPortfolio(String name) {
        execute(investmentApi.portfolioCreate(name), new ApiSubscriber<ApiResult<AddModel>>((AddAssetView) getView()) {
            @Override
            public void onNext(ApiResult<AddModel> result) {
                AddAssetView view = (AddAssetView) PortfolioPresenter.this.getView();
                if (result.getCode().equals("0")) {
                    view.showAddResult(result.data);
                } else if (result.getCode().equals("40000")) {
                    AppHolder.refresh();
                }
            }
        }, ResponseTransformers.unwrapResult());
    }


    /**
     * Sends only the portfolio id; on code "0" the whole result goes to showAddError.
     */
    public void deletePortfolio(String portfolioId) {
        execute(investmentApi.portfolioDelete(portfolioId), new ApiSubscriber<ApiResult>((AddAssetView) getView()) {
            @Override
            public void onNext(ApiResult result) {
                AddAssetView view = (AddAssetView) PortfolioPresenter.this.getView();
                if (result.getCode().equals("0")) {
                    view.showAddError(result);
                } else if (result.getCode().equals("40000")) {
                    AppHolder.refresh();
                }
            }
        }, ResponseTransformers.unwrapResult());
    }


    /**
     * Loads the portfolio list for InvestmentListView; this is the only handler that reads the
     * payload through getData() rather than the data field.
     */
    public void loadPortfolioList() {
        execute(investmentApi.portfolioList(), new ApiSubscriber<ApiResult<java.util.List<InvestmentListModel>>>((InvestmentListView) getView()) {
            @Override
            public void onNext(ApiResult<java.util.List<InvestmentListModel>> result) {
                InvestmentListView view = (InvestmentListView) PortfolioPresenter.this.getView();
                if (result.getCode().equals("0")) {
                    view.showInvestmentList(result.getData());
                } else if (result.getCode().equals("40000")) {
                    AppHolder.refresh();
                }
            }
        }, ResponseTransformers.unwrapResult());
    }


    /**
     * Queries transaction symbols for a portfolio and passes the CoinListModel list to
     * TransactionView.showCoinList.
     */
    public void loadTransactionSymbols(String portfolioId) {
        execute(investmentApi.queryTransactionsSymbolByPortfolioId(portfolioId), new ApiSubscriber<ApiResult<java.util.List<CoinListModel>>>((TransactionView) getView()) {
            @Override
            public void onNext(ApiResult<java.util.List<CoinListModel>> result) {
                TransactionView view = (TransactionView) PortfolioPresenter.this.getView();
                if (result.getCode().equals("0")) {
                    view.showCoinList(result.data);
                } else if (result.getCode().equals("40000")) {
                    AppHolder.refresh();
                }
            }
        }, ResponseTransformers.unwrapResult());
    }


    /**
     * Paged query: page and pageSize are passed on as ints unchanged, so the page numbering base
     * and size limits are set by the endpoint. One TransactionModel goes to showTransaction.
     */
    public void loadTransactionsBySymbol(String portfolioId, String symbol, String exchange, int page, int pageSize) {
        execute(investmentApi.queryTransactionsBySymbol(portfolioId, symbol, exchange, page, pageSize), new ApiSubscriber<ApiResult<TransactionModel>>((TransactionView) getView()) {
            @Override
            public void onNext(ApiResult<TransactionModel> result) {
                TransactionView view = (TransactionView) PortfolioPresenter.this.getView();
                if (result.getCode().equals("0")) {
                    view.showTransaction(result.data);
                } else if (result.getCode().equals("40000")) {
                    AppHolder.refresh();
                }
            }
        }, ResponseTransformers.unwrapResult());
    }


}
