/*
 * Loads spot coin data through one Api client on the ApiConfig.openInterest_API base address: each
 * method subscribes one request with ResponseTransformers.unwrapResult() and passes the payload,
 * with no code check, to the SpotCoinView or SpotOutInView that getView() returns when onNext
 * runs.
 */
package app.market.presenter;

import com.fenlezo.androidapp.api.Api;
import api.ApiResult;
import api.ApiSubscriber;
import api.ResponseTransformers;
import app.market.listener.SpotCoinView;
import app.market.listener.SpotOutInView;
import com.fenlezo.androidapp.app.market.model.SpotCoinModel;
import com.fenlezo.androidapp.app.market.model.SpotOutInModel;
import analytics.ApiFactory;

import java.util.List;

import mvp.BasePresenter;
import config.ApiConfig;

public class SpotPresenter extends BasePresenter {
    private Api openInterestApi = ApiFactory.create(ApiConfig.openInterest_API, Api.class);

    /**
     * The first four request arguments are fixed ("", "", "1", "20"); only coin varies.
     */
    public void loadHomeCoinMarkets(String coin) {
        subscribe(openInterestApi.homeCoinMarkets("","","1","20",coin), new ApiSubscriber<ApiResult<SpotCoinModel>>((SpotCoinView) getView()) {
            @Override
            public void onNext(ApiResult<SpotCoinModel> result) {
                SpotCoinView view= (SpotCoinView) getView();
                view.setSpotCoin(result.data);
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Arguments are forwarded in signature order, and the attached view must implement
     * SpotOutInView.
     */
    public void loadSpotCoinOutIn(String interval, String coin, String start_time, String end_time) {
        subscribe(openInterestApi.spotCoinOutIn(interval,coin,start_time,end_time), new ApiSubscriber<ApiResult<SpotOutInModel>>((SpotOutInView) getView()) {
            @Override
            public void onNext(ApiResult<SpotOutInModel> result) {
                SpotOutInView view= (SpotOutInView) getView();
                view.setSpotOutIn(result.data);
            }
        }, ResponseTransformers.unwrapResult());
    }

    /**
     * Fixed "false" and "100" precede coin and interval; the nested number lists pass unchanged to
     * setInflowSeries.
     */
    public void loadSpotCoinOutInPrice(String coin, String interval) {
        subscribe(openInterestApi.spotCoinOutInPrice("false", "100",coin, interval), new ApiSubscriber<ApiResult<List<List<Number>>>>((SpotOutInView) getView()) {
            @Override
            public void onNext(ApiResult<List<List<Number>>> result) {
                SpotOutInView view= (SpotOutInView) getView();
                view.setInflowSeries(result.data);
            }
        }, ResponseTransformers.unwrapResult());


    }

    /**
     * Takes two fixed "false" values before "100"; the resulting series go to setOutflowSeries on
     * the same view as loadSpotCoinOutInPrice.
     */
    public void loadSpotCoinOutInVol(String coin, String interval) {
        subscribe(openInterestApi.spotCoinOutInVol("false","false", "100",coin, interval), new ApiSubscriber<ApiResult<List<List<Number>>>>((SpotOutInView) getView()) {
            @Override
            public void onNext(ApiResult<List<List<Number>>> result) {
                SpotOutInView view= (SpotOutInView) getView();
                view.setOutflowSeries(result.data);
            }
        }, ResponseTransformers.unwrapResult());

    }



}
