/*
 * A view contract, extending BaseView, that receives a list of AccountModel to display.
 */
package app.home.view;

import com.fenlezo.androidapp.app.home.model.AccountModel;

import base.BaseView;

import java.util.List;

public interface AccountView extends BaseView {

    void showAccounts(List<AccountModel> list);

}
