/*
 * Shows the header for one portfolio or for the id "0" (total assets, 24-hour change and change
 * percent) above a two-page pager that holds an OverviewFragment and a TransactionFragment. The
 * current portfolio id is kept in portfolioId, saved to preferences and used by loadAssetData to
 * pick which presenter request to make. A new id arrives in two ways: onFormSubmit, after
 * initViews registers this activity with ListenerHub, or onActivityResult with result code 333.
 * Each path updates the title and emoji views and passes the id to both fragments. The
 * showUserAsset and showInvestmentList callbacks fill the header, and onHideClicked masks or
 * restores it from cached strings.
 */
package com.fenlezo.androidapp.app.investment.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.callback.FormCallback;
import app.callback.ListenerHub;
import app.investment.callback.InvestmentListView;
import app.investment.callback.UserAssetView;
import app.util.ClickThrottle;
import app.util.ColorPalette;
import app.util.PriceFormatter;
import portfolio.PortfolioPresenter;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.fenlezo.androidapp.app.investment.dialog.InvestmentDialog;
import com.fenlezo.androidapp.app.investment.model.InvestmentListModel;
import com.fenlezo.androidapp.app.investment.model.UserAssetModel;
import com.fenlezo.androidapp.app.market.adapter.MyFragmentPagerAdapter;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.view.CornerTextView;
import com.telbetra.common.view.NoScrollViewPager;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.List;

/**
 * The two view interfaces supply the showUserAsset and showInvestmentList callbacks, and
 * FormCallback supplies onFormSubmit and onFormEnabled.
 */
public class InvestmentHomeActivity extends BaseActivity<PortfolioPresenter> implements FormCallback, UserAssetView, InvestmentListView {

    /**
     * Every bound view is set by InvestmentHomeActivity_ViewBinding and stays null when the layout
     * lacks its id, so most methods run inside try/catch.
     */
    @BindView(R.id.RadioGroup1)
    @Nullable
    RadioGroup RadioGroup1;
    @BindView(R.id.iv_hide)
    @Nullable
    ImageView iv_hide;
    @BindView(R.id.iv_add)
    @Nullable
    ImageView iv_add;
    @BindView(R.id.viewpager)
    @Nullable
    NoScrollViewPager viewpager;
    @BindView(R.id.rb_transaction)
    @Nullable
    RadioButton rb_transaction;
    @BindView(R.id.rb_Overview)
    @Nullable
    RadioButton rb_Overview;
    @BindView(R.id.tv_total_assets)
    @Nullable
    TextView tv_total_assets;

    @BindView(R.id.tv_warn)
    @Nullable
    TextView tv_warn;
    @BindView(R.id.tv_title_text)
    @Nullable
    TextView tv_titles;

    @BindView(R.id.tv_amounts)
    @Nullable
    TextView tv_amounts;
    @BindView(R.id.tv_chg)
    @Nullable
    TextView tv_chg;
    @BindView(R.id.iv_all)
    @Nullable
    ImageView iv_all;//图标
    @BindView(R.id.tv_all)
    @Nullable
    CornerTextView tv_all;

    @BindView(R.id.title_close)
    @Nullable
    TextView title_close;


    private MyFragmentPagerAdapter pagerAdapter;
    private OverviewFragment overviewFragment;
    private TransactionFragment transactionFragment;
    /**
     * Index order matches the tab numbers used by the RadioGroup listener: 0 is the overview page
     * and 1 is the transaction page.
     */
    private Fragment[] fragments;

    private int currentTab = 0;
    /**
     * Loaded from preferences in initViews; when false the header shows asterisks instead of
     * amounts.
     */
    private boolean balanceVisible = true;

    /**
     * The id "0" is handled specially throughout: the title becomes the Overview string, the add
     * button opens InvestmentDialog and loadAssetData calls loadUserAssetData.
     */
    private String portfolioId = "0";

    /**
     * These resource ids and colours are chosen once in initViews from night mode and themeMode.
     */
    private int rbBackgroundRes;
    private int cardBackgroundRes;
    private int hideIconRes;
    private int showIconRes;
    private int riseColor;
    private int fallColor;
    private int neutralColor;


    // 缓存格式化后的字符串
    private String totalAssetsText = "0";
    private String changeText = "0";
    /**
     * Once showUserAsset has run this string carries its own sign and the "% (24h)" suffix.
     */
    private String changePercentText = "0%";

    /**
     * The incoming argument is ignored and a new presenter is returned on each call.
     */
    @Override
    protected PortfolioPresenter createPresenter(PortfolioPresenter presenter) {
        return new PortfolioPresenter();
    }

    @Override
    public void onFormSubmit(String portfolioId, String title, String emoji, boolean openSearch) {
        try {
            this.portfolioId = portfolioId;
            loadAssetData();
            tv_titles.setText(title);
            preferences.savePortfolioId("" + this.portfolioId);

            // An empty emoji shows the icon instead of the emoji text.
            if (TextUtils.isEmpty(emoji)) {
                iv_all.setVisibility(View.VISIBLE);
                tv_all.setVisibility(View.GONE);
            } else {
                tv_all.setText(emoji);
                iv_all.setVisibility(View.GONE);
                tv_all.setVisibility(View.VISIBLE);
            }

            if (overviewFragment != null) {
                overviewFragment.setPortfolioIdAndLoad(portfolioId);
            }
            if (transactionFragment != null) {
                transactionFragment.setPortfolioId(portfolioId);
            }

            // Search opens only for a real portfolio and only when the form asks for it; id "0"
            // never opens it.
            if (!portfolioId.equals("0") && openSearch) {
                Intent intent = new Intent(InvestmentHomeActivity.this, SearchActivity.class);
                intent.putExtra("id", portfolioId);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            preferences.savePortfolioId("0");
        }
    }

    @Override
    public void onFormEnabled(boolean isEnabled) {
        if (isEnabled) {
            loadAssetData();
            if (overviewFragment != null) {
                overviewFragment.reload();
            }
        }
    }

    @Override
    public void finish() {
        // The exit animation pairs with the enter animation set in onCreate.
        super.finish();
        overridePendingTransition(R.anim.activity_bottom_silent, R.anim.activity_bottom_out);
    }

    @Override
    protected void initViews() {
        portfolioId = preferences.getPortfolioId();
        // Register as the form listener
        ListenerHub.setFormListener(this);

        // Initialize state
        balanceVisible = preferences.isAssetVisible();

        // Night mode picks the "_n" resource variants; neutralColor is also the colour for zero or
        // null changes.
        if (MyApplication.isNightMode) {
            iv_all.setImageResource(R.mipmap.drag_w);
            rbBackgroundRes = R.drawable.base_rb_select_n;
            cardBackgroundRes = R.drawable.shape_fr_rv_bg_n;
            iv_add.setImageResource(R.drawable.kline_add_n);
            hideIconRes = R.drawable.biyanjing_n;
            showIconRes = R.drawable.yanjing_n;
            neutralColor = getResources().getColor(R.color.fff);
            tv_warn.setBackgroundResource(R.drawable.shape_fr_rv_bg_n);
        } else {
            iv_all.setImageResource(R.mipmap.drag);
            neutralColor = getResources().getColor(R.color.OOO);
            rbBackgroundRes = R.drawable.base_rb_select_w;
            cardBackgroundRes = R.drawable.shape_fr_rv_bg;
            iv_add.setImageResource(R.drawable.kline_add_w);
            hideIconRes = R.drawable.biyanjing;
            showIconRes = R.drawable.yanjing;
            tv_warn.setBackgroundResource(R.drawable.shape_fr_rv_bg);
        }

        tv_warn.setTextColor(neutralColor);

        String regionCode = preferences.getRegionCode();
        // The warning is made visible only for these two region codes; other regions keep the
        // layout's default visibility.
        if (regionCode.equals("CN") || regionCode.equals("TW")) {
            tv_warn.setVisibility(View.VISIBLE);
        }

        iv_add.setBackgroundResource(cardBackgroundRes);


        // With themeMode 0 a rise uses market_rise; any other value swaps the pair, so a positive
        // change is drawn in market_fall.
        if (MyApplication.themeMode == 0) {
            riseColor = getResources().getColor(R.color.market_rise);
            fallColor = getResources().getColor(R.color.market_fall);
        } else {
            riseColor = getResources().getColor(R.color.market_fall);
            fallColor = getResources().getColor(R.color.market_rise);
        }
        RadioGroup1.setBackgroundResource(cardBackgroundRes);
        // The icon starts in the visible state; showUserAsset and onHideClicked later set it from
        // balanceVisible.
        iv_hide.setImageResource(showIconRes);

        rb_transaction.setBackgroundResource(rbBackgroundRes);
        rb_Overview.setBackgroundResource(rbBackgroundRes);

        // Sets the pager's adapter before the listener below can switch pages.
        setupViewPager();
        RadioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checked ids map to the page indexes of the fragments array; setCurrentItem with
                // false switches without a scroll animation, and unknown ids are ignored.
                switch (checkedId) {
                    case R.id.rb_Overview:
                        currentTab = 0;
                        viewpager.setCurrentItem(currentTab, false);
                        break;
                    case R.id.rb_transaction:
                        currentTab = 1;
                        viewpager.setCurrentItem(currentTab, false);
                        break;
                }
            }
        });

        // Load initial data
        loadAssetData();
    }


    @Override
    public void showUserAsset(UserAssetModel asset) {
        try {

            if (portfolioId.equals("0")) {
                tv_titles.setText(getResources().getString(R.string.Overview));
            } else {
                tv_titles.setText(asset.getPortfolioName());
            }
            //总资产
            if (asset.getAsset() < 0) {
                // The sign goes before the dollar sign by formatting the absolute value; for
                // example -1234.5 becomes "-$" followed by the grouped form of 1234.5.
                totalAssetsText = "-$" + PriceFormatter.formatPriceGrouped(Math.abs(asset.getAsset()));
            } else {
                totalAssetsText = "$" + PriceFormatter.formatPriceGrouped(asset.getAsset());
            }
            //24小时
            if (asset.getH24AssetChange() < 0) {
                changeText = "-$" + PriceFormatter.formatPriceGrouped(Math.abs(asset.getH24AssetChange()));
            } else {
                // A zero change also takes this branch and is shown with "+$".
                changeText = "+$" + PriceFormatter.formatPriceGrouped(asset.getH24AssetChange());
            }
            // Colours are set even when masked, so the asterisks carry the rise or fall colour.
            applyChangeColor(asset.getH24AssetChange(), tv_amounts);
            changePercentText = PriceFormatter.formatPriceLocalized(asset.getH24AssetChangePercent()) + "% (24h)";
            // Only positive percents get a "+"; negative ones keep whatever sign the formatter
            // writes, and zero gets none.
            if (asset.getH24AssetChangePercent() > 0) {
                changePercentText = "+" + changePercentText;
            }
            applyChangeColor(asset.getH24AssetChangePercent(), tv_chg);

            if (balanceVisible) {
                iv_hide.setImageResource(showIconRes);
                tv_total_assets.setText(totalAssetsText);
                tv_amounts.setText(changeText);
                tv_chg.setText(changePercentText);
            } else {
                iv_hide.setImageResource(hideIconRes);
                tv_amounts.setText("***");
                tv_chg.setText("***");
                tv_total_assets.setText("******");
            }
        } catch (Exception e) {
            // Any failure, such as a null asset, is only logged and the header keeps its previous
            // text.
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == 333 && data != null) {
            try {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    portfolioId = bundle.getString("result");
                    if (portfolioId.equals("0")) {
                        tv_titles.setText(getResources().getString(R.string.Overview));
                        tv_all.setVisibility(View.GONE);
                        iv_all.setVisibility(View.VISIBLE);
                    } else {
                        tv_titles.setText(bundle.getString("title"));
                        tv_all.setText(bundle.getString("emoji"));
                        tv_all.setVisibility(View.VISIBLE);
                        iv_all.setVisibility(View.GONE);
                    }
                    // Uses switchPortfolio and resetPortfolioId. These differ from the setters
                    // onFormSubmit calls.
                    refreshFragments();
                    preferences.savePortfolioId("" + portfolioId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs for every result, including cancelled ones, so the header is reloaded whenever the
        // editor returns.
        loadAssetData();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the bottom-in entry animation that finish reverses.
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_silent);
    }

    @Optional
    @OnClick(R.id.iv_hide)
    public void onHideClicked() {
        try {
            balanceVisible = !balanceVisible;
            if (balanceVisible) {
                iv_hide.setImageResource(showIconRes);
                tv_total_assets.setText(totalAssetsText);
                tv_amounts.setText(changeText);
                tv_chg.setText(changePercentText);
            } else {
                iv_hide.setImageResource(hideIconRes);
                tv_amounts.setText("***");
                tv_chg.setText("***");
                tv_total_assets.setText("******");
            }

            if (overviewFragment != null) {
                overviewFragment.setAmountVisible(balanceVisible);
            }
            if (transactionFragment != null) {
                transactionFragment.setAmountVisible(balanceVisible);
            }
            preferences.saveAssetVisible(balanceVisible);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Optional
    @OnClick({R.id.tv_title_text, R.id.tv_all, R.id.iv_all, R.id.iv_add, R.id.title_close})
    public void onViewClicked(View view) {
        try {

            // A tap that ClickThrottle reports as repeated for the same view id is dropped.
            if (ClickThrottle.isRepeatTimed(view.getId())) {
                return;
            }

            switch (view.getId()) {
                case R.id.tv_title_text:
                case R.id.tv_all:
                case R.id.iv_all:
                    startActivityForResult(new Intent(this, InvestmentEditorActivity.class), 369);
                    break;
                case R.id.iv_add:
                    // Without a selected portfolio the dialog is shown; otherwise search opens for
                    // the current id.
                    if (portfolioId.equals("0")) {
                        new InvestmentDialog().showInvestment(this);
                    } else {
                        Intent intent = new Intent(InvestmentHomeActivity.this, SearchActivity.class);
                        intent.putExtra("id", portfolioId);
                        startActivity(intent);
                    }
                    break;
                case R.id.title_close:
                    finish();
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_investment_home);
    }

    @Override
    public void showInvestmentList(List<InvestmentListModel> investmentListModels) {
        try {
            if (investmentListModels != null && investmentListModels.size() > 0) {
                investmentListModels.remove(0);
            }

            if (portfolioId.equals("0")) {
                iv_all.setVisibility(View.VISIBLE);
                tv_all.setVisibility(View.GONE);
            } else {
                // The index is taken after the removal: for [A, B, C] trimmed to [B, C], a match
                // on C uses getColorAt(this, 1); with no match the previous emoji text stays
                // visible.
                for (int i = 0; i < investmentListModels.size(); i++) {
                    String id = investmentListModels.get(i).getPortfolioId();
                    if (portfolioId.equals(id)) {
                        tv_all.setText(investmentListModels.get(i).getEmoji());
                        tv_all.setCornerColor(ColorPalette.getColorAt(this, i));
                    }
                }
                iv_all.setVisibility(View.GONE);
                tv_all.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 颜色：根据涨跌设置
     */
    private void applyChangeColor(Double value, TextView view) {
        // A null value is treated as zero and gets the neutral colour.
        if (value != null) {
            if (value > 0) {
                applyTextColor(view, riseColor);
            } else if (value < 0) {
                applyTextColor(view, fallColor);
            } else {
                applyTextColor(view, neutralColor);
            }
        } else {
            applyTextColor(view, neutralColor);
        }
    }

    private void loadAssetData() {
        // The portfolio list is requested on every load, then exactly one asset request follows
        // depending on whether the id is "0".
        presenter.loadPortfolioList();
        if (portfolioId.equals("0")) {
            presenter.loadUserAssetData();
        } else {
            presenter.loadUserAssets(portfolioId);
        }
    }

    private void setupViewPager() {
        overviewFragment = OverviewFragment.newInstance();
        transactionFragment = TransactionFragment.newInstance();

        fragments = new Fragment[]{overviewFragment, transactionFragment};
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        // With two pages the limit is 1, which keeps the off-screen fragment alive so both
        // fragments can receive ids and visibility changes.
        viewpager.setOffscreenPageLimit(fragments.length - 1);
        viewpager.setCurrentItem(currentTab);

    }

    private void refreshFragments() {
        // Both fragments are used without null checks; this relies on setupViewPager having run in
        // initViews.
        overviewFragment.switchPortfolio(portfolioId);
        transactionFragment.resetPortfolioId(portfolioId);
    }

    /**
     * 设置文本颜色
     */
    private void applyTextColor(TextView view, int color) {
        view.setTextColor(color);
    }

}
