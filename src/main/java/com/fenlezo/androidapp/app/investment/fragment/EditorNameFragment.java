/*
 * Lets the user name a new portfolio, or rename or delete an existing one, depending on the type
 * and id arguments set by newInstance. initData reads those arguments and adjusts the theme,
 * title, button text and delete icon. onViewClicked turns taps into create, update or delete calls
 * on the PortfolioPresenter. The presenter answers through the AddAssetView callbacks, which close
 * the host activity; a result with a portfolio id is first broadcast through ListenerHub, and a
 * result without one leaves the screen open.
 */
package com.fenlezo.androidapp.app.investment.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import api.ApiResult;

import app.callback.ListenerHub;
import app.investment.callback.AddAssetView;
import app.util.ClickThrottle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.fenlezo.androidapp.app.investment.model.AddModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.view.DeleteConfirmDialog;
import com.telbetra.common.widget.ClearEditText;
import com.xiandanxiaohai.AndroidBybt.R;

import portfolio.PortfolioPresenter;

public class EditorNameFragment extends BaseFragment<PortfolioPresenter> implements AddAssetView {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.tv_titles)
    TextView tv_titles;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;

    Unbinder unbinder;
    @BindView(R.id.et_text)
    ClearEditText etText;
    /**
     * Both are set from the arguments in initData. type decides between create and update in
     * onViewClicked, and id names the portfolio to update or delete.
     */
    private String type;
    private String id;

    /**
     * The values go into the arguments Bundle so they survive the fragment being recreated;
     * initData reads them back under the same keys.
     */
    public static EditorNameFragment newInstance(String name, String type, String id) {
        Bundle bundle = new Bundle();
        EditorNameFragment editorNameFragment = new EditorNameFragment();
        bundle.putString("name", name);
        bundle.putString("type", type);
        bundle.putString("id", id);
        editorNameFragment.setArguments(bundle);
        return editorNameFragment;
    }

    @Override
    public void showAddResult(AddModel model) {
        // With an empty or null portfolio id, nothing is broadcast and the screen stays open.
        // Otherwise id, name and emoji are broadcast with false as the last flag, and the host
        // activity closes.
        if (!TextUtils.isEmpty(model.getPortfolioId())) {
            ListenerHub.notifyFormSubmit(model.getPortfolioId().toString(), model.getPortfolioName().toString(), model.getEmoji().toString(), false);
            getActivity().finish();
        }
    }

    /**
     * Errors and progress reports both just close the host activity; neither shows anything to the
     * user here.
     */
    @Override
    public void showAddError(ApiResult error) {
        getActivity().finish();
    }

    @Override
    public void showAddProgress(ApiResult progress) {
        getActivity().finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_editor_name;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills the @BindView fields and wires onViewClicked for the three clickable
        // views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        try {
            // Night mode picks the _n icon and button resources; the other branch uses the _w
            // variants.
            if (MyApplication.isNightMode) {
                ivReturn.setImageResource(R.mipmap.return_icon_n);
                btn_submit.setBackgroundResource(R.drawable.shape_add_more_n);
                btn_submit.setTextColor(getResources().getColor(R.color.OOO));
                iv_delete.setImageResource(R.mipmap.delete_icon);
            } else {
                ivReturn.setImageResource(R.mipmap.return_icon);
                btn_submit.setTextColor(getResources().getColor(R.color.fff));
                btn_submit.setBackgroundResource(R.drawable.shape_add_more_w);
                iv_delete.setImageResource(R.mipmap.delete_icon_w);
            }
            // getArguments() is null if the fragment was not made through newInstance. That case,
            // or a null id or type, throws in the lines below, and the catch skips the rest of the
            // setup.
            Bundle bundle = getArguments();
            String name = bundle.getString("name");
            id = bundle.getString("id");
            type = bundle.getString("type");
            if (!TextUtils.isEmpty(name)) {
                etText.setText(name);
            }
            // The caret goes to the end of a prefilled name, so the name "Growth" puts it at 6.
            // With no name it goes to 0.
            if (TextUtils.isEmpty(name)) {
                etText.setSelection(0);
            } else {
                etText.setSelection(name.length());
            }
            // The delete icon is hidden for id "0" and for any creation. The add button passes id
            // "" with type "create", so a new portfolio never shows it.
            if (id.equals("0") || type.equals("create")) {
                iv_delete.setVisibility(View.GONE);
            }
            // Only "create" gets the new-portfolio wording; every other type, including "update",
            // gets the edit wording.
            if (type.equals("create")) {
                btn_submit.setText(getResources().getText(R.string.CreateProtfolio));
                tv_titles.setText(getResources().getText(R.string.NewProtfolio));
            } else {
                btn_submit.setText(getResources().getText(R.string.Completed));
                tv_titles.setText(getResources().getText(R.string.EditProtfolio));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_return, R.id.btn_submit, R.id.iv_delete})
    @Optional
    public void onViewClicked(View view) {
        try {
            // When ClickThrottle reports a repeat for this view id, the tap is ignored.
            if (ClickThrottle.isRepeatTimed(view.getId())) {
                return;
            }
            switch (view.getId()) {
                case R.id.iv_return:
                    getActivity().finish();
                    break;
                case R.id.btn_submit:
                    // Surrounding spaces are trimmed, so a name made only of spaces counts as
                    // empty and shows the toast instead of calling the presenter.
                    String name = etText.getText().toString().trim();
                    if (name.isEmpty()) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.cannot_be_empty), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only "update" renames by id; any other type creates a new portfolio from
                    // just the name.
                    if (type.equals("update")) {
                        presenter.updatePortfolio(name, id);
                    } else {
                        presenter.createPortfolio(name);
                    }
                    break;
                case R.id.iv_delete:
                    new DeleteConfirmDialog(getActivity(), R.style.dialog, new DeleteConfirmDialog.ResultListener() {
                        @Override
                        public void onResult(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                try {
                                    presenter.deletePortfolio(id);
                                    // the deleted portfolio was the selected one: fall back to the overview
                                    if (userInfo.getSelectedPortfolioId().equals(id)) {
                                        // "0" is the id of the overview entry, the same id for
                                        // which the delete icon is hidden.
                                        userInfo.setSelectedPortfolioId("0");
                                        ListenerHub.notifyFormSubmit("0", getResources().getString(R.string.Overview), "", false);
                                    }
                                    getActivity().finish();
                                    dialog.dismiss();
                                } catch (Exception e) {
                                    // A failure before dismiss() skips the remaining steps and is
                                    // rethrown wrapped in a RuntimeException.
                                    throw new RuntimeException(e);
                                }
                            }
                        }
                    }).show();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected PortfolioPresenter createPresenter(PortfolioPresenter presenter) {
        return new PortfolioPresenter();
    }
}
