/*
 * Lets the user pick a coin and a time period from drop-down lists, save that pair as a long/short
 * screening entry, and delete saved entries shown in a RecyclerView. The presenter calls back into
 * the view methods: showSymbols supplies coin options when none are cached, showPopLongsShort
 * delivers the saved list, and loadData and loadSettings both reload that list. Adding and
 * deleting need a logged-in user; otherwise a login screen opens, and onActivityResult resumes the
 * pending action by its request code. The selected coin and period, the saved list and the tapped
 * entry are shared between the click handlers and the result callback.
 */
package com.fenlezo.androidapp.app.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.data.adapter.PopCoinAdapter;
import com.fenlezo.androidapp.app.settings.adapter.LsAdapter;
import com.fenlezo.androidapp.app.settings.model.PopLongsShortModel;
import com.fenlezo.androidapp.app.user.activity.UserActivity;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.xiandanxiaohai.AndroidBybt.R;

import api.ApiResult;

import app.callback.ListenerHub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.presenter.OpenInterestPresenter;

import app.util.ClickThrottle;

import app.view.DataLoadView;
import app.view.PopLongsShortView;
import app.view.SettingsView;
import app.view.SymbolListView;

public class LongShortScreeningActivity extends BaseActivity<OpenInterestPresenter> implements SymbolListView, SettingsView, PopLongsShortView, DataLoadView {
    /*  定义变量开始*/
    @BindView(R.id.tv_coin)
    @Nullable
    TimeSelectButton tvCoin;
    @BindView(R.id.tv_time)
    @Nullable
    TimeSelectButton tvTime;
    @BindView(R.id.recyclerView)
    @Nullable
    RecyclerView recyclerView;
    /**
     * Saved entries from the last showPopLongsShort call; null before the first one, in which case
     * the add check skips its duplicate test.
     */
    private List<PopLongsShortModel> shortList;
    @BindView(R.id.tv_AddFavorites)
    TextView tvAddFavorites;
    /**
     * 1 while the coin picker is open and 2 for the period picker; it decides which selection a
     * popup click updates and how tall the popup is.
     */
    private int pickerType;
    /**
     * Filled either from the user's cached options or by showSymbols.
     */
    private List<String> coinOptions;
    private List<String> timeOptions;
    private String selectedCoin;
    private String selectedTime;

    /**
     * Set to true on every add click and cleared when a duplicate is found.
     */
    private boolean addAllowed = false;
    private String alreadyExistsMessage;
    private String backgroundColor;
    /**
     * Keyed by the displayed period label; the value is the code sent with a new entry and
     * compared, as a string, with an entry's time type.
     */
    private Map<String, Integer> timeValues;

    /**
     * The "symbol-timeType" key and list position of the entry last tapped for deletion, kept so
     * the delete can be resumed after a login (request 111).
     */
    private String pendingKey;
    private int clickedPosition;

    /*  定义变量结束*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Needs a non-empty coinOptions, since get(0) throws on an empty list, and bound tvCoin and
     * tvTime. It builds the seven period labels in display order and their codes, then preselects
     * the first coin and first period.
     */
    private void initOptions() {
        Resources resources = getResources();

        String fiveMinutesText = resources.getString(R.string.FiveMinutes);
        String fifteenMinutesText = resources.getString(R.string.fifteen_minutes);
        String thirtyMinutesText = resources.getString(R.string.thirty_minutes);
        String oneHourText = resources.getString(R.string.Onehour);
        String fourHoursText = resources.getString(R.string.Fourhour);
        String twelveHoursText = resources.getString(R.string.Twelvehour);
        String twentyFourHoursText = resources.getString(R.string.TwentyFourhour);

        timeOptions = new ArrayList<>();

        timeOptions.add(fiveMinutesText);
        timeOptions.add(fifteenMinutesText);
        timeOptions.add(thirtyMinutesText);
        timeOptions.add(oneHourText);
        timeOptions.add(fourHoursText);
        timeOptions.add(twelveHoursText);
        timeOptions.add(twentyFourHoursText);

        // With coin X and the fifteen-minute label selected, an add sends the key "X-10".
        timeValues = new HashMap<>();
        timeValues.put(fiveMinutesText, 3);
        timeValues.put(fifteenMinutesText, 10);
        timeValues.put(thirtyMinutesText, 11);
        timeValues.put(oneHourText, 2);
        timeValues.put(fourHoursText, 1);
        timeValues.put(twelveHoursText, 4);
        timeValues.put(twentyFourHoursText, 5);

        selectedCoin = coinOptions.get(0);
        selectedTime = timeOptions.get(0);
        tvCoin.setText(selectedCoin);
        tvTime.setText(selectedTime);
    }

    private void startActivityForResultFor(Class activityClass, int requestCode) {
        Intent intent = new Intent(this, activityClass);
        startActivityForResult(intent, requestCode);
    }

    // 显示弹出选择窗口
    private void showPopup(Activity activity, TimeSelectButton view, final List<String> list) {
        try {
            // Attaching a popup window to a finishing activity would fail, so nothing is shown
            // then.
            if (!activity.isFinishing()) {
                View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_coin, null);
                // The coin list is capped at three times the button width in height, while the
                // short period list wraps its content.
                int height = pickerType == 1 ? view.getWidth() * 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
                // 设置PopupWindow的宽度和高度
                final PopupWindow popupWindow = new PopupWindow(contentView, view.getWidth(), height);
                // 测量PopupWindow的内容视图
                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);//测量数据 View view 宽-高
                // 在view要显示时候的x,y值
                final int[] xy = new int[2];
                //  设置popup的背景
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                // 触摸popup之外的地方可以隐藏popup
                popupWindow.setOutsideTouchable(true);
                // 设置可获得焦点
                popupWindow.setFocusable(true);
                //  设置popup的动画效果
                popupWindow.setAnimationStyle(R.style.time_pop_style);
                // 获取弹窗需要显示的view的位置信息。
                view.getLocationOnScreen(xy);
                // 弹窗在view的下,X方向偏移0
                popupWindow.showAsDropDown(view, 0, -5);

                RecyclerView pop_listview = contentView.findViewById(R.id.pop_list);
                // A fresh adapter is made for each popup, so the highlight is restored from the
                // button's text every time the popup opens.
                PopCoinAdapter popCoinAdapter = new PopCoinAdapter();
                MyGridLayoutManager myGridLayoutManager = new MyGridLayoutManager(this, 1);
                pop_listview.setLayoutManager(myGridLayoutManager);
                pop_listview.setAdapter(popCoinAdapter);
                popCoinAdapter.setList(list);

                try {
                    String tagname = view.getText().toString();
                    // If the button text is not in the list, indexOf gives -1 and that value is
                    // passed on unchanged.
                    popCoinAdapter.setSelectedPosition(list.indexOf(tagname));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                class popClickLister implements OnItemClickListener {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // pickerType is read when the item is clicked, so it reflects whichever
                        // picker was opened last.
                        if (pickerType == 1) {
                            selectedCoin = list.get(position);
                            tvCoin.setText(selectedCoin);

                        } else if (pickerType == 2) {
                            selectedTime = list.get(position);
                            tvTime.setText(selectedTime);
                        }
                        popupWindow.dismiss();

                        popCoinAdapter.setSelectedPosition(position);
                        popCoinAdapter.notifyDataSetChanged();
                    }
                }
                popCoinAdapter.setOnItemClickListener(new popClickLister());

                //pop隐藏事件
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        popupWindow.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadData(ApiResult result) {
        // Concatenating with "" makes a null message show as "null" instead of throwing.
        Toast.makeText(LongShortScreeningActivity.this, "" + result.getMessage(), Toast.LENGTH_SHORT).show();
        // The list is reloaded so the RecyclerView matches the server after the change.
        presenter.loadUserContracts();    //重新加载已添加的合约列表数据
    }

    @Override
    public void showSymbols(List<String> optionGroups) {
        this.coinOptions = optionGroups;
        // Caching the options lets the next visit skip presenter.loadCoins.
        userInfo.saveCoinOptions(optionGroups);
        initOptions();
    }

    @Override
    protected OpenInterestPresenter createPresenter(OpenInterestPresenter presenter) {
        return new OpenInterestPresenter();
    }

    private LsAdapter lsAdapter;

    @Override
    public void loadSettings(ApiResult result) {
        presenter.loadUserContracts();
    }

    //   在这里初始化控件
    @Override
    protected void initViews() {
        try {
            titleView.setTitle(R.string.Longs_Short_screening);

            // With no cached coins, initOptions runs later, from showSymbols, once the presenter
            // delivers them.
            if (userInfo.getCoinOptions().size() == 0) {
                presenter.loadCoins();
            } else {
                coinOptions = userInfo.getCoinOptions();
                initOptions();
            }

            alreadyExistsMessage = getResources().getString(R.string.Already_exists);
            presenter.loadUserContracts();//加载已添加的合约列表数据

            /*    判断日间、夜间模式颜色    */
            if (MyApplication.isNightMode == false) {
                backgroundColor = "#EBEBEB";
                titleView.setIvBackImg(R.mipmap.return_icon);
                tvAddFavorites.setTextColor(getResources().getColor(R.color.fff));
                tvAddFavorites.setBackgroundResource(R.drawable.shape_add_more_w);
            } else {
                backgroundColor = "#23252E";
                titleView.setIvBackImg(R.mipmap.return_icon_n);
                tvAddFavorites.setBackgroundResource(R.drawable.shape_add_more_n);
                tvAddFavorites.setTextColor(getResources().getColor(R.color.OOO));
            }

            // The adapter takes the language for its period labels; the delete handler below reads
            // shortList, which only showPopLongsShort fills.
            lsAdapter = new LsAdapter(this, userInfo.getLanguage());
            MyGridLayoutManager myGridLayoutManager = new MyGridLayoutManager(this, 1);
            recyclerView.setLayoutManager(myGridLayoutManager);
            // The divider matches the theme's background colour and is 1 unit high.
            DividerDecoration divider = new DividerDecoration(Color.parseColor(backgroundColor), 1);//分割线颜色和高度
            recyclerView.addItemDecoration(divider);

            recyclerView.setAdapter(lsAdapter);
            lsAdapter.addChildClickViewIds(R.id.rl_delete);
            lsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // Built in the same "symbol-code" form used when an entry is added, for
                    // example "X-10".
                    pendingKey = shortList.get(position).getSymbol() + "-" + shortList.get(position).getTimeType();
                    clickedPosition = position;

                    if (userInfo.isLoggedIn()) {
                        presenter.deleteContractCollect(shortList.get(position).getSymbol(),"3", pendingKey);
                    } else {
                        // Request 111 lets onActivityResult resume this delete once the user has
                        // logged in.
                        startActivityForResultFor(UserActivity.class, 111);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_coin, R.id.tv_time, R.id.tv_AddFavorites})
    @Optional
    public void onViewClicked(View view) {
        try {
            // Repeated taps on the same view that ClickThrottle treats as too quick are ignored.
            if (ClickThrottle.isRepeatTimed(view.getId())) {
                return;
            }
            switch (view.getId()) {
                case R.id.tv_coin:
                    pickerType = 1;
                    showPopup(this, tvCoin, coinOptions);
                    break;
                case R.id.tv_time:
                    pickerType = 2;
                    showPopup(this, tvTime, timeOptions);
                    break;
                case R.id.tv_AddFavorites:
                    addAllowed = true;
                    if (userInfo.isLoggedIn()) {
                        if (shortList != null) {
                            for (int i = 0; i < shortList.size(); i++) {
                                // An entry counts as a duplicate when both its symbol and its time
                                // type match, for example an entry with time type "10" for the
                                // fifteen-minute label.
                                if (shortList.get(i).getSymbol().equals(selectedCoin)
                                        && shortList.get(i).getTimeType().equals(timeValues.get(selectedTime).toString())) {
                                    Toast.makeText(LongShortScreeningActivity.this, "" + alreadyExistsMessage, Toast.LENGTH_SHORT).show();
                                    addAllowed = false;
                                }
                            }
                        }
                        if (addAllowed) {
                            presenter.createContractCollect(selectedCoin, "3", selectedCoin + "-" + timeValues.get(selectedTime));
                        }
                    } else {
                        // Request 222 lets onActivityResult resume this add after login.
                        startActivityForResultFor(UserActivity.class, 222);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Resuming depends only on whether the user is now logged in, not on resultCode.
            if (userInfo.isLoggedIn()) {
                switch (requestCode) {
                    case 222:
                        presenter.createContractCollect(selectedCoin, "3", selectedCoin + "-" + timeValues.get(selectedTime));
                        break;
                    case 111:
                        // Uses the position and key stored when the delete was tapped.
                        presenter.deleteContractCollect(shortList.get(clickedPosition).getSymbol(),"3", pendingKey);
                        break;
                    default:
                        break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // The layout is set here, so views bound to it are usable only after this runs.
        setContentView(R.layout.activity_ls_screening_window);
    }

    @Override
    public void showPopLongsShort(List<PopLongsShortModel> optionGroups) {
        // The stored list is what the add click uses for its duplicate check and what the delete
        // handlers index into; it is also passed to ListenerHub for other listeners.
        this.shortList = optionGroups;
        lsAdapter.setList(shortList);

        ListenerHub.updatePopLongsShort(shortList);
    }
}
