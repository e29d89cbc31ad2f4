/*
 * Screen for setting one price alert on a coin. initData reads the symbol, icon url and current
 * price from the hosting activity's intent, fills the title, icon, price label and input, and
 * themes the button, input and back icon by night mode. When the intent price is "0" it asks
 * PriceAlertPresenter for the symbol's info, and showFuturesSymbolInfo later fills the price label
 * and hint from that reply. The set button sends the symbol, the current price and the typed
 * target to the presenter, and requestTargetPrice shows the reply message and closes the activity.
 */
package com.fenlezo.androidapp.app.settings.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenlezo.androidapp.app.market.model.FuturesSymbolInfoModel;
import com.fenlezo.androidapp.app.settings.model.SettingTargetPriceModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import api.ApiResult;

import app.presenter.PriceAlertPresenter;

import app.util.ClickThrottle;

import app.view.FuturesSymbolView;

/**
 * 设置单个报价提醒
 */
public class AlarmSettingFragment extends BaseFragment<PriceAlertPresenter> implements FuturesSymbolView {
    /**
     * Each view field below is filled by AlarmSettingFragment_ViewBinding from the view with the
     * matching id; all are required, so a layout missing any of them fails binding.
     */
    @BindView(R.id.iv_coin)
    ImageView ivCoin;
    @BindView(R.id.tv_title_coin)
    TextView tvTitleCoin;
    @BindView(R.id.rl_return)
    RelativeLayout rlReturn;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_setting)
    Button btnSetting;
    @BindView(R.id.iv_return)
    ImageView ivReturn;


    /**
     * Handle from ButterKnife.bind in onCreateView; its unbind nulls the view fields and removes
     * both click listeners.
     */
    Unbinder unbinder;
    /**
     * Coin symbol from the intent extra "symbol"; sent unchanged to saveTargetPrice, and with the
     * USDT suffix to loadAlertSymbolInfo.
     */
    private String symbol;
    /**
     * Current price as text, first from the intent extra "price" and later replaced by
     * showFuturesSymbolInfo; it is the second argument of every saveTargetPrice call.
     */
    private String price;

    /**
     * The argument bundle stays empty; the fragment's inputs come from the hosting activity's
     * intent, not from its arguments.
     */
    public static AlarmSettingFragment newInstance() {
        Bundle args = new Bundle();

        AlarmSettingFragment fragment = new AlarmSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Presenter callback with the symbol's live info. The price is turned into text with
     * String.valueOf, so a price of 0.5 shows as "$ 0.5" and becomes the input's hint, while the
     * input text itself stays as initData left it.
     */
    @Override
    public void showFuturesSymbolInfo(FuturesSymbolInfoModel futuresSymbolInfoModel) {
        price = String.valueOf(futuresSymbolInfoModel.getPrice());
        tvPrice.setText("$ " + price);
        etPrice.setHint(price);
        etPrice.setSelection(etPrice.getText().length());   //光标放在字符串后面
    }


    /**
     * Presenter callback after a save. The "" + prefix turns a null message into "null", and the
     * activity closes whatever the message says.
     */
    @Override
    public void requestTargetPrice(ApiResult<SettingTargetPriceModel> settingTargetPriceModelApiResult) {
        Toast.makeText(getActivity(), "" + settingTargetPriceModelApiResult.getMessage(), Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_alarm;
    }

    /**
     * All setup runs in one try, so an exception such as a missing extra is printed and every
     * later step, including theming, is skipped.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        try {
            symbol = getActivity().getIntent().getStringExtra("symbol");
            String url = getActivity().getIntent().getStringExtra("url");
            price = getActivity().getIntent().getStringExtra("price");
            tvTitleCoin.setText(symbol);
            // An empty url is passed to Picasso as null, which it treats as no request; an empty
            // string would make Picasso throw instead.
            Picasso.with(baseActivity).load(TextUtils.isEmpty(url) ? null : url)
                    .into(ivCoin);
            tvPrice.setText("$ " + price);
            etPrice.setText(price);
            // The match is exact, so "0.0" does not trigger the request. The request uses a fixed
            // exchange name and the symbol plus USDT, e.g. BTC becomes BTCUSDT.
            if (price.equals("0")) {  //没有价格时先请求接口获取这个币的信息
                etPrice.setText("");
                presenter.loadAlertSymbolInfo("Binance", symbol + "USDT");
            }
            // Night mode picks the dark button background and back icon and swaps the button and
            // input text colours between OOO and fff.
            if (MyApplication.isNightMode){
                btnSetting.setBackgroundResource(R.drawable.shape_add_more_n);
                btnSetting.setTextColor(getResources().getColor(R.color.OOO));
                etPrice.setTextColor(getResources().getColor(R.color.fff));
                ivReturn.setImageResource(R.mipmap.return_icon_n);
            }else {
                btnSetting.setTextColor(getResources().getColor(R.color.fff));
                btnSetting.setBackgroundResource(R.drawable.shape_add_more_w);
                etPrice.setTextColor(getResources().getColor(R.color.OOO));
                ivReturn.setImageResource(R.mipmap.return_icon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The presenter passed in is ignored, and a new PriceAlertPresenter is made on each call.
     */
    @Override
    protected PriceAlertPresenter createPresenter(PriceAlertPresenter presenter) {
        return new PriceAlertPresenter();
    }


    /**
     * Installs a touch listener that hides the soft keyboard on each touch-down on the container,
     * then inflates through the base class and binds the views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (getActivity().getCurrentFocus() != null
                                && getActivity().getCurrentFocus().getWindowToken() != null) {
                            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning false leaves the touch unconsumed, so normal touch handling continues
                // after the keyboard is hidden.
                return false;
            }
        });
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The back row closes the whole hosting activity, not only this fragment.
     */
    @OnClick(R.id.rl_return)
    public void onReturn() {
        getActivity().finish();
    }

    /**
     * A tap is dropped if ClickThrottle reports a repeat for this button id. Example: with intent
     * price "42" and an empty input it sends ("BTC", "42", "42"); typing " 40 " sends ("BTC",
     * "42", "40") after trimming.
     */
    @OnClick(R.id.btn_setting)
    public void onViewClicked() {
        if (ClickThrottle.isRepeatTimed(R.id.btn_setting)) {
            return;
        }
        String priceEt = etPrice.getText().toString().trim();
        if (priceEt.isEmpty()) {
            presenter.saveTargetPrice(symbol, price,price);
        }else {
            presenter.saveTargetPrice(symbol, price,priceEt);
        }
    }
}
