/*
 * View callback that takes a SpotOutInModel plus separate inflow and outflow series, each given as
 * a list of rows of Number values.
 */
package app.market.listener;

import com.fenlezo.androidapp.app.market.model.SpotOutInModel;

import base.BaseView;

import java.util.List;

public interface SpotOutInView extends BaseView {

    void setSpotOutIn(SpotOutInModel model);

    void setInflowSeries(List<List<Number>> data);

    void setOutflowSeries(List<List<Number>> data);

}
