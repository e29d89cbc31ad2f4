/*
 * Binds history reminder rows of three kinds, chosen by the item's dataType: large orders (1),
 * whale transfers (5) and announcements (6), each shown in its own section of one item layout. The
 * constructor fixes colours, backgrounds and the buy and sell labels once, from the night-mode and
 * theme-mode flags in MyApplication and the language code passed in. convert builds the row text
 * per language, either by joining Chinese text directly or by filling the tv_1_text string
 * template, and renders the coloured font tags with Html.fromHtml. It then hides the time header
 * on any row whose create time equals the previous item's, so one header covers a run of same-time
 * items.
 */
package com.fenlezo.androidapp.app.data.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.data.model.BaseHistoryReminderListBean;
import com.fenlezo.androidapp.app.data.model.Remark;
import com.fenlezo.androidapp.base.MyApplication;
import com.google.gson.Gson;
import com.xiandanxiaohai.AndroidBybt.R;

import app.common.net.StringResources;

import app.util.DateFormats;
import app.util.NumberAbbreviator;
import app.util.NumberFormatUtils;

public class HistoryReminderListAdapter extends BaseQuickAdapter<BaseHistoryReminderListBean, BaseViewHolder> {
    private final int lineColorRes;
    /**
     * Holds the remark parsed on the latest whale-alert bind; it is replaced on every such bind
     * and read only within that same call.
     */
    private Remark remark;
    private String language;
    private int itemBackgroundRes;
    /**
     * fromName and toName are scratch values for the whale-alert text; every language branch
     * writes both before reading them, so the initial "unknown" of toName is always overwritten.
     */
    private String fromName;
    private String toName = "unknown";
    private String periodLabel = "";
    private Context context;
    /**
     * Opening HTML font tags for the buy and sell text; each use closes them with "</font>".
     */
    private String buyFontTag;
    private String sellFontTag;
    private int buyBackgroundRes;
    private int sellBackgroundRes;
    /**
     * Read once from resources in the constructor, so the labels follow the locale in effect when
     * the adapter is created.
     */
    private final String buyLabel;
    private final String sellLabel;
    private Resources resources;

    /**
     * checkName is the language code compared with "CN", "TW" and "HK" in convert; any other value
     * selects the template-based English text. It must not be null, since equals is called on it.
     */
    public HistoryReminderListAdapter(Context activity, String checkName) {
        super(R.layout.item_history_reminder_list);
        context = activity;
        language = checkName;
        resources = activity.getResources();
        if (MyApplication.isNightMode) {
            itemBackgroundRes = R.drawable.shape_history_item_bg_n;
            lineColorRes = R.color.hr_line;
        } else {
            itemBackgroundRes = R.drawable.shape_history_item_bg_w;
            lineColorRes = R.color.progressbarColor_oi_bg;
        }
        // themeMode 0 keeps the default pairing; any other value swaps the buy and sell
        // backgrounds and font colours, while the buy and sell labels stay the same.
        if (MyApplication.themeMode == 0) {
            buyBackgroundRes = R.drawable.shape_history_buy;
            sellBackgroundRes = R.drawable.shape_history_sell;
            buyFontTag = "<font color='#3CC287'>";
            sellFontTag = "<font color='#E64A60'>";
        } else {
            buyBackgroundRes = R.drawable.shape_history_sell;
            sellBackgroundRes = R.drawable.shape_history_buy;
            buyFontTag = "<font color='#E64A60'>";
            sellFontTag = "<font color='#3CC287'>";
        }
        buyLabel = resources.getString(R.string.buy);
        sellLabel = resources.getString(R.string.sell);
    }

    /**
     * The base call runs convert first; the divider colour is then applied on every bind, so
     * top_line and line2 always carry the line colour chosen in the constructor.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
        super.onBindViewHolder(baseViewHolder, i);
        baseViewHolder.setBackgroundResource(R.id.top_line, lineColorRes);
        baseViewHolder.setBackgroundResource(R.id.line2, lineColorRes);

    }

    @Override
    protected void convert(BaseViewHolder helper, BaseHistoryReminderListBean item) {
        helper.setBackgroundResource(R.id.llayout, itemBackgroundRes);
        // A large-order row shows only tv_1_text; ll_5 and ll_6 are hidden because a recycled view
        // may have shown another kind.
        if (item.getDataType() == 1) {
            helper.setVisible(R.id.ll_5, false);
            helper.setVisible(R.id.tv_1_text, true);
            helper.setVisible(R.id.ll_6, false);
            helper.setText(R.id.tv_type, resources.getString(R.string.LargeOders));

            if (language.equals("CN")) {
                String currencyName = "<font color='#6994FA'>" + item.getSymbol() + "/" + item.getQuoteCurrency() + "</font>";
                String sideText;
                // The side is compared with the app's localised sell string; any other value is
                // treated as buy.
                if (item.getSide().equals(StringResources.getString(R.string.sell))) {
                    helper.setBackgroundResource(R.id.tv_type, sellBackgroundRes);
                    // The quantity is volUsd divided by price, e.g. 50000 USD at a price of 25000
                    // gives 2, which is passed to formatUpTo2.
                    sideText = sellFontTag + sellLabel + NumberFormatUtils.formatUpTo2(item.getVolUsd() / (item.getPrice())) + "</font>";
                } else {
                    helper.setBackgroundResource(R.id.tv_type, buyBackgroundRes);
                    sideText = buyFontTag + buyLabel + NumberFormatUtils.formatUpTo2(item.getVolUsd() / (item.getPrice())) + "</font>";
                }
                // item.getType() is inserted as received here, while the TW and HK branch below
                // maps it to traditional characters.
                String body = item.getExchangeName() + " " + currencyName + " " + item.getType() + "," + sideText + "个" + item.getSymbol() + ",成交均价 " + NumberAbbreviator.formatLocalized(item.getPrice()) + " 美金";
                helper.setText(R.id.tv_1_text, Html.fromHtml(body));
            } else if (language.equals("TW") || language.equals("HK")) {
                String currencyName = "<font color='#6994FA'>" + item.getSymbol() + "/" + item.getQuoteCurrency() + "</font>";
                String contractType;
                // A type outside these five falls back to the perpetual label, so the row always
                // names a contract type.
                switch (item.getType()) {
                    case "当周":
                        contractType = "當周";
                        break;
                    case "次周":
                        contractType = "次周";
                        break;
                    case "季度":
                        contractType = "季度";
                        break;
                    case "次季度":
                        contractType = "次季度";
                        break;
                    case "永续":
                        contractType = "永續";
                        break;
                    default:
                        contractType = "永續";
                        break;
                }
                String sideText;
                if (item.getSide().equals(StringResources.getString(R.string.sell))) {
                    helper.setBackgroundResource(R.id.tv_type, sellBackgroundRes);
                    sideText = sellFontTag + sellLabel + NumberFormatUtils.formatUpTo2(item.getVolUsd() / (item.getPrice())) + "</font>";
                } else {
                    helper.setBackgroundResource(R.id.tv_type, buyBackgroundRes);
                    sideText = buyFontTag + buyLabel + NumberFormatUtils.formatUpTo2(item.getVolUsd() / (item.getPrice())) + "</font>";
                }
                String body = item.getExchangeName() + " " + currencyName + " " + contractType + "," + sideText + "個" + item.getSymbol() + ",成交均價 " + NumberAbbreviator.formatLocalized(item.getPrice()) + " 美金";
                helper.setText(R.id.tv_1_text, Html.fromHtml(body));
            } else {
                // The template receives nine arguments in this order: symbol, coloured side word,
                // coloured amount, plain symbol, exchange name, coloured symbol pair, an empty
                // action, period label and formatted price; the template decides which of them
                // appear and where.
                String template = context.getResources().getString(R.string.tv_1_text);
                String currencyName = item.getSymbol();
                String symbolPair = "<font color='#108ee9'>" + item.getSymbol() + "/" + item.getQuoteCurrency() + "</font>";
                String action = "";
                // periodLabel is a field and is reset on every bind. A type missing from this
                // switch gets the empty label.
                periodLabel = "";
                switch (item.getType()) {
                    case "永续":
                        periodLabel = "Perpetual";
                        break;
                    case "当周":
                        periodLabel = "Week";
                        break;
                    case "次周":
                        periodLabel = "Next Week";
                        break;
                    case "季度":
                        periodLabel = "Quarter";
                        break;
                    case "次季度":
                        periodLabel = "Next Quarter";
                        break;
                }
                String sideText;
                String amountText;
                if (item.getSide().equals(StringResources.getString(R.string.sell))) {
                    helper.setBackgroundResource(R.id.tv_type, sellBackgroundRes);
                    // Unlike the Chinese branches, the side word and the amount are two separately
                    // coloured pieces, with the literal lowercase words "buy" and "sell" rather
                    // than the localised labels.
                    sideText = sellFontTag + "sell</font>";
                    amountText = sellFontTag + NumberFormatUtils.formatUpTo2(item.getVolUsd() / (item.getPrice())) + "</font>";
                } else {
                    helper.setBackgroundResource(R.id.tv_type, buyBackgroundRes);
                    sideText = buyFontTag + "buy</font>";
                    amountText = buyFontTag + NumberFormatUtils.formatUpTo2(item.getVolUsd() / (item.getPrice())) + "</font>";
                }
                String exchangeName = item.getExchangeName();
                String typeName = periodLabel;
                String priceString = NumberAbbreviator.formatLocalized(item.getPrice());
                String body = String.format(template, item.getSymbol(), sideText, amountText, currencyName, exchangeName, symbolPair, action, typeName, priceString);
                helper.setText(R.id.tv_1_text, Html.fromHtml(body));
            }
        } else if (item.getDataType() == 5) {
            // A whale-alert row shows only the ll_5 section; its tv_type label and background are
            // fixed and do not follow themeMode.
            helper.setVisible(R.id.ll_5, true);
            helper.setVisible(R.id.tv_1_text, false);
            helper.setVisible(R.id.ll_6, false);
            helper.setText(R.id.tv_type, context.getResources().getString(R.string.WhaleAlerts));
            helper.setBackgroundResource(R.id.tv_type, R.drawable.shape_history_item_whale_alerts);
            // The remark JSON is parsed again on every bind. Null from and to values are caught
            // by the isEmpty check, which runs before contains().
            remark = new Gson().fromJson(item.getRemark(), Remark.class);

            if (language.equals("CN")) {
                // The Chinese branches count only empty values or ones containing "unknown" as
                // unknown and show the Chinese placeholder instead.
                if (TextUtils.isEmpty(remark.getFrom()) || remark.getFrom().contains("unknown")) {
                    fromName = "未知";
                } else {
                    fromName = remark.getFrom();
                }
                if (TextUtils.isEmpty(remark.getTo()) || remark.getTo().contains("unknown")) {
                    toName = "未知";
                } else {
                    toName = remark.getTo();
                }
                // Here getPrice is used as the coin count and volUsd as its dollar value, e.g. a
                // price of 1500 with symbol BTC gives "1500 BTC (... USD)" after formatUpTo2.
                String body = NumberFormatUtils.formatUpTo2(item.getPrice()) + " " + item.getSymbol() + " (" + NumberAbbreviator.formatLocalized(item.getVolUsd()) + " USD)从 " + fromName + " 钱包转移到 " + toName + " 钱包";
                helper.setText(R.id.tv_5_text, body);
            } else if (language.equals("TW") || language.equals("HK")) {
                if (TextUtils.isEmpty(remark.getFrom()) || remark.getFrom().contains("unknown")) {
                    fromName = "未知";
                } else {
                    fromName = remark.getFrom();
                }
                if (TextUtils.isEmpty(remark.getTo()) || remark.getTo().contains("unknown")) {
                    toName = "未知";
                } else {
                    toName = remark.getTo();
                }
                String body = NumberFormatUtils.formatUpTo2(item.getPrice()) + " " + item.getSymbol() + " (" + NumberAbbreviator.formatLocalized(item.getVolUsd()) + " USD)從 " + fromName + " 錢包轉移到 " + toName + " 錢包";
                helper.setText(R.id.tv_5_text, body);
            } else {
                // The English branch also maps the Chinese placeholder to "unknown", so remarks
                // stored with either spelling read the same.
                if (TextUtils.isEmpty(remark.getFrom()) || remark.getFrom().contains("未知") || remark.getFrom().contains("unknown")) {
                    fromName = "unknown";
                } else {
                    fromName = remark.getFrom();
                }
                if (TextUtils.isEmpty(remark.getTo()) || remark.getTo().contains("未知") || remark.getTo().contains("unknown")) {
                    toName = "unknown";
                } else {
                    toName = remark.getTo();
                }
                String body = NumberFormatUtils.formatUpTo2(item.getPrice()) + " " + item.getSymbol() + " (" + NumberAbbreviator.formatLocalized(item.getVolUsd()) + " USD) transferred from " + fromName + " wallet to " + toName + " wallet";
                helper.setText(R.id.tv_5_text, body);
            }
            // The web text is set once after the language branches, so it shows in every language.
            helper.setText(R.id.tv_5_web, remark.getWeb());
        } else if (item.getDataType() == 6) {
            // An announcement row shows only ll_6, with the url and title as plain text and the
            // exchange name in the tv_type label.
            helper.setVisible(R.id.ll_5, false);
            helper.setVisible(R.id.ll_6, true);
            helper.setVisible(R.id.tv_1_text, false);
            helper.setText(R.id.tv_6_web, item.getUrl());
            helper.setText(R.id.tv_6_text, item.getTitle());
            helper.setText(R.id.tv_type, item.getExchangeName());
            helper.setBackgroundResource(R.id.tv_type, R.drawable.shape_history_item_whale_announcement);
        }
        // Only the first row hides top_line; every other row shows it.
        if (helper.getPosition() == 0) {
            helper.setVisible(R.id.top_line, false);
        } else {
            helper.setVisible(R.id.top_line, true);
        }
        View viewEntry = helper.getView(R.id.view_entry);
        TextView tvTime = helper.getView(R.id.tv_time);
        View viewDrop = helper.getView(R.id.view_drop);
        // Items sharing the previous item's create time don't repeat the time header
        if (helper.getPosition() > 0 && getData().get(helper.getPosition()).getCreateTime().equals(getData().get(helper.getPosition() - 1).getCreateTime())) {
            viewEntry.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            // view_drop is made INVISIBLE rather than GONE so it keeps its space and the row stays
            // aligned with rows that show a header.
            viewDrop.setVisibility(View.INVISIBLE);
        } else {
            // The header shows month, day, hour and minute, and all three header views are made
            // visible again because a recycled view may have hidden them.
            helper.setText(R.id.tv_time, DateFormats.formatMonthDayHourMinute(item.getCreateTime()));
            tvTime.setVisibility(View.VISIBLE);
            viewDrop.setVisibility(View.VISIBLE);
            viewEntry.setVisibility(View.VISIBLE);
        }
    }


}
