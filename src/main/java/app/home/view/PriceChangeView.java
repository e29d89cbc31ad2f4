/*
 * A view contract that receives a list of PriceChangeModel entries to display.
 */
package app.home.view;

import com.fenlezo.androidapp.app.home.model.PriceChangeModel;

import base.BaseView;

import java.util.List;

public interface PriceChangeView extends BaseView {

    void showPriceChanges(List<PriceChangeModel> model);

}
