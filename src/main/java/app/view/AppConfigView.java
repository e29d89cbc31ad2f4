/*
 * View callback that is handed a single AppConfigModel to display.
 */
package app.view;

import com.fenlezo.androidapp.app.settings.model.AppConfigModel;

import base.BaseView;

public interface AppConfigView extends BaseView {

    void showAppConfig(AppConfigModel model);
}
