/*
 * Runs the settings screen and a floating overlay that shows live market lists on top of other
 * apps. initData registers this fragment with ListenerHub, builds the overlay through
 * setupPopView, styles the settings rows and starts LongRunningService. After that, presenter and
 * hub callbacks push coin tickers, price windows and long/short lists into three adapters. Coin
 * and price lists are compared with the previous list so rows can show a rise or a fall. The
 * overlay and the service depend on the login flag in appPreferences: while logged out,
 * refreshLoginState switches the floating-window preference off and hides the overlay. Settings
 * rows open other activities, and results with request code 666 refresh the login display.
 */
package com.fenlezo.androidapp.app.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlezo.androidapp.MainActivity;
import com.fenlezo.androidapp.app.data.fragment.HistoryReminderActivity;
import com.fenlezo.androidapp.app.investment.fragment.InvestmentHomeActivity;
import com.fenlezo.androidapp.app.market.model.KlineCoinTickersModel;
import com.fenlezo.androidapp.app.settings.adapter.PopCoinsAdapter;
import com.fenlezo.androidapp.app.settings.adapter.PopLsAdapter;
import com.fenlezo.androidapp.app.settings.adapter.PopPriceAdapter;
import com.fenlezo.androidapp.app.settings.dialog.LogOutDialog;
import com.fenlezo.androidapp.app.settings.dialog.ShareDialog;
import com.fenlezo.androidapp.app.settings.fragment.LanguageActivity;
import com.fenlezo.androidapp.app.settings.fragment.OtherSettingActivity;
import com.fenlezo.androidapp.app.settings.fragment.ThemeActivity;
import com.fenlezo.androidapp.app.settings.model.PopLongsShortModel;
import com.fenlezo.androidapp.app.settings.model.UserModel;
import com.fenlezo.androidapp.app.settings.model.WindowPriceModel;
import com.fenlezo.androidapp.app.user.activity.UserActivity;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.LongRunningService;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.view.CommonValueItemView;
import com.fenlezo.androidapp.view.GradeDialog;
import com.fenlezo.androidapp.view.MyLinearLayout;
import com.fenlezo.androidapp.view.NightModeManager;
import com.xiandanxiaohai.AndroidBybt.R;
import com.yhao.floatwindow.FloatWindow;

import api.ApiResult;

import app.callback.ExpandCallback;
import app.callback.FlagCallback;
import app.callback.IndexJumpCallback;
import app.callback.KlineDataCallback;
import app.callback.ListenerHub;
import app.callback.PanelCallback;
import app.callback.ToggleCallback;
import app.callback.UserCallback;

import com.yhao.floatwindow.MoveType;
import com.yhao.floatwindow.ViewStateListener;

import app.presenter.OpenInterestPresenter;

import app.util.ClickThrottle;
import app.util.EmailMasker;
import app.util.ReviewHelper;
import app.util.ScreenUtils;
import app.util.ServiceUtils;

import app.view.DataLoadView;
import app.view.KlineCoinView;
import app.view.PopLongsShortView;
import app.view.WindowPriceView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements many callback interfaces so the presenter and ListenerHub can deliver data and
 * setting changes straight to it. Most callbacks catch exceptions and only print them, so a failed
 * view update is logged and the screen keeps running.
 */
public class SettingsFragment extends BaseFragment<OpenInterestPresenter> implements WindowPriceView, FlagCallback, ToggleCallback, KlineDataCallback, ExpandCallback, DataLoadView, PanelCallback, KlineCoinView, PopLongsShortView, IndexJumpCallback, UserCallback {
    @BindView(R.id.btnLogout)
    @Nullable
    CommonValueItemView btnLogout;
    /**
     * Both dialogs are created with the fragment and reused on every tap of the share or logout
     * row.
     */
    private LogOutDialog logOutDialog = new LogOutDialog();
    private ShareDialog shareDialog = new ShareDialog();
    @BindView(R.id.iv_advertisements)
    @Nullable
    ImageView ivAdvertisement;
    @BindView(R.id.tv_language)
    @Nullable
    CommonValueItemView tvLanguage;
    @BindView(R.id.tv_score)
    @Nullable
    CommonValueItemView tvScore;
    @BindView(R.id.tv_share)
    @Nullable
    CommonValueItemView tvShare;
    @BindView(R.id.tv_alerts)
    @Nullable
    CommonValueItemView tv_alerts;
    @BindView(R.id.tv_appearance)
    @Nullable
    CommonValueItemView tvAppearance;
    @BindView(R.id.tv_FloatingWindow)
    @Nullable
    CommonValueItemView tvFloatingWindow;
    @BindView(R.id.tv_logon)
    @Nullable
    TextView tv_logon;
    @BindView(R.id.tv_Investment)
    @Nullable
    TextView tv_Investment;
    @BindView(R.id.tv_otherSetting)
    @Nullable
    CommonValueItemView tvOtherSetting;
    @BindView(R.id.tv_Historical)
    @Nullable
    CommonValueItemView tvhistorical;
    @BindView(R.id.iv_img)
    @Nullable
    ImageView iv_img;

    /**
     * Holds coin rows after price comparison. updateCoinList clears and refills it whenever the
     * previous list has the same size as the new one.
     */
    private List<KlineCoinTickersModel> coinList = new ArrayList<>();

    /**
     * Previous coin list. updateCoinList compares prices with it index by index, then replaces it
     * with the incoming list.
     */
    private List<KlineCoinTickersModel> lastCoinList;

    private ImageView ivPop;
    private LinearLayout disconnectedLayout;

    private RelativeLayout rlLayout;
    private PopCoinsAdapter popCoinsAdapter;

    private PopLsAdapter popLsAdapter;
    private RecyclerView rvPopLs;

    private PopPriceAdapter popPriceAdapter;
    private RecyclerView rvPopPrice;
    private RecyclerView rvPopCoins;
    private View popView;

    private MyLinearLayout llLayout;
    /**
     * Pixels of the overlay left on screen when it is hidden at the right edge; setupPopView sets
     * it to 20 dp.
     */
    private int popMarginPx;

    @BindView(R.id.tv_email)
    @Nullable
    TextView tv_email;

    @BindView(R.id.ll_login)
    @Nullable
    LinearLayout llLogin;

    private String tag = "SettingsFragment";
    private ImageView ivShow;
    /**
     * Arrow images for the show button: right when the hidden window sits at x 0, left when it was
     * moved to the right edge.
     */
    private int arrowLeftRes;
    private int arrowRightRes;
    /**
     * Read once in setupPopView and used only to place the hidden window at the right edge.
     */
    private int screenWidth;
    /**
     * Counterpart of coinList for updateWindowPrices: price rows after comparison with the
     * previous list.
     */
    private List<WindowPriceModel> windowPriceList = new ArrayList<>();
    private int titleColor;
    private NightModeManager nightModeManager;

    private String eventName = "me";

    //是否隐藏弹窗
    private boolean popHidden = false;

    /**
     * Lock setting from the hub. True pins the overlay in place and false lets it slide again; see
     * updateFloatWindowState.
     */
    @Override
    public void onEnabledChanged(boolean isEnable) {
        updateFloatWindowState(isEnable);
    }

    /**
     * Data type of the overlay changed. The visible lists are swapped first. The service this
     * fragment started is stopped, then started again if the floating-window preference is still
     * on, so it receives the new type in its "type" extra.
     */
    @Override
    public void onIndexChanged(int index) {
        try {
            switchPopList(index);

            //关闭服务
            if (serviceIntent != null) {
                getActivity().stopService(serviceIntent);
            }

            //开启服务
            if (appPreferences.isFloatingWindow()) {
                startLongRunningService();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //退出登录
    @Override
    public void onFlagChanged(boolean flag) {
        // Logout confirmed; the flag value is not read. Clearing uid, token and the login flag
        // first makes refreshLoginState take its logged-out branch, which also switches off the
        // floating-window preference and hides the overlay.
        appPreferences.setUid("");
        appPreferences.setToken("");
        appPreferences.setLogin(false);
        refreshLoginState();
    }

    /**
     * Only the login display is refreshed; the UserModel itself is not read here.
     */
    @Override
    public void onUserUpdated(UserModel userModel) {
        refreshLoginState();
    }

    @Override
    public void onSettingsReset() {
        refreshLoginState();
    }

    /**
     * Counts starts only when flag is true in test mode. The review dialog appears when the stored
     * count is exactly 3, 50 or 100 before the increment. For example, a stored 50 shows the
     * dialog and then saves 51, while 51 saves 52 with no dialog.
     */
    @Override
    public void onToggle(boolean flag) {
        try {
            if (flag && MyApplication.isTestMode) {
                int numberStarts = appPreferences.getNumberStarts();
                if (numberStarts == 3 || numberStarts == 50 || numberStarts == 100) {
                    showReviewDialog();
                }
                appPreferences.setNumberStarts(numberStarts + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the rating dialog and reacts only to a good result. "Feedback" opens the link from
     * resources, "starReview" asks for an in-app review, and any good result dismisses the dialog.
     * For a result that is not good, this code does not dismiss it.
     */
    private void showReviewDialog() {
        GradeDialog gradeDialog = new GradeDialog(getActivity(), R.style.dialog, new GradeDialog.GradeListener() {
            @Override
            public void onResult(Dialog dialog, boolean isGoodType, String type) {
                if (isGoodType) {
                    switch (type) {
                        case "Feedback":
                            openTwitter();
                            break;
                        case "starReview":
                            try {
                                // Setting the count to 101 puts it past every threshold in
                                // onToggle, so the dialog is not shown again by that check.
                                appPreferences.setNumberStarts(101);
                                ReviewHelper.requestReview(getActivity());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                    dialog.dismiss();
                }
            }
        });
        gradeDialog.show();
    }

    /**
     * Font-size index from the panel: 0, 1 or 2, as handled by updatePopWidth. It resizes the
     * overlay, passes the index to all three adapters and saves it, so setupPopView uses it on the
     * next build.
     */
    @Override
    public void onPanelIndex(int index) {
        updatePopWidth(index);
        popCoinsAdapter.setDisplayMode(index);
        popCoinsAdapter.notifyDataSetChanged();

        popLsAdapter.setTextSizeType(index);
        popLsAdapter.notifyDataSetChanged();

        popPriceAdapter.setDisplayMode(index);
        popPriceAdapter.notifyDataSetChanged();

        appPreferences.setPopFontSize(index);
    }

    /**
     * Sets the overlay background alpha, where 0 is transparent and 255 is opaque for a Drawable.
     * showFloatWindow already mutated this drawable, so the change stays on the overlay. The value
     * is saved for the next build.
     */
    @Override
    public void onSelectionIndex(int index) {
        llLayout.getBackground().setAlpha(index);
        appPreferences.setPopAlpha(index);
    }

    /**
     * Registers this fragment with ListenerHub for six roles; the panel role is added in
     * setupPopView. It then picks night or day images, starts the service, fills the language row,
     * builds the overlay and styles the rows.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ListenerHub.setFlagListener(this);
        ListenerHub.setUserListener(this);
        ListenerHub.setToggleListener(this);
        ListenerHub.setExpandListener(this);
        ListenerHub.setKlineDataListener(this);
        ListenerHub.setIndexJumpListener(this);

        if (MyApplication.isNightMode) {
            iv_img.setImageResource(R.mipmap.coinglas_n);
            tv_Investment.setBackgroundResource(R.drawable.shape_fr_rv_bg_n);
        } else {
            iv_img.setImageResource(R.mipmap.fenlezo_me_w);
            tv_Investment.setBackgroundResource(R.drawable.shape_fr_rv_bg);
        }

        startLongRunningService();
        // The rating row is shown only in test mode, the same mode in which onToggle counts
        // starts.
        if (!MyApplication.isTestMode) {
            tvScore.setVisibility(View.GONE);
        }

        //当前语言类型
        String language = appPreferences.getLanguage();
        // Any stored code not matched in the chain below shows English.
        String languageStr = "English";
        if (language.equals("CN")) {
            languageStr = "简体中文";
        } else if (language.equals("JP")) {
            languageStr = "日本語";
        } else if (language.equals("TW")) {
            languageStr = "繁體中文";
        } else if (language.equals("KR")) {
            languageStr = "한국의";
        } else if (language.equals("RU")) {
            languageStr = "Русский";
        } else if (language.equals("DE")) {
            languageStr = "Deutsch";
        } else if (language.equals("TR")) {
            languageStr = "Türkçe";
        } else if (language.equals("VN")) {
            languageStr = "Tiếng Việt";
        } else if (language.equals("ES")) {
            languageStr = "Español";
        } else if (language.equals("NL")) {
            languageStr = "Nederlands";
        } else if (language.equals("PT")) {
            languageStr = "Português";
        } else if (language.equals("FR")) {
            languageStr = "Français";
        } else if (language.equals("ID")) {
            languageStr = "Bahasa Indonesia";
        }
        tvLanguage.setValue(languageStr);

        setupPopView();

        // The title color is white in night mode and black otherwise, and it is applied to every
        // row below.
        nightModeManager = NightModeManager.getInstance();
        if (nightModeManager.isNightMode()) {
            tvAppearance.setRigthImg(getResources().getDrawable(R.mipmap.floating_window_on));
            titleColor = Color.parseColor("#FFFFFF");
        } else {
            tvAppearance.setRigthImg(getResources().getDrawable(R.mipmap.floating_window_off));
            titleColor = Color.parseColor("#000000");
        }

        // The rows are @Nullable bindings. A null one would throw here; the catch stops that from
        // ending initData, but rows after it stay unstyled.
        try {
            tvAppearance.setTitleColor(titleColor);
            tvAppearance.setIvResource(R.mipmap.symo);
            tvLanguage.setTitleColor(titleColor);
            tvLanguage.setIvResource(R.mipmap.yy);
            tv_email.setTextColor(titleColor);
            tvLanguage.setValueColor(titleColor);
            tvShare.setTitleColor(titleColor);
            tvShare.setIvResource(R.mipmap.fx);
            tvOtherSetting.setTitleColor(titleColor);
            tvOtherSetting.setIvResource(R.mipmap.gdsz);
            tvScore.setTitleColor(titleColor);
            tvScore.setIvResource(R.mipmap.qpf);
            tvhistorical.setTitleColor(titleColor);
            tvhistorical.setIvResource(R.mipmap.lstx);
            tv_alerts.setTitleColor(titleColor);
            tv_alerts.setIvResource(R.mipmap.tx);
            tvFloatingWindow.setTitleColor(titleColor);
            tvFloatingWindow.setIvResource(R.mipmap.xfc);
            btnLogout.setTitleColor(titleColor);
            btnLogout.setIvResource(R.mipmap.tcdl);
            tv_Investment.setTextColor(titleColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel by adding 0.5 before truncating. For
     * example, 20 dp at density 3.0 gives 60.5, stored as 60.
     */
    private int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    //重置浮窗
    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        try {
            // Rebuilds only when logged in, floatWindowOn was true at the last service start and
            // the overlay is showing. The same popView is handed to showFloatWindow, so its
            // adapters and click listeners stay attached.
            if (appPreferences.isLogin() && floatWindowOn && FloatWindow.get().isShowing()) {
                FloatWindow.destroy();
                if (popView != null) {
                    showFloatWindow(popView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code 666 comes from startActivitySafely, so this runs when any of those activities
     * returns, whatever the result code. When a login is now present, a pending popBtc flag
     * collects one symbol and is cleared, so the collection happens once.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 666) {
            refreshLoginState();
            if (appPreferences.isLogin()) {
                if (appPreferences.isPopBtc()) {//收藏btc
                    presenter.collectSymbol("BTC", "BTC:Binance:1:USDT");
                    appPreferences.setPopBtc(false);
                }
            }
        }
    }

    private boolean resumed = false;

    /**
     * Clearing resumed stops setUserVisibleHint from sending the page event while the fragment is
     * paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * Each resume refreshes login state and reloads overlay data when logged in with the overlay
     * on. The adapters re-read their colors, and the service is started if allowed and not already
     * running.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            refreshLoginState();
            if (appPreferences.isLogin() && appPreferences.isFloatingWindow()) {
                loadPopData();
            }

            if (popCoinsAdapter != null) {
                popCoinsAdapter.initColors();
            }

            if (popLsAdapter != null) {
                popLsAdapter.initColors();
            }

            if (popPriceAdapter != null) {
                popPriceAdapter.initColors();
            }

            resumed = true;

            // Sends the page event here only if the fragment is already visible; otherwise
            // setUserVisibleHint sends it when it becomes visible while resumed.
            if (visibleToUser && eventTracker != null) {
                eventTracker.trackPage("me", Boolean.FALSE);
            }

            startLongRunningService();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //更新浮窗状态
    private void updateFloatWindowState(boolean flag) {
        // True locks the overlay: FloatWindow stops moving it, and the disabled layout no longer
        // opens the app on tap. False restores both the tap and sliding.
        if (flag) {
            FloatWindow.with(getActivity().getApplicationContext()).setMoveType(MoveType.inactive);
            llLayout.setEnabled(false);
        } else {
            llLayout.setEnabled(true);
            FloatWindow.with(getActivity().getApplicationContext()).setMoveType(MoveType.slide);
        }
    }

    /**
     * Shows either a greeting with the masked email plus the logout row, or the login entry. The
     * logged-out branch also writes false to the floating-window preference and hides the overlay.
     */
    private void refreshLoginState() {
        try {
            if (appPreferences.isLogin()) {
                tv_email.setVisibility(View.VISIBLE);
                String email = appPreferences.getEmail();
                email = EmailMasker.maskEmail(email);
                tv_email.setText("Hi, " + email);
                llLogin.setVisibility(View.GONE);
                btnLogout.setVisibility(View.VISIBLE);
            } else {
                llLogin.setVisibility(View.VISIBLE);
                tv_email.setVisibility(View.GONE);
                btnLogout.setVisibility(View.GONE);

                appPreferences.setFloatingWindow(false);
                FloatWindow.get().hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each tap is first filtered by ClickThrottle for its view id. The floating-window and
     * investment rows open their screens only when logged in; otherwise they open the login
     * screen.
     */
    @OnClick({R.id.tv_share, R.id.tv_Investment, R.id.tv_language, R.id.tv_FloatingWindow, R.id.tv_alerts, R.id.btnLogout, R.id.tv_otherSetting, R.id.tv_Historical, R.id.tv_appearance, R.id.tv_logon, R.id.tv_score})
    public void onViewClicked(View view) {
        try {
            if (ClickThrottle.isRepeatTimed(view.getId())) {
                return;
            }

            eventName = null;
            switch (view.getId()) {
                case R.id.tv_share://分享
                    shareDialog.showDialog(getActivity());
                    eventName = "me_share";
                    break;
                case R.id.tv_language://语言
                    openActivity(LanguageActivity.class);
                    eventName = "me_language";
                    break;
                case R.id.tv_score://评分
                    // eventName is set after the review call, so if it throws, no event is sent
                    // for this tap.
                    try {
                        ReviewHelper.requestReview(getActivity());
                        eventName = "me_rateapp";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.tv_FloatingWindow://弹窗
                    if (appPreferences.isLogin()) {
                        openActivity(FloatingWindowSettingActivity.class);
                    } else {
                        startActivitySafely(UserActivity.class);
                    }
                    break;
                case R.id.tv_logon://登录
                    startActivitySafely(UserActivity.class);
                    eventName = "me_login";
                    break;
                //投资
                case R.id.tv_Investment:
                    if (appPreferences.isLogin()) {
                        openActivity(InvestmentHomeActivity.class);
                    } else {
                        startActivitySafely(UserActivity.class);
                    }
                    break;
                case R.id.tv_alerts://通知
                    startActivitySafely(AlertsActivity.class);
                    eventName = "me_alert";
                    break;
                case R.id.tv_appearance://外观样式
                    startActivitySafely(ThemeActivity.class);
                    break;
                case R.id.btnLogout://退出登录
                    logOutDialog.show(getActivity());
                    eventName = "me_signout";
                    break;
                case R.id.tv_otherSetting://其他设置
                    openActivity(OtherSettingActivity.class);
                    eventName = "me_moresetting";
                    break;
                case R.id.tv_Historical://历史提醒
                    startActivitySafely(HistoryReminderActivity.class);
                    eventName = "me_historyreminder";
                    break;
            }
            // eventName is a field, cleared before each click. Cases that do not assign it
            // (floating window, investment, appearance) send no event.
            if (eventTracker != null && eventName != null) {
                eventTracker.trackPage(eventName, Boolean.FALSE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every activity opened this way uses request code 666, which onActivityResult treats as a
     * possible login change. Failures to start are only logged.
     */
    private void startActivitySafely(Class c) {
        try {
            startActivityForResult(new Intent(getActivity(), c), 666);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copy of the floating-window preference, taken on each startLongRunningService call;
     * onMultiWindowModeChanged reads this copy.
     */
    private boolean floatWindowOn;

    /**
     * Maps the stored data type to presenter requests: 0 loads collected symbols and user
     * contracts, 1 loads prices descending, 2 loads prices ascending, and any other value loads
     * open interest descending. The list visibility switches at once, before any result arrives.
     */
    private void loadPopData() {
        int type = appPreferences.getFloatingDataType();
        if (type == 0) {
            presenter.loadSymbolCollectList();
            presenter.loadUserContracts();
        } else if (type == 1) {
            presenter.loadPriceWindow("desc");
        } else if (type == 2) {
            presenter.loadPriceWindow("asc");
        } else {
            presenter.loadOiWindow("desc", "oi");
        }
        switchPopList(type);
    }

    /**
     * The generic result is not used; data reaches this fragment through the typed callbacks
     * below.
     */
    @Override
    public void loadData(ApiResult result) {
    }

    /**
     * Shows the disconnected banner. The next successful coin, price or onPopLongShort update
     * hides it again.
     */
    @Override
    public void onKlineReset() {
        try {
            disconnectedLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null clears the coin rows; any other list goes through price comparison in updateCoinList.
     */
    @Override
    public void onCoinTickers(List<KlineCoinTickersModel> list) {
        if (list != null) {
            updateCoinList(list);
        } else {
            popCoinsAdapter.setNewData(null);
        }
    }

    /**
     * Replaces the long/short rows; unlike onPopLongShort, it leaves the disconnected banner as it
     * is.
     */
    @Override
    public void onPopLongShortList(List<PopLongsShortModel> list) {
        popLsAdapter.setNewData(list);
    }

    /**
     * Expanding starts the service when the login and preference checks pass. Collapsing stops it
     * with a fresh intent; stopService matches by component, so this works even when serviceIntent
     * is null.
     */
    @Override
    public void onExpand(boolean isExpand) {
        try {
            if (isExpand) {
                startLongRunningService();
            } else {
                getActivity().stopService(new Intent(getActivity(), LongRunningService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores visibility for onResume. When the fragment becomes visible while already resumed, the
     * page event is sent here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            try {
                if (resumed && eventTracker != null) {
                    eventTracker.trackPage("me", Boolean.FALSE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Set by setUserVisibleHint; onResume reads it to decide whether to send the page event.
     */
    private boolean visibleToUser = false;

    /**
     * Builds the overlay: inflates the pop layout, sizes it from the saved font index and creates
     * three adapters, each with one column and scrolling off. It then shows the lists for the
     * saved data type and hands the view to FloatWindow. updatePopWidth and showFloatWindow rely
     * on ivPop, rlLayout and llLayout being looked up first.
     */
    private void setupPopView() {
        ListenerHub.setPanelListener(this);
        arrowLeftRes = R.mipmap.arrow_left;
        arrowRightRes = R.mipmap.arrow_right;
        // ivHide moves the window to screenWidth - popMarginPx, e.g. 1080 - 55 = 1025.
        screenWidth = ScreenUtils.getScreenWidth(getActivity());
        popView = View.inflate(getActivity(), R.layout.pop, null);

        ivPop = popView.findViewById(R.id.iv_pop);
        disconnectedLayout = popView.findViewById(R.id.tv_disconnected);
        rvPopPrice = popView.findViewById(R.id.rv_pop_price);
        rvPopCoins = popView.findViewById(R.id.rv_pop);
        rvPopLs = popView.findViewById(R.id.rv_pop_ls);
        LinearLayout linearLayout = popView.findViewById(R.id.linearLayout);

        llLayout = popView.findViewById(R.id.ll_layout);
        rlLayout = popView.findViewById(R.id.rl_layout);

        popMarginPx = dpToPx(getActivity(), 20);

        ImageView ivHide = popView.findViewById(R.id.iv_hide);
        ivShow = popView.findViewById(R.id.iv_show);

        int type = appPreferences.getPopFontSize();
        updatePopWidth(type);

        popCoinsAdapter = new PopCoinsAdapter(type, getActivity(), appPreferences.isAbbreviation(), appPreferences.isFloatingUpDown());
        MyGridLayoutManager coinsLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        rvPopCoins.setLayoutManager(coinsLayoutManager);
        rvPopCoins.setAdapter(popCoinsAdapter);
        coinsLayoutManager.setScrollEnabled(false);
        rvPopCoins.setNestedScrollingEnabled(false);
        rvPopCoins.setFocusable(false);
        // One empty model gives the coin list a single placeholder row until the first tickers
        // arrive.
        List tempData = new ArrayList<KlineCoinTickersModel>();
        tempData.add(new KlineCoinTickersModel());
        popCoinsAdapter.setNewData(tempData);

        popLsAdapter = new PopLsAdapter(getActivity(), appPreferences.getLanguage(), type);
        MyGridLayoutManager lsLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        rvPopLs.setLayoutManager(lsLayoutManager);
        rvPopLs.setAdapter(popLsAdapter);
        lsLayoutManager.setScrollEnabled(false);
        rvPopLs.setNestedScrollingEnabled(false);
        rvPopLs.setFocusable(false);

        popPriceAdapter = new PopPriceAdapter(type, getActivity(), appPreferences.isFloatingUpDown());
        MyGridLayoutManager priceLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        rvPopPrice.setLayoutManager(priceLayoutManager);
        rvPopPrice.setAdapter(popPriceAdapter);
        priceLayoutManager.setScrollEnabled(false);
        rvPopPrice.setNestedScrollingEnabled(false);
        rvPopPrice.setFocusable(false);

        // The initial visibility follows the same rule as switchPopList: type 0 shows coins and
        // long/short, and any other type shows prices.
        int dataType = appPreferences.getFloatingDataType();
        if (dataType != 0) {
            rvPopCoins.setVisibility(View.GONE);
            rvPopLs.setVisibility(View.GONE);
        } else {
            rvPopPrice.setVisibility(View.GONE);
        }

        showFloatWindow(popView);

        llLayout.registerView(ivHide);
        llLayout.registerView(ivShow);

        // Tapping the overlay body brings the app's main screen forward, throttled like the
        // settings rows. While the lock is on, the layout is disabled and this does not fire.
        llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickThrottle.isRepeatTimed(v.getId())) {
                    returnToMain();
                }
            }
        });

        // Collapses the overlay to its arrow. At x 0 it stays on the left with a right arrow; at
        // any other x it moves to the right edge with a left arrow, leaving popMarginPx on screen.
        ivHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    popHidden = true;
                    linearLayout.setVisibility(View.GONE);
                    ivHide.setVisibility(View.GONE);
                    ivShow.setVisibility(View.VISIBLE);
                    if (FloatWindow.get().getX() == 0) {
                        ivShow.setImageResource(arrowRightRes);
                    } else {
                        FloatWindow.get().updateX(screenWidth - popMarginPx);
                        ivShow.setImageResource(arrowLeftRes);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Expanding always moves the window to x 0, the left edge, whichever side it was hidden
        // on.
        ivShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    popHidden = false;
                    linearLayout.setVisibility(View.VISIBLE);
                    ivHide.setVisibility(View.VISIBLE);
                    ivShow.setVisibility(View.GONE);
                    FloatWindow.get().updateX(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Width in pixels of the default display, read again on each call; used by updatePopWidth.
     */
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Type 0 shows the coin and long/short lists. Every other type shows only the price list.
     */
    private void switchPopList(int type) {
        if (type != 0) {
            rvPopCoins.setVisibility(View.GONE);
            rvPopLs.setVisibility(View.GONE);
            rvPopPrice.setVisibility(View.VISIBLE);
        } else {
            rvPopPrice.setVisibility(View.GONE);
            rvPopCoins.setVisibility(View.VISIBLE);
            rvPopLs.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Compares each ticker with the entry at the same index of the previous list: 1 when the price
     * rose, 2 when it fell. An equal price keeps whatever compare value the model already holds.
     * For example, old 100.0 and new 101.5 give 1. Comparison runs only when both lists have the
     * same size; otherwise the list is shown unmarked. Either way the new list becomes the
     * baseline and the banner is hidden.
     */
    private void updateCoinList(List<KlineCoinTickersModel> list) {
        try {
            coinList.clear();
            if (lastCoinList != null && lastCoinList.size() == list.size()) {
                for (int i = 0; i < list.size(); i++) {
                    KlineCoinTickersModel newCt = list.get(i);

                    double newPrice = newCt.getPrice();
                    double oldPrice = lastCoinList.get(i).getPrice();
                    if (newPrice > oldPrice) {
                        newCt.setCompare(1);
                    } else if (newPrice < oldPrice) {
                        newCt.setCompare(2);
                    }
                    coinList.add(newCt);
                }
                popCoinsAdapter.setNewData(coinList);
                popCoinsAdapter.notifyDataSetChanged();
            } else {
                popCoinsAdapter.setNewData(list);
            }
            lastCoinList = list;
            disconnectedLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passed to FloatWindow in showFloatWindow; each callback only reads tag and does no other
     * work.
     */
    private ViewStateListener floatWindowListener = new ViewStateListener() {
        @Override
        public void onShow() {
            String s = tag;
        }

        @Override
        public void onHide() {
            String s = tag;
        }

        @Override
        public void onMoveAnimStart() {
            String s = tag;
        }

        @Override
        public void onMoveAnimEnd() {
            String s = tag;
        }

        @Override
        public void onPositionUpdate(int x, int y) {
        }

        @Override
        public void onBackToDesktop() {
            String s = tag;
        }

        @Override
        public void onDismiss() {
            String s = tag;
        }
    };

    /**
     * Builds the overlay at the saved x and y, sliding by default and shown on the desktop as
     * well. It is shown only when the app has overlay permission and the preference is on; without
     * permission the preference is switched off. The lock state and the saved alpha are applied
     * after the try block, so they run even if building fails.
     */
    private void showFloatWindow(View view) {
        try {
            int popX = appPreferences.getPopX();
            int popY = appPreferences.getPopY();
            FloatWindow.with(getActivity().getApplicationContext())
                    .setView(view) // 浮窗视图
                    .setWidth(WindowManager.LayoutParams.WRAP_CONTENT)
                    .setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                    .setX(popX) // x 坐标
                    .setY(popY) // y 坐标
                    .setMoveType(MoveType.slide)
                    .setDesktopShow(true)
                    .setViewStateListener(floatWindowListener)
                    .build();


            if (Settings.canDrawOverlays(getActivity())) {
                if (appPreferences.isFloatingWindow()) {
                    FloatWindow.get().show();
                } else {
                    FloatWindow.get().hide();
                }
            } else {
                appPreferences.setFloatingWindow(false);
                FloatWindow.get().hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateFloatWindowState(appPreferences.isFloatLock());

        // mutate gives this view its own drawable state, so the alpha does not change other views
        // that share the same background resource.
        llLayout.getBackground().mutate().setAlpha(appPreferences.getPopAlpha());
    }

    // 根据popType更新弹窗宽度
    private void updatePopWidth(int popType) {
        ViewGroup.LayoutParams params = rlLayout.getLayoutParams();
        // On a 1080 px screen: 0 gives 1080/4 = 270 px, 1 gives (1080/7)*2 = 154*2 = 308 px and 2
        // gives 1080/3 = 360 px. Any other index keeps the current width and image.
        if (popType == 0) {
            ivPop.setImageResource(R.mipmap.bybta);
            params.width = getScreenWidth() / 4;
        } else if (popType == 1) {
            ivPop.setImageResource(R.mipmap.bybtb);
            params.width = (getScreenWidth() / 7) * 2;
        } else if (popType == 2) {
            ivPop.setImageResource(R.mipmap.bybtc);
            params.width = getScreenWidth() / 3;
        }
        rlLayout.setLayoutParams(params);
    }

    /**
     * Opens the link from a string resource with ACTION_VIEW. If no app can handle it, the
     * exception is only logged.
     */
    private void openTwitter() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.TwitterFenlezo)));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts MainActivity the way a launcher does, with MAIN action, LAUNCHER category and
     * NEW_TASK plus RESET_TASK_IF_NEEDED. This brings the app's task to the front from the
     * overlay.
     */
    private void returnToMain() {
        try {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setAction(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The passed presenter is not used; a new one is returned on each call.
     */
    @Override
    protected OpenInterestPresenter createPresenter(OpenInterestPresenter presenter) {
        return new OpenInterestPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    /**
     * Same handling as onCoinTickers: null clears the coin rows, and any other list is compared
     * with the previous one.
     */
    @Override
    public void showKlineCoinTickers(List<KlineCoinTickersModel> list) {
        try {
            if (list != null) {
                updateCoinList(list);
            } else {
                popCoinsAdapter.setNewData(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the coin adapter into or out of its symbol-only mode and redraws it.
     */
    @Override
    public void onLoadingState(boolean b) {
        try {
            popCoinsAdapter.setSymbolOnly(b);
            popCoinsAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null is ignored. Longer lists are cut to their first five entries, so a list of 8 keeps
     * indexes 0 to 4; subList returns a view backed by the caller's list.
     */
    @Override
    public void showWindowPrices(List<WindowPriceModel> list) {
        if (list == null) {
            return;
        }
        try {
            if (list.size() > 5) {
                updateWindowPrices(list.subList(0, 5));
            } else {
                updateWindowPrices(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the expanded flag to the coin adapter's change display and redraws it.
     */
    @Override
    public void onExpandedChanged(boolean isExpand) {
        try {
            popCoinsAdapter.setShowChange(isExpand);
            popCoinsAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPopLongsShort(List<PopLongsShortModel> list) {
        try {
            popLsAdapter.setNewData(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same handling as showWindowPrices: null is ignored and only the first five entries are
     * shown.
     */
    @Override
    public void onWindowPrices(List<WindowPriceModel> list) {
        if (list == null) {
            return;
        }
        try {
            if (list.size() > 5) {
                updateWindowPrices(list.subList(0, 5));
            } else {
                updateWindowPrices(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the long/short rows and hides the disconnected banner.
     */
    @Override
    public void onPopLongShort(List<PopLongsShortModel> list) {
        try {
            popLsAdapter.setNewData(list);
            disconnectedLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the foreground service only when logged in, with the floating-window preference on,
     * and when ServiceUtils reports it not running. The calls from initData, onResume, onExpand
     * and onIndexChanged therefore do not start a second copy. The stored data type goes along as
     * the "type" extra.
     */
    private void startLongRunningService() {
        try {
            floatWindowOn = appPreferences.isFloatingWindow();
            if (appPreferences.isLogin() && floatWindowOn) {
                boolean serviceRunning = ServiceUtils.isServiceRunning(getActivity(), LongRunningService.class);
                if (!serviceRunning) {
                    serviceIntent = new Intent(getActivity(), LongRunningService.class);
                    serviceIntent.putExtra("type", appPreferences.getFloatingDataType());
                    getActivity().startForegroundService(serviceIntent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set only when startLongRunningService starts the service, and null until then;
     * onIndexChanged uses it to stop that service.
     */
    private Intent serviceIntent;

    /**
     * Previous price list. updateWindowPrices compares prices with it index by index, then
     * replaces it with the incoming list.
     */
    private List<WindowPriceModel> lastWindowPriceList;

    /**
     * Same comparison as updateCoinList, applied to price rows. For example, old 2.0 and new 1.8
     * at one index give 2, while equal prices leave that model's compare value as it is. A list of
     * a different size is shown unmarked, and in both cases it becomes the new baseline.
     */
    private void updateWindowPrices(List<WindowPriceModel> list) {
        try {
            windowPriceList.clear();
            if (lastWindowPriceList != null && lastWindowPriceList.size() == list.size()) {
                for (int i = 0; i < list.size(); i++) {
                    WindowPriceModel newCt = list.get(i);

                    double newPrice = newCt.getPrice();
                    double oldPrice = lastWindowPriceList.get(i).getPrice();
                    if (newPrice > oldPrice) {
                        newCt.setCompare(1);
                    } else if (newPrice < oldPrice) {
                        newCt.setCompare(2);
                    }
                    windowPriceList.add(newCt);
                }
                popPriceAdapter.setNewData(windowPriceList);
                popPriceAdapter.notifyDataSetChanged();
            } else {
                popPriceAdapter.setNewData(list);
            }
            lastWindowPriceList = list;
            disconnectedLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the fragment with an empty arguments bundle; nothing is read from it in this class.
     */
    public static SettingsFragment newInstance() {
        Bundle args = new Bundle();

        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
