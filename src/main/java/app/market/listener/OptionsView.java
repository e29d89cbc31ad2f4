/*
 * View callback that takes options data from the home model package: a latest and a historical
 * OptionOiHistoryModel, an OptionStatisticsModel, two OpeionTopModel lists and an
 * OptionStrikePainModel list.
 */
package app.market.listener;

import com.fenlezo.androidapp.app.home.model.OpeionTopModel;
import com.fenlezo.androidapp.app.home.model.OptionOiHistoryModel;
import com.fenlezo.androidapp.app.home.model.OptionStatisticsModel;
import com.fenlezo.androidapp.app.home.model.OptionStrikePainModel;

import base.BaseView;

import java.util.List;

public interface OptionsView extends BaseView {

    void setOiHistoryLatest(OptionOiHistoryModel latest);

    void setOiHistory(OptionOiHistoryModel history);
    void setStatistics(OptionStatisticsModel statistics);

    /**
     * setTopOptions and setTopOptionsList take the same type, so only the method called tells the
     * two lists apart.
     */
    void setTopOptions(List<OpeionTopModel> topOptions);

    void setTopOptionsList(List<OpeionTopModel> topOptions);

    void setStrikePain(List<OptionStrikePainModel> result);

}
