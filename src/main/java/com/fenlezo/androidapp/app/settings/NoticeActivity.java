/*
 * Lists the user's price alerts grouped by symbol: each row of the outer list shows one symbol and
 * holds a nested list of that symbol's alerts. onResume and pull-to-refresh ask
 * PriceAlertPresenter for the list. Its showTargetPrices callback switches between the list and
 * the empty-state views and refills BaseTargetPriceAdapter, while showAllMarkets caches the market
 * prices used when adding an alert for a listed symbol. The title's right button toggles edit
 * mode, which shows delete icons in place of the add button. Deleting a whole symbol removes its
 * row at once, while deleting one alert reloads the list through the deleteTargetPrice callback,
 * and each alert's switch posts its id to the server and flips back with a toast if the update is
 * refused or fails.
 */
package com.fenlezo.androidapp.app.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.fenlezo.androidapp.app.market.model.AllMarketsModel;
import com.fenlezo.androidapp.app.settings.adapter.ListTargetPriceAdapter;
import com.fenlezo.androidapp.app.settings.fragment.AlarmCoinActivity;
import com.fenlezo.androidapp.app.settings.fragment.AlarmSettingActivity;
import com.fenlezo.androidapp.app.settings.model.TargetPriceV2ListModel;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.telbetra.common.widget.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import okhttp3.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.presenter.PriceAlertPresenter;
import app.view.AllMarketsView;
import app.view.TargetPriceView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import config.StringKeys;

import api.ApiResult;
import app.util.ClickThrottle;
import app.util.EventTracker;
import app.util.NumberFormatUtils;

public class NoticeActivity extends BaseActivity<PriceAlertPresenter> implements TargetPriceView, AllMarketsView {


    /**
     * Bound with an optional lookup, so it stays null if the inflated layout lacks
     * R.id.refreshLayout.
     */
    @Nullable
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_Create)
    TextView tvCreate;
    @BindView(R.id.ll_empty)
    RelativeLayout llEmpty;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.btn_notice)
    TextView btnNotice;
    /**
     * Request helper obtained in initViews; the inner adapter sends each switch update through it.
     */
    private EventTracker httpClient;

    /**
     * Hex divider colour picked by night mode in initViews and parsed in setupRecyclerView, so it
     * has to be set before that call.
     */
    private String rowColor;

    private BaseTargetPriceAdapter targetPriceAdapter;
    /**
     * Add-button icon chosen by night mode in initViews and applied to ivAdd there.
     */
    private int addIconRes;
    private int deleteIcon;

    /**
     * Market list from showAllMarkets; it is null until that callback arrives, and while it is
     * null the add-alert path reloads it instead of opening a screen.
     */
    private List<AllMarketsModel> allMarkets;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes alerts created in the screens opened from here appear
        // when the user comes back.
        refreshData();
    }


    /**
     * Every load in this class passes the same "1" and "100" arguments, so resume, refresh and
     * post-delete reloads all fetch the same list.
     */
    private void refreshData() {
        presenter.loadTargetPriceList("1", "100");
    }


    /**
     * Overloads the lifecycle onCreate(Bundle) with a no-argument click handler bound to
     * tv_Create; ClickThrottle drops a tap that repeats too soon, so one burst of taps opens
     * AlarmCoinActivity once.
     */
    @OnClick(R.id.tv_Create)
    public void onCreate() {
        if (ClickThrottle.isRepeatDefault()) {
            return;
        }
        openActivity(AlarmCoinActivity.class);
    }

    /**
     * Same action as onCreate(), bound to the empty-state layout.
     */
    @OnClick(R.id.ll_empty)
    public void onViewClicked() {
        if (ClickThrottle.isRepeatDefault()) {
            return;
        }
        openActivity(AlarmCoinActivity.class);
    }

    /**
     * Inflates activity_notice, the layout that supplies the bound views used in initViews.
     */
    @Override
    protected void initData() {
        setContentView(R.layout.activity_notice);
    }




    // true while the list is not in edit mode
    private boolean notEditing = true;

    /**
     * Presenter callback after deleting a single alert; the message is ignored and the list is
     * reloaded so the deleted alert disappears.
     */
    @Override
    public void deleteTargetPrice(String message) {
        presenter.loadTargetPriceList("1", "100");
    }

    @Override
    public void updateTargetPrice(String message) {
        // Concatenating with "" shows a null message as the text null. revertSwitch also routes
        // its error messages here.
        Toast.makeText(this, "" + message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void initViews() {
        httpClient = EventTracker.getInstance(this);

        //获取所有币种
        presenter.loadAllMarkets();

        titleView.setTitle(getResources().getString(R.string.Notice));
        // Night mode picks the add icon, divider colour and back arrow; the same flag also sets
        // the right button colour below and the adapter's icons and text colour.
        if (MyApplication.isNightMode) {
            addIconRes = R.mipmap.add_price_alert_w;
            deleteIcon = R.mipmap.delete_icon;
            rowColor = "#23252E";
            titleView.setIvBackImg(R.mipmap.return_icon_n);
        } else {
            addIconRes = R.mipmap.add_notification_w;
            deleteIcon = R.mipmap.delete_icon_w;
            rowColor = "#EBEBEB";
            titleView.setIvBackImg(R.mipmap.return_icon);
        }
        ivAdd.setImageResource(addIconRes);

        titleView.setRightButton(getResources().getString(R.string.EditItem), new TitleView.RightClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips only when the adapter is told, which needs a non-empty getData().
                // Tapping with no rows changes nothing.
                if (notEditing) {
                    if (targetPriceAdapter != null && targetPriceAdapter.getData().size() != 0) {
                        targetPriceAdapter.setEditMode(true);
                        notEditing = false;
                    }
                } else {
                    if (targetPriceAdapter != null && targetPriceAdapter.getData().size() != 0) {
                        targetPriceAdapter.setEditMode(false);
                        notEditing = true;
                    }
                }
            }
        });
        titleView.setRightColor(getResources().getColor(MyApplication.isNightMode ? R.color.white : R.color.OOO));

        // Comes after rowColor is assigned because setupRecyclerView parses it for the divider.
        setupRecyclerView();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() { // 下拉刷新回调
            @Override
            public void onRefresh(RefreshLayout layout) {
                presenter.loadTargetPriceList("1", "100");
                // finishRefresh(2000) closes the spinner after a 2000 ms delay even if no result
                // comes back; showTargetPrices also ends it as soon as the list arrives.
                layout.finishRefresh(2000);
            }
        });

    }

    /**
     * Third entry point to AlarmCoinActivity, bound to the button shown only when the list is
     * empty.
     */
    @OnClick(R.id.btn_notice)
    public void onBtnNotice() {
        if (ClickThrottle.isRepeatDefault()) {
            return;
        }
        openActivity(AlarmCoinActivity.class);
    }

    @Override
    public void showTargetPrices(ApiResult<List<TargetPriceV2ListModel>> result, List<TargetPriceV2ListModel> data) {
        // Any exception in this callback, such as from null data, is printed and swallowed, which
        // can leave visibility or the adapter partly updated.
        try {
            // A non-empty list shows the refresh layout and list and hides the empty image and
            // button; an empty list does the reverse.
            if (data.size() != 0) {
                ivNotice.setVisibility(View.GONE);
                btnNotice.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.VISIBLE);
            } else {
                refreshLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                ivNotice.setVisibility(View.VISIBLE);
                btnNotice.setVisibility(View.VISIBLE);
            }
            // setList replaces the adapter's rows, so the previous list is discarded on each load.
            targetPriceAdapter.setList(data);
            targetPriceAdapter.addChildClickViewIds(R.id.iv_delete);
            targetPriceAdapter.addChildClickViewIds(R.id.tv_base_add);
            // The listener is replaced on every load, and the tv_base_add branch reads the
            // adapter's current data.
            targetPriceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    int viewId = view.getId();
                    switch (viewId) {
                        // Removes the row locally right after asking the server to delete all
                        // alerts for its symbol, without waiting for the answer.
                        case R.id.iv_delete:
                            TargetPriceV2ListModel listModel = (TargetPriceV2ListModel) adapter.getData().get(position);
                            presenter.deleteAllTargetPrices(listModel.getSymbol());
                            adapter.removeAt(position);

                            // notifyDataSetChanged rebinds every remaining row so the shortened
                            // list is redrawn in full.
                            adapter.notifyDataSetChanged();
                            break;
                        case R.id.tv_base_add:
                            try {
                                if (ClickThrottle.isRepeatDefault()) {
                                    return;
                                }

                                // Without the market list the tap only starts a reload and
                                // returns, so the user has to tap again once showAllMarkets has
                                // run.
                                if (allMarkets == null) {
                                    // 没有所有交易对
                                    presenter.loadAllMarkets();
                                    return;
                                }
                                // Stays "0" when no market matches the row's symbol.
                                String price = "0";
                                TargetPriceV2ListModel rowModel = (TargetPriceV2ListModel) adapter.getData().get(position);
                                String symbol = rowModel.getSymbol();
                                String symbolLogo = rowModel.getSymbolLogo();
                                // Scans every market; if several share the symbol, the last match
                                // sets the price.
                                for (int i = 0; i < allMarkets.size(); i++) {
                                    if (symbol.equals(allMarkets.get(i).getSymbol())) {

                                        // Prices under 0.0001 use formatUpTo9 and others
                                        // formatUpTo4, e.g. 0.00005 goes through formatUpTo9 and
                                        // 1.5 through formatUpTo4.
                                        price = allMarkets.get(i).getPrice() < 0.0001 ? NumberFormatUtils.formatUpTo9(allMarkets.get(i).getPrice()) : NumberFormatUtils.formatUpTo4(allMarkets.get(i).getPrice());
                                    }
                                }

                                // Opens the alert setup screen for this symbol, passing its logo
                                // URL and the formatted price as string extras.
                                Intent intent = new Intent(NoticeActivity.this, AlarmSettingActivity.class);
                                intent.putExtra("symbol", symbol);
                                intent.putExtra("url", symbolLogo);
                                intent.putExtra("price", price);
                                startActivityForResult(intent, 123);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            break;
                    }
                }
            });

            // Ends the pull-to-refresh spinner as soon as the list is shown.
            refreshLayout.finishRefresh(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAllMarkets(ApiResult<List<AllMarketsModel>> result) {
        // Replaces the cache on each call; a null data field leaves allMarkets null, so add taps
        // keep triggering reloads.
        allMarkets = result.getData();
    }

    @Override
    protected PriceAlertPresenter createPresenter(PriceAlertPresenter presenter) {
        // Ignores the passed presenter and always builds a new one.
        return new PriceAlertPresenter();
    }


    /**
     * One-column grid with a DividerDecoration in rowColor and the value 2; the adapter is created
     * here once and refilled by showTargetPrices.
     */
    private void setupRecyclerView() {
        targetPriceAdapter = new BaseTargetPriceAdapter(this);
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(this, 1);
        recyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(rowColor), 2));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(targetPriceAdapter);
    }

    /**
     * Inner (non-static) so rows can reach the activity's presenter, httpClient, userInfo and
     * targetPriceAdapter. Each item_target_price row shows a symbol and logo and hosts a nested
     * RecyclerView whose ListTargetPriceAdapter lists that symbol's alerts; editMode is shared by
     * all rows.
     */
    public class BaseTargetPriceAdapter extends BaseQuickAdapter<TargetPriceV2ListModel, BaseViewHolder> {

        private Context context;
        /**
         * Reassigned in convert for every row, so it holds the adapter created most recently there, not
         * one per row.
         */
        private ListTargetPriceAdapter nestedAdapter;

        /**
         * Like nestedAdapter, overwritten for every bound row.
         */
        private RecyclerView childRecyclerView;

        /**
         * Read when each row binds and passed to each new nested adapter; changed only by
         * setEditMode.
         */
        private boolean editMode = false;
        private int deleteIconRes;
        private int textColor;

        /**
         * Icon and text colour are set only here from night mode, so a mode change needs a new
         * adapter to take effect.
         */
        public BaseTargetPriceAdapter(Context context) {
            super(R.layout.item_target_price);
            this.context = context;
            if (MyApplication.isNightMode) {//深色模式
                deleteIconRes = R.mipmap.delete_icon;
                textColor = context.getResources().getColor(R.color.fff);

            } else {//白色模式
                deleteIconRes = R.mipmap.delete_icon_w;
                textColor = context.getResources().getColor(R.color.OOO);
            }


        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
            // BaseQuickAdapter's onBindViewHolder runs convert, so after this call nestedAdapter
            // is the one just built for this row and the listener below attaches to it.
            super.onBindViewHolder(holder, position, payloads);
            ((TextView) holder.getView(R.id.tv_base_coin)).setTextColor(textColor);
            ((TextView) holder.getView(R.id.tv_base_add)).setTextColor(textColor);
            ImageView iv_delete = holder.getView(R.id.iv_delete);
            iv_delete.setImageResource(deleteIconRes);

            TextView tv_add = holder.getView(R.id.tv_base_add);
            // Edit mode shows the delete icon and hides the add button; normal mode does the
            // reverse.
            if (editMode) {

                iv_delete.setVisibility(View.VISIBLE);
                tv_add.setVisibility(View.GONE);
            } else {
                iv_delete.setVisibility(View.GONE);
                tv_add.setVisibility(View.VISIBLE);
            }
            nestedAdapter.addChildClickViewIds(R.id.iv_delete);
            nestedAdapter.addChildClickViewIds(R.id.switch_list);
            nestedAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    List<TargetPriceV2ListModel.ListBean> beans = adapter.getData();
                    Switch switchList = view.findViewById(R.id.switch_list);
                    int viewId = view.getId();
                    switch (viewId) {
                        // Deletes one alert by id; the activity's deleteTargetPrice callback then
                        // reloads the whole list.
                        case R.id.iv_delete:
                            presenter.deleteTargetPrice("" + beans.get(position).getId());
                            break;
                        case R.id.switch_list:
                            if (switchList.isChecked()) {
                                switchList.setChecked(true);
                            } else {
                                switchList.setChecked(false);
                            }
                            // Only the alert id is sent, and the switch's checked state is not
                            // part of the request; a failed update turns the switch back.
                            updateTargetPrice("" + beans.get(position).getId(), switchList);
                            break;
                    }

                }
            });
        }


        @Override
        protected void convert(BaseViewHolder helper, TargetPriceV2ListModel item) {

            helper.setText(R.id.tv_base_coin, item.getSymbol());

            // Picasso rejects an empty path string with IllegalArgumentException but accepts null
            // as no image, so an empty logo is mapped to null.
            Picasso.with(context).load(TextUtils.isEmpty(item.getSymbolLogo()) ? null : item.getSymbolLogo()).into((ImageView) helper.getView(R.id.iv_base_icon));

            //列表
            childRecyclerView = (RecyclerView) helper.findView(R.id.base_recyclerView);
            // A new nested adapter is built on each bind with the current editMode and textColor,
            // so rebinding after setEditMode carries the mode into every row.
            nestedAdapter = new ListTargetPriceAdapter(context, item.getList(), editMode, textColor);
            MyGridLayoutManager layoutManager = new MyGridLayoutManager(context, 1);
            childRecyclerView.setLayoutManager(layoutManager);
            childRecyclerView.setAdapter(nestedAdapter);

            nestedAdapter.setNewInstance(item.getList());

        }


        /**
         * Only the nestedAdapter last assigned in convert gets setDeleteMode. It is null until
         * convert has run, and callers only reach here when getData() is non-empty.
         */
        public void setEditMode(boolean editMode) {
            this.editMode = editMode;
            // Schedules a rebind of all outer rows, whose convert then builds nested adapters with
            // the new mode.
            targetPriceAdapter.notifyDataSetChanged();
            nestedAdapter.setDeleteMode(editMode);

            nestedAdapter.notifyDataSetChanged();
        }

        /**
         * Sends only the alert id with the user's token and a key from StringKeys; on success
         * nothing changes, leaving the switch where the user put it.
         */
        private void updateTargetPrice(String id, Switch switchList) {
            HashMap<String, String> params = new HashMap<>();
            params.put("id", id);
            // A refused or failed update turns the switch back and shows the server's message, or
            // the network message, through updateTargetPrice(String).
            httpClient.sendPostRequest("", userInfo.getToken(), StringKeys.getKey(), "https://api.pricefeed.example/coin-community/api/alarm/update/targetPrice", params, new EventTracker.RequestCallback() {
                @Override
                public void onResponse2(Response response, String tag) throws IOException {
                    try {
                        // The body is read once as a string and parsed into ApiResult; success
                        // false means the server refused the update.
                        ApiResult result = new Gson().fromJson(response.body().string(), ApiResult.class);
                        if (!result.success) {
                            revertSwitch(switchList, result.msg);
                        }
                    } catch (Exception e) {
                        // An answer that cannot be read confirms nothing either.
                        revertSwitch(switchList, getString(R.string.network_un));
                    }
                }

                @Override
                public void onFailure2(IOException e) {
                    revertSwitch(switchList, getString(R.string.network_un));
                }
            });
        }

        /**
         * Flips the switch from its current state, e.g. a switch the user turned on goes back off,
         * and posts this with the toast to the main thread because the request callbacks may run
         * on another thread.
         */
        private void revertSwitch(Switch switchList, String message) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switchList.setChecked(!switchList.isChecked());
                    // The NoticeActivity.this qualifier is needed because the adapter's own
                    // updateTargetPrice(String, Switch) hides the activity's method of that name.
                    NoticeActivity.this.updateTargetPrice(message);
                }
            });
        }


    }


}
