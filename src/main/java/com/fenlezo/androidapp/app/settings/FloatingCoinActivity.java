/*
 * Lists the user's collected coins and refreshes that list every six seconds while the screen is
 * in the foreground and the user is logged in. The presenter loads the list and hands it to
 * showKlineCoinTickers, which fills the adapter and wires each row's delete button. A footer row
 * opens PopCollectionExActivity to add coins, or asks the user to log in first. A login started
 * with request code 666 reopens that add screen when the user returns logged in. ListenerHub
 * queries also trigger a refresh until onDestroy unregisters this activity.
 */
package com.fenlezo.androidapp.app.settings;


import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.callback.ListenerHub;
import app.callback.QueryCallback;
import com.fenlezo.androidapp.app.market.adapter.CoinTickersAdapter;
import com.fenlezo.androidapp.app.market.model.KlineCoinTickersModel;
import app.presenter.OpenInterestPresenter;
import com.fenlezo.androidapp.app.settings.fragment.PopCollectionExActivity;
import com.fenlezo.androidapp.app.user.activity.UserActivity;
import app.util.ClickThrottle;
import app.view.KlineCoinView;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.List;

/**
 * 悬浮币种
 * 自选
 */

public class FloatingCoinActivity extends BaseActivity<OpenInterestPresenter> implements KlineCoinView, QueryCallback {

    @BindView(R.id.recyclerView)
    @Nullable
    RecyclerView recyclerView;
    private CoinTickersAdapter coinTickersAdapter;
    private int textColor;
    private String dividerColor;
    /**
     * Bound to the main looper, so refreshTask and the adapter updates it triggers run on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Reschedules itself before checking login, so the six-second loop keeps running while logged
     * out and refreshes only when logged in. onResume starts it immediately, and onPause removes
     * the pending post.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 6000);
            if (userInfo.isLoggedIn()) {
                refreshData();
            }
        }
    };

    /**
     * Uses request code 666, the only code onActivityResult acts on.
     */
    private void startActivityByClass(Class aClass) {
        startActivityForResult(new Intent(FloatingCoinActivity.this, aClass), 666);
    }

    private void startActivityByClassForResult(Class aClass, int requestCode) {
        startActivityForResult(new Intent(FloatingCoinActivity.this, aClass), requestCode);
    }

    private void refreshData() {
        // Asks the presenter to load the list and then to cache it, in that order, on every
        // refresh.
        presenter.loadSymbolCollectList();
        presenter.cacheSymbolCollectList();
    }

    @Override
    public void onQuery(String param) {
        refreshData();
    }

    @Override
    protected void initViews() {
        try {
            ListenerHub.setQueryListener(this);
            titleView.setTitle(R.string.Currency_screening);
            if (MyApplication.isNightMode) {
                dividerColor = "#23252E";
                textColor = getResources().getColor(R.color.fff);
                titleView.setIvBackImg(R.mipmap.return_icon_n);
            } else {
                dividerColor = "#EBEBEB";
                textColor = getResources().getColor(R.color.OOO);
                titleView.setIvBackImg(R.mipmap.return_icon);
            }
            coinTickersAdapter = new CoinTickersAdapter(this, true);
            MyGridLayoutManager myGridLayoutManager = new MyGridLayoutManager(this, 1);
            recyclerView.setLayoutManager(myGridLayoutManager);
            DividerDecoration decor = new DividerDecoration(Color.parseColor(dividerColor), 1);
            recyclerView.addItemDecoration(decor);
            decor.setDrawLastDivider(false);
            recyclerView.setAdapter(coinTickersAdapter);
            View view = View.inflate(this, R.layout.view_add_optional, null);
            RelativeLayout rlAddFavorites = view.findViewById(R.id.rl_AddFavorites);
            TextView tv_AddFavorites = view.findViewById(R.id.tv_AddFavorites);
            tv_AddFavorites.setTextColor(textColor);
            if (MyApplication.isNightMode) {
                tv_AddFavorites.setBackgroundResource(R.drawable.shape_add_more_n);
                tv_AddFavorites.setTextColor(getResources().getColor(R.color.OOO));
            } else {
                tv_AddFavorites.setTextColor(getResources().getColor(R.color.fff));
                tv_AddFavorites.setBackgroundResource(R.drawable.shape_add_more_w);
            }
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            coinTickersAdapter.addFooterView(view);
            coinTickersAdapter.setFooterWithEmptyEnable(true);
            rlAddFavorites.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickThrottle.isRepeatTimed(view.getId())) {
                        return;
                    }
                    // Logged-in users go straight to the add screen. Otherwise they log in with
                    // code 666, and onActivityResult continues to the add screen if the login
                    // succeeded.
                    if (userInfo.isLoggedIn()) {
                        Intent intent = new Intent(FloatingCoinActivity.this, PopCollectionExActivity.class);
                        startActivity(intent);
                    } else {
                        startActivityByClass(UserActivity.class);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 666 is handled. The delete path logs in with code 111, so returning from that
        // login does not open the add screen.
        if (requestCode == 666) {
            if (userInfo.isLoggedIn()) {
                startActivity(new Intent(FloatingCoinActivity.this, PopCollectionExActivity.class));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (handler != null) {
                handler.removeCallbacks(refreshTask);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the query listener before super.onDestroy, so later queries no longer reach
        // this activity.
        ListenerHub.clearQueryListener(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Runs the task once right away, which also schedules the next run six seconds later.
            refreshTask.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_floating_window);
    }

    @Override
    protected OpenInterestPresenter createPresenter(OpenInterestPresenter presenter) {
        return new OpenInterestPresenter();
    }

    @Override
    public void showKlineCoinTickers(List<KlineCoinTickersModel> dataList) {
        try {
            coinTickersAdapter.setList(dataList);
            coinTickersAdapter.addChildClickViewIds(R.id.rl_delete);
            coinTickersAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    try {
                        // Ignores rows with an empty symbol or base asset. The key joins base
                        // asset, exchange name, type and quote asset with colons, for example
                        // "ABC:ex:spot:XYZ". When logged in, it sends the symbol and key to the
                        // presenter and removes the row at once, without waiting for a reply. When
                        // logged out, it asks for login with code 111.
                        KlineCoinTickersModel coinTickersModel = (KlineCoinTickersModel) adapter.getData().get(position);
                        if (!TextUtils.isEmpty(coinTickersModel.getSymbol())) {
                            if (!TextUtils.isEmpty(coinTickersModel.getKLink().getBaseAsset())) {
                                String klinekey = coinTickersModel.getKLink().getBaseAsset() + ":" + coinTickersModel.getKLink().getExName() + ":" + coinTickersModel.getKLink().getType() + ":" + coinTickersModel.getKLink().getQuoteAsset();
                                if (userInfo.isLoggedIn()) {
                                    presenter.collectSymbol(coinTickersModel.getSymbol(), klinekey);
                                    coinTickersAdapter.removeAt(position);
                                } else {
                                    FloatingCoinActivity.this.startActivityByClassForResult(UserActivity.class, 111);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
