/*
 * View callbacks: showUser takes a UserModel, and clearUser takes no arguments.
 */
package app.view;

import com.fenlezo.androidapp.app.settings.model.UserModel;

import base.BaseView;

public interface UserView extends BaseView {

    void showUser(UserModel model);

    void clearUser();
}
