/*
 * Builds a bottom filter sheet for a cryptocurrency list. It has four single-choice grids (market
 * cap, circulating supply, price change, market cap change), a start and end price, and seven
 * exchange check boxes. showDialog creates the Dialog, then initViews restores the state saved in
 * AppPreferences, applies the day or night theme and registers a dismiss listener. Each grid tap
 * and exchange toggle, and the dismiss, calls updateFilter, which rebuilds the filter string and
 * the comma list of checked exchanges and sends both through ListenerHub.notifyPairUpdate. On
 * dismiss, saveFilters first stores positions, prices and exchanges so the next sheet opens with
 * them.
 */
package com.fenlezo.androidapp.app.market.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.market.adapter.BaseCryAdapter;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.telbetra.common.widget.ClearEditText;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.ListenerHub;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.settings.AppPreferences;

public class CryptocurrencyDialog extends DialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private Context context;
    private Dialog dialog;
    private View dialogView;
    private CheckBox marketCapCheckBox;
    private CheckBox circulatingCheckBox;
    private CheckBox priceChgCheckBox;
    private CheckBox capChgCheckBox;
    private CheckBox exchangeCheckBox;
    private CheckBox binanceCheckBox;
    private CheckBox bybitCheckBox;
    private CheckBox okxCheckBox;
    private CheckBox coinbaseCheckBox;
    private CheckBox bitfinexCheckBox;
    private CheckBox krakenCheckBox;
    private CheckBox bitstampCheckBox;
    private RecyclerView capRecycler;
    private RecyclerView circulationRecycler;
    private RecyclerView priceRecycler;
    private RecyclerView capChgRecycler;
    private ClearEditText startPriceEdit;
    private ClearEditText endPriceEdit;
    private BaseCryAdapter capAdapter;
    private BaseCryAdapter circulationAdapter;
    private BaseCryAdapter priceAdapter;
    private BaseCryAdapter capChgAdapter;
    /**
     * Value arrays line up by index with the label arrays. capValues serves both the market cap
     * and circulating grids; chgValues serves both change grids.
     */
    private List<String> capValues;
    private List<String> chgValues;
    private String filterText = "";
    private String allLabel;
    private Drawable arrowDrawable;
    private int unselectedTextColor;
    private LinearLayout exchangeLayout;
    /**
     * Shared by all four grids. Each grid's first layout overwrites it, so collapsing any grid
     * halves the height of whichever grid was measured last.
     */
    private int listHeight;
    private AppPreferences filterStore;
    /**
     * Keys in this map: prc1 and prc2 hold the prices; cap, vol, prcChg and capChg hold grid
     * positions as text, with -1 for none; ex holds the exchange list.
     */
    private Map<String, String> filterParams;
    private String exchangeFilter;
    private int selectedBgRes;
    private int unselectedBgRes;

    /**
     * A grid with no selection adds just ","; a grid with a selection adds the value entry at its
     * position. With nothing selected and empty prices the result is
     * "marketCap,,#highPriceChangePercent,,#highMarketCapChangePercent,,#circulatingSupply,,#price,,".
     */
    private String updateFilter() {
        String capText = capAdapter.getSelectedPosition() < 0 ? "," : capValues.get(capAdapter.getSelectedPosition());
        // The circulating grid is built from the market cap labels, so its position also indexes
        // capValues.
        String circulationText = circulationAdapter.getSelectedPosition() < 0 ? "," : capValues.get(circulationAdapter.getSelectedPosition());
        String priceChgText = priceAdapter.getSelectedPosition() < 0 ? "," : chgValues.get(priceAdapter.getSelectedPosition());
        String capChgText = capChgAdapter.getSelectedPosition() < 0 ? "," : chgValues.get(capChgAdapter.getSelectedPosition());
        String startPriceText = startPriceEdit.getText().toString().trim()+",";
        filterText = "marketCap,"+capText+"#highPriceChangePercent,"+priceChgText+
                "#highMarketCapChangePercent,"+capChgText+"#circulatingSupply,"+circulationText+
                "#price,"+startPriceText+endPriceEdit.getText().toString().trim();
        // The order is fixed: Binance, OKX, Bybit, Coinbase, Bitfinex, Kraken, Bitstamp. Each
        // checked box adds its text and a comma, so two checked boxes labelled A and B give
        // "A,B,".
        exchangeFilter = checkedLabel(binanceCheckBox) + checkedLabel(okxCheckBox) +
                checkedLabel(bybitCheckBox) + checkedLabel(coinbaseCheckBox) +
                checkedLabel(bitfinexCheckBox) + checkedLabel(krakenCheckBox) +
                checkedLabel(bitstampCheckBox);
        ListenerHub.notifyPairUpdate(exchangeFilter, filterText);
        return filterText;
    }

    private String checkedLabel(CheckBox checkBox) {
        return checkBox.isChecked() ? checkBox.getText().toString() + "," : "";
    }

    /**
     * Relies on selectedBgRes, unselectedBgRes and unselectedTextColor, which initViews sets only
     * after the saved state has been restored.
     */
    private void updateCheckStyle(CheckBox checkBox) {
        if (checkBox.isChecked()) {
            checkBox.setBackgroundResource(selectedBgRes);
            checkBox.setTextColor(context.getResources().getColor(R.color.ma5));
        } else {
            checkBox.setBackgroundResource(unselectedBgRes);
            checkBox.setTextColor(unselectedTextColor);
        }
    }

    /**
     * Must run after dialog and dialogView exist, because it looks up every view in dialogView and
     * sets the dismiss listener on dialog.
     */
    private void initViews() {
        filterStore = MyApplication.getInstance().getPreferences();
        filterParams = filterStore.getCryptocurrencyMap();
        List<String> capLabels = Arrays.asList(context.getResources().getStringArray(R.array.cry_pop_list));
        List<String> chgLabels = Arrays.asList(context.getResources().getStringArray(R.array.cry_chg_pop_list));
        capValues = Arrays.asList(context.getResources().getStringArray(R.array.cry_pop_value_list));
        chgValues = Arrays.asList(context.getResources().getStringArray(R.array.cry_chg_pop_value_list));
        LinearLayout llBg = dialogView.findViewById(R.id.ll_bg);
        exchangeLayout = dialogView.findViewById(R.id.ll_ex);
        startPriceEdit = dialogView.findViewById(R.id.et_start);
        endPriceEdit = dialogView.findViewById(R.id.et_end);
        marketCapCheckBox = dialogView.findViewById(R.id.tv_MarketCap);
        circulatingCheckBox = dialogView.findViewById(R.id.tv_Circulating);
        priceChgCheckBox = dialogView.findViewById(R.id.tv_PriceChg);
        capChgCheckBox = dialogView.findViewById(R.id.tv_CapChg);
        exchangeCheckBox = dialogView.findViewById(R.id.tv_Exchange);
        marketCapCheckBox.setOnClickListener(this);
        circulatingCheckBox.setOnClickListener(this);
        priceChgCheckBox.setOnClickListener(this);
        capChgCheckBox.setOnClickListener(this);
        exchangeCheckBox.setOnClickListener(this);
        capRecycler = dialogView.findViewById(R.id.capRecyclerView);
        circulationRecycler = dialogView.findViewById(R.id.circulationRecyclerView);
        priceRecycler = dialogView.findViewById(R.id.priceRecyclerView);
        capChgRecycler = dialogView.findViewById(R.id.capChgRecyclerView);
        binanceCheckBox = dialogView.findViewById(R.id.cb_Binance);
        okxCheckBox = dialogView.findViewById(R.id.cb_ok);
        bybitCheckBox = dialogView.findViewById(R.id.cb_Bybit);
        coinbaseCheckBox = dialogView.findViewById(R.id.cb_Coinbase);
        bitfinexCheckBox = dialogView.findViewById(R.id.cb_Bitfinex);
        krakenCheckBox = dialogView.findViewById(R.id.cb_Kraken);
        bitstampCheckBox = dialogView.findViewById(R.id.cb_Bitstanmp);
        // The listeners are attached before the saved state is applied, so the setChecked calls
        // below already run onCheckedChanged. That handler restyles the box and publishes a
        // filter, so all four adapters must exist by then because updateFilter reads every one of
        // them.
        binanceCheckBox.setOnCheckedChangeListener(this);
        okxCheckBox.setOnCheckedChangeListener(this);
        bybitCheckBox.setOnCheckedChangeListener(this);
        coinbaseCheckBox.setOnCheckedChangeListener(this);
        bitfinexCheckBox.setOnCheckedChangeListener(this);
        krakenCheckBox.setOnCheckedChangeListener(this);
        bitstampCheckBox.setOnCheckedChangeListener(this);
        //init checkbox status
        try {
            startPriceEdit.setText(filterParams.get("prc1"));
            endPriceEdit.setText(filterParams.get("prc2"));
            // A missing or non-numeric entry jumps to the catch, which stores the defaults and,
            // if the grids were not built yet, shows them. -1 means no selection.
            int defaultCap = Integer.parseInt(filterParams.get("cap"));
            int defaultVol = Integer.parseInt(filterParams.get("vol"));
            int defaultPrc = Integer.parseInt(filterParams.get("prcChg"));
            int defaultCapChg = Integer.parseInt(filterParams.get("capChg"));
            // All four values are parsed before any grid is built. A bad entry therefore fails
            // with capAdapter still null, and the catch uses that to decide whether to build the
            // default grids.
            capAdapter = setupAdapter(capRecycler, capLabels, defaultCap);
            circulationAdapter = setupAdapter(circulationRecycler, capLabels, defaultVol);
            priceAdapter = setupAdapter(priceRecycler, chgLabels, defaultPrc);
            capChgAdapter = setupAdapter(capChgRecycler, chgLabels, defaultCapChg);
            // check exchange
            okxCheckBox.setChecked(filterParams.get("ex").contains("OKX"));
            binanceCheckBox.setChecked(filterParams.get("ex").contains("Binance"));
            bybitCheckBox.setChecked(filterParams.get("ex").contains("Bybit"));
            coinbaseCheckBox.setChecked(filterParams.get("ex").contains("Coinbase"));
            bitfinexCheckBox.setChecked(filterParams.get("ex").contains("Bitfinex"));
            krakenCheckBox.setChecked(filterParams.get("ex").contains("Kraken"));
            bitstampCheckBox.setChecked(filterParams.get("ex").contains("Bitstamp"));
            // update parent title
            if (defaultCap != -1) marketCapCheckBox.setText(capLabels.get(defaultCap));
            if (defaultVol != -1) circulatingCheckBox.setText(capLabels.get(defaultVol));
            if (defaultPrc != -1) priceChgCheckBox.setText(chgLabels.get(defaultPrc));
            if (defaultCapChg != -1) capChgCheckBox.setText(chgLabels.get(defaultCapChg));
        } catch (Exception e) {
            e.printStackTrace();
            // The defaults are market cap position 2, price change position 0, no circulating or
            // cap change choice, empty prices and four exchanges. They are written to the store at
            // once, but on dismiss saveFilters replaces them with whatever the sheet then shows.
            Map<String, String> defaultMap = new HashMap<>();
            defaultMap.put("prc1", "");
            defaultMap.put("prc2", "");
            defaultMap.put("cap", "2");
            defaultMap.put("vol", "-1");
            defaultMap.put("prcChg", "0");
            defaultMap.put("capChg", "-1");
            defaultMap.put("ex", "Binance,OKX,Bybit,Coinbase,");
            filterStore.setCryptocurrencyMap(defaultMap);
            // A null capAdapter means the failure came before any grid was built. Otherwise the
            // restored grids stay and only the stored map changes.
            if (capAdapter == null) {
                capAdapter = setupAdapter(capRecycler, capLabels, 2);
                circulationAdapter = setupAdapter(circulationRecycler, capLabels, -1);
                priceAdapter = setupAdapter(priceRecycler, chgLabels, 0);
                capChgAdapter = setupAdapter(capChgRecycler, chgLabels, -1);
                // These boxes are checked after the adapters exist, because each change triggers
                // updateFilter.
                okxCheckBox.setChecked(true);
                binanceCheckBox.setChecked(true);
                bybitCheckBox.setChecked(true);
                coinbaseCheckBox.setChecked(true);
                marketCapCheckBox.setText(capLabels.get(2));
                priceChgCheckBox.setText(chgLabels.get(0));
            }
        }
        // Shown as the header text when a grid tap leaves the selection at -1.
        allLabel = context.getString(R.string.all);
        //change parent style
        if (MyApplication.isNightMode) {
            llBg.setBackgroundResource(R.drawable.cry_pop_bg_n);
            endPriceEdit.setTextColor(context.getResources().getColor(R.color.fff));
            startPriceEdit.setTextColor(context.getResources().getColor(R.color.fff));
            selectedBgRes = R.drawable.shape_kline_coin_item_n;
            unselectedBgRes = R.drawable.shape_coin_item_n;
            startPriceEdit.setBackgroundResource(R.drawable.shape_coin_item_n);
            endPriceEdit.setBackgroundResource(R.drawable.shape_coin_item_n);
            arrowDrawable = context.getResources().getDrawable(R.mipmap.time_down_n);
        } else {
            endPriceEdit.setTextColor(context.getResources().getColor(R.color.OOO));
            startPriceEdit.setTextColor(context.getResources().getColor(R.color.OOO));
            llBg.setBackgroundResource(R.drawable.language_pop_bg_w);
            selectedBgRes = R.drawable.shape_kline_coin_item;
            unselectedBgRes = R.drawable.shape_coin_item;
            startPriceEdit.setBackgroundResource(R.drawable.shape_coin_item);
            endPriceEdit.setBackgroundResource(R.drawable.shape_coin_item);
            arrowDrawable = context.getResources().getDrawable(R.mipmap.time_down);
        }
        // The unselected text color is the same in both themes; only backgrounds, text colors of
        // the price fields and the arrow differ.
        unselectedTextColor = context.getResources().getColor(R.color.base_text_unselect_w);
        marketCapCheckBox.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
        exchangeCheckBox.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
        circulatingCheckBox.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
        priceChgCheckBox.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
        capChgCheckBox.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
        // The restore above styled the checked boxes while the theme resources were still unset,
        // so all seven are restyled here with the final values.
        updateCheckStyle(binanceCheckBox);
        updateCheckStyle(okxCheckBox);
        updateCheckStyle(bybitCheckBox);
        updateCheckStyle(coinbaseCheckBox);
        updateCheckStyle(bitfinexCheckBox);
        updateCheckStyle(krakenCheckBox);
        updateCheckStyle(bitstampCheckBox);

        //save filter data
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                saveFilters();
                updateFilter();
            }
        });
    }

    private void saveFilters() {
        Map<String, String> saveMap = new HashMap<>();
        saveMap.put("prc1", startPriceEdit.getText().toString().trim());
        saveMap.put("prc2", endPriceEdit.getText().toString().trim());
        // Positions are stored as decimal text, with -1 for no selection, in the same form
        // initViews parses back.
        saveMap.put("cap", "" + capAdapter.getSelectedPosition());
        saveMap.put("vol", "" + circulationAdapter.getSelectedPosition());
        saveMap.put("prcChg", "" + priceAdapter.getSelectedPosition());
        saveMap.put("capChg", "" + capChgAdapter.getSelectedPosition());
        exchangeFilter = checkedLabel(binanceCheckBox) + checkedLabel(okxCheckBox) +
                checkedLabel(bybitCheckBox) + checkedLabel(coinbaseCheckBox) +
                checkedLabel(bitfinexCheckBox) + checkedLabel(krakenCheckBox) +
                checkedLabel(bitstampCheckBox);
        saveMap.put("ex", exchangeFilter);
        filterStore.setCryptocurrencyMap(saveMap);
    }

    /**
     * Collapsed means half of the shared listHeight, so a measured 300 gives 150. Expanded means
     * WRAP_CONTENT, so the grid shows every row.
     */
    private void setListExpanded(RecyclerView listView, boolean isExpand) {
        int targetHeight;
        if (!isExpand) {
            targetHeight = listHeight / 2;
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = targetHeight;
            listView.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            listView.setLayoutParams(params);
        }
    }

    /**
     * Builds a three-column grid of labels with selectedPos toggled on. A tap toggles that item,
     * then sets the matching group header to the tapped label, or to the "all" string when the
     * selection is now -1, and finally publishes through updateFilter. The grid is identified by
     * reference against the four recycler fields, so those fields must be assigned before this
     * runs.
     */
    private BaseCryAdapter setupAdapter(RecyclerView recyclerView, List<String> labels, int selectedPos) {
        BaseCryAdapter adapter = new BaseCryAdapter();
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setList(labels);
        adapter.toggleSelection(selectedPos);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                adapter.toggleSelection(position);
                if (recyclerView == capRecycler) {
                    if (adapter.getSelectedPosition() == -1) {
                        marketCapCheckBox.setText(allLabel);
                    } else {
                        marketCapCheckBox.setText(labels.get(position));
                    }
                } else if (recyclerView == circulationRecycler) {
                    if (adapter.getSelectedPosition() == -1) {
                        circulatingCheckBox.setText(allLabel);
                    } else {
                        circulatingCheckBox.setText(labels.get(position));
                    }
                } else if (recyclerView == priceRecycler) {
                    if (adapter.getSelectedPosition() == -1) {
                        priceChgCheckBox.setText(allLabel);
                    } else {
                        priceChgCheckBox.setText(labels.get(position));
                    }
                } else if (recyclerView == capChgRecycler) {
                    if (adapter.getSelectedPosition() == -1) {
                        capChgCheckBox.setText(allLabel);
                    } else {
                        capChgCheckBox.setText(labels.get(position));
                    }
                }
                updateFilter();

            }
        });
        // measure the full list height once, then collapse it to half
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed before anything else, so the collapse below, which
                // triggers another layout, does not call back in.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                listHeight = recyclerView.getHeight();
                setListExpanded(recyclerView, false);
            }
        });
        return adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.cb_Binance:
                updateCheckStyle(binanceCheckBox);
                break;
            case R.id.cb_Bybit:
                updateCheckStyle(bybitCheckBox);
                break;
            case R.id.cb_ok:
                updateCheckStyle(okxCheckBox);
                break;
            case R.id.cb_Coinbase:
                updateCheckStyle(coinbaseCheckBox);
                break;
            case R.id.cb_Bitfinex:
                updateCheckStyle(bitfinexCheckBox);
                break;
            case R.id.cb_Kraken:
                updateCheckStyle(krakenCheckBox);
                break;
            case R.id.cb_Bitstanmp:
                updateCheckStyle(bitstampCheckBox);
                break;
        }
        updateFilter();
    }

    /**
     * The Dialog is created before initViews because initViews attaches the dismiss listener to
     * it.
     */
    public void showDialog(Context context) {
        this.context = context;
        dialog = new Dialog(this.context, R.style.LanguageDialogTheme);
        dialogView = View.inflate(this.context, R.layout.dialog_cryptocurrency, null);
        initViews();
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_MarketCap:
                setListExpanded(capRecycler, marketCapCheckBox.isChecked());
                break;
            case R.id.tv_Circulating:
                setListExpanded(circulationRecycler, circulatingCheckBox.isChecked());
                break;
            case R.id.tv_PriceChg:
                setListExpanded(priceRecycler, priceChgCheckBox.isChecked());
                break;
            case R.id.tv_CapChg:
                setListExpanded(capChgRecycler, capChgCheckBox.isChecked());
                break;
            case R.id.tv_Exchange:
                if (exchangeCheckBox.isChecked()) {
                    exchangeLayout.setVisibility(View.VISIBLE);
                } else {
                    exchangeLayout.setVisibility(View.GONE);
                }
                break;
        }
    }


}
