/*
 * Declares the five callbacks through which a screen receives a market summary, a list of
 * open-interest entries, two kinds of open-interest history and ETF data, each delivered as
 * ready-built model objects.
 */
package contract;

import com.fenlezo.androidapp.app.data.model.DataGrayscaleMarketModel;
import com.fenlezo.androidapp.app.data.model.DataGrayscaleOpenInterestModel;
import com.fenlezo.androidapp.app.data.model.EtfGbtcModel;
import com.fenlezo.androidapp.app.data.model.GrayscaleOIHistoryModel;
import com.fenlezo.androidapp.app.data.model.GrayscaleOpenInterestHistoryModel;

import base.BaseView;

import java.util.List;

/**
 * Grayscale screen: the callbacks LiquidationDataPresenter reports to.
 */
public interface GrayscaleView extends BaseView {
    void onGrayscaleMarket(DataGrayscaleMarketModel data);

    void onGrayscaleOpenInterest(List<DataGrayscaleOpenInterestModel> data);

    void onGrayscaleOpenInterestHistory(GrayscaleOpenInterestHistoryModel data);

    void onGrayscaleOIHistory(GrayscaleOIHistoryModel data);

    void onEtfGbtc(EtfGbtcModel data);
}
