/*
 * Presenter that requests one page of market-cap data from the open-interest API and passes the
 * unwrapped model to a CryptocurrencyView.
 */
package app.market.presenter;

import com.fenlezo.androidapp.api.Api;
import com.fenlezo.androidapp.app.market.model.CryptocurrencyModel;

import analytics.ApiFactory;
import api.ApiResult;
import api.ApiSubscriber;
import api.ResponseTransformers;
import app.market.listener.CryptocurrencyView;
import mvp.BasePresenter;
import config.ApiConfig;

public class MarketCapPresenter extends BasePresenter {
    private Api openInterestApi;

    public void loadMarketCapData(String symbols, String exInterval, String type, String windowValue, String pageNum, String pageSize) {
        // The view is cast to CryptocurrencyView both when the subscriber is built and in each
        // callback, so the attached view must implement it. All six filter and paging values are
        // passed through unchanged as strings.
        subscribe(this.openInterestApi.marketCapData(symbols, exInterval,type,windowValue,pageNum,pageSize), new ApiSubscriber<ApiResult<CryptocurrencyModel>>((CryptocurrencyView) this.getView()) {
            @Override
            public void onNext(ApiResult<CryptocurrencyModel> apiResult) {
                ((CryptocurrencyView) MarketCapPresenter.this.getView()).setCryptocurrency(apiResult.data);
            }

            @Override
            public void onError(Throwable t) {
                // After the base error handling, the view gets onRefreshed. A success gets only
                // setCryptocurrency, so onRefreshed fires only on failure.
                super.onError(t);
                ((CryptocurrencyView) MarketCapPresenter.this.getView()).onRefreshed();
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Builds the API client once per presenter with the openInterest_API config.
     */
    public MarketCapPresenter() {
        this.openInterestApi = ApiFactory.create(ApiConfig.openInterest_API, Api.class);
    }
}
