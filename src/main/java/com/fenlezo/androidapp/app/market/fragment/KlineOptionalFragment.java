/*
 * Shows the user's favourite tickers, or a login prompt in place of the list when the user is
 * logged out. While the fragment is visible, refreshRunnable asks the presenter for the favourites
 * every 10 seconds on the main thread. Each result arrives in setKlineCoinTickers, which marks
 * prices as up, down or unchanged against a copy of the previous result and fills the adapter.
 * Tapping a row packs the ticker into a KlineRequestModel and sends it through ListenerHub as a
 * request or a refresh, chosen by the type argument. The hosting activity is then finished.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.callback.KlineOptionalView;
import app.callback.ListenerHub;
import com.fenlezo.androidapp.app.market.adapter.KlineCoinTickersAdapter;
import app.market.listener.KlineCoinTickersView;
import com.fenlezo.androidapp.app.market.model.KlineCoinTickersModel;
import com.fenlezo.androidapp.app.market.model.KlineRequestModel;
import app.market.presenter.KlinePresenter;
import com.fenlezo.androidapp.app.user.activity.UserActivity;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

public class KlineOptionalFragment extends BaseFragment<KlinePresenter> implements KlineCoinTickersView, KlineOptionalView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private KlineCoinTickersAdapter adapter;
    Unbinder unbinder;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.tv_noFavorite)
    TextView tvNoFavorite;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    private List<KlineCoinTickersModel> tickers = new ArrayList<>();
    /**
     * Separate copy of the last result, used only for price comparison, so clearing or replacing
     * tickers does not empty it.
     */
    private List<KlineCoinTickersModel> previousTickers;
    private String backgroundColor;
    /**
     * Bound to the main looper, so refreshRunnable and the loads it starts run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Tickers whose upper-cased originalSymbol does not contain this value are left out of the
     * compared list.
     */
    private String keyword = "";
    /**
     * Compared with "activity" on a row tap to choose which ListenerHub notification is sent.
     */
    private String type;

    // reloads the favorites every 10 seconds while the user is logged in
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Rescheduling before the load keeps the 10-second chain alive even if the load
                // throws. The chain stops only when removeCallbacks runs on hide or destroy.
                handler.postDelayed(this, 10 * 1000);
                if (userInfo != null) {
                    if (userInfo.isLoggedIn()) {
                        presenter.loadTickerCollect();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Shows the list and starts a load when the user is logged in; otherwise it hides the list
     * behind the login layout.
     */
    private void updateLoginState() {
        if (userInfo.isLoggedIn()) {
            presenter.loadTickerCollect();
            rlLogin.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            rlLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The type stored here is read in initData and later decides which notification a row tap
     * sends.
     */
    public static KlineOptionalFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        KlineOptionalFragment fragment = new KlineOptionalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called with each favourites result. The no-favourites text appears only for a non-null empty
     * list.
     */
    @Override
    public void setKlineCoinTickers(List<KlineCoinTickersModel> tickers) {
        this.tickers.clear();
        this.tickers = tickers;
        tvNoFavorite.setVisibility(View.GONE);
        try {
            if (tickers != null && tickers.size() == 0) {
                tvNoFavorite.setVisibility(View.VISIBLE);
            }
            // Entries are paired by index with the previous result, so both must hold the same
            // tickers in the same order. If the new list is longer, get(i) throws and the outer
            // catch skips the adapter update, the snapshot and the click listener. Example: 101
            // against 100 sets compare 1, 99 sets 2, and 100 sets 0.
            if (previousTickers != null && previousTickers.size() > 0) {
                List<KlineCoinTickersModel> list = new ArrayList<>();

                for (int i = 0; i < this.tickers.size(); i++) {
                    if (this.tickers.get(i).getOriginalSymbol().toUpperCase().contains(keyword)) {
                        if (this.tickers.get(i).getPrice() > previousTickers.get(i).getPrice()) {
                            this.tickers.get(i).setCompare(1);
                        } else if (this.tickers.get(i).getPrice() < previousTickers.get(i).getPrice()) {
                            this.tickers.get(i).setCompare(2);
                        } else {
                            this.tickers.get(i).setCompare(0);
                        }
                        list.add(this.tickers.get(i));
                    }
                }
                adapter.setList(list);
            } else {
                // With no earlier snapshot, the result is shown as it came, with no compare flags
                // set here.
                adapter.setList(tickers);
            }
            // The snapshot comes from the full result rather than the filtered list, so the
            // indexes line up on the next call.
            previousTickers = tickers == null ? null : new ArrayList<>(tickers);
            // A new listener replaces the old one on every result. The tap position is checked
            // against the adapter's current data before the row is read.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapterPara, @NonNull View view, int position) {

                    try {
                        if (adapterPara.getData() != null && adapterPara.getData().size() > position) {
                            KlineCoinTickersModel model = (KlineCoinTickersModel) adapterPara.getData().get(position);
                            // Joins base asset, exchange name, type and quote asset with colons.
                            String optionalId = model.getKLink().getBaseAsset() + ":" + model.getKLink().getExName() + ":" + model.getKLink().getType() + ":" + model.getKLink().getQuoteAsset();
                            KlineRequestModel klineRequestModel = new KlineRequestModel();
                            klineRequestModel.setCoin(model.getSymbol());
                            klineRequestModel.setExName(model.getExchangeName());
                            klineRequestModel.setTicks(model.getTicks());
                            klineRequestModel.setPrice(model.getPrice());
                            klineRequestModel.setContractValCurrency(model.getKLink().getQuoteAsset());
                            klineRequestModel.setOptionalID(optionalId);
                            klineRequestModel.setInstrumentId(model.getKLink().getInstrumentId());
                            klineRequestModel.setType(model.getKLink().getType() + "");
                            klineRequestModel.setLogo(model.getExchangeLogo());

                            // "activity" sends a kline request and any other value a kline
                            // refresh; either way the activity is finished afterwards.
                            if (type.equals("activity")) {
                                ListenerHub.notifyKlineRequest(klineRequestModel);
                            } else {
                                ListenerHub.notifyKlineRefresh(klineRequestModel);
                            }
                            getActivity().finish();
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

    @Override
    protected int getLayoutId() {
        return R.layout.fr_kline_market;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Sets the visibility of the list or the login prompt, and may start a load, before the
        // adapter below is built.
        updateLoginState();
        type = getArguments().getString("type");
        if (MyApplication.isNightMode) {
            backgroundColor = "#23252E";
        } else {
            backgroundColor = "#EBEBEB";
        }
        adapter = new KlineCoinTickersAdapter(getActivity(), false);
        MyGridLayoutManager manager = new MyGridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        ListenerHub.setSettingsListener(this);
    }

    /**
     * Re-checks login after any returned result, including request 666 from the login button, so a
     * fresh login shows and loads the list at once.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        updateLoginState();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Removes any pending refresh so the handler stops running it once the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (handler != null) {
                handler.removeCallbacks(refreshRunnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected KlinePresenter initPresenter(KlinePresenter presenter) {
        return new KlinePresenter();
    }

    /**
     * Visibility drives polling. Becoming visible runs one refresh immediately, which also
     * schedules the next, and becoming hidden removes the pending one.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (isVisibleToUser) {
                refreshRunnable.run();  // 开始轮询
            } else {
                if (handler != null) {
                    handler.removeCallbacks(refreshRunnable);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.login)
    public void onViewClicked() {
        // Opens the login screen for a result, which comes back through onActivityResult.
        startActivityForResult(new Intent(getActivity(), UserActivity.class), 666);
    }
}
