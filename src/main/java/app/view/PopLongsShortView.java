/*
 * View callback that receives a plain list of PopLongsShortModel entries.
 */
package app.view;

import com.fenlezo.androidapp.app.settings.model.PopLongsShortModel;

import java.util.List;

import base.BaseView;

public interface PopLongsShortView extends BaseView {

    void showPopLongsShort(List<PopLongsShortModel> models);
}
