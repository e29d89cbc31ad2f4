/*
 * View callback that receives a plain list of WindowPriceModel entries.
 */
package app.view;

import com.fenlezo.androidapp.app.settings.model.WindowPriceModel;

import java.util.List;

import base.BaseView;

public interface WindowPriceView extends BaseView {

    void showWindowPrices(List<WindowPriceModel> list);
}
