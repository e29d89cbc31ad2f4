/*
 * Fills each row of the item_etf_right list from an EtfModel, in one of two layouts fixed by the
 * showAum flag at construction. The constructor resolves color and string resource ids once. It
 * swaps the rise and fall colors by theme mode and chooses the neutral color by night mode. On
 * each bind the base adapter calls convert to write the values, then onBindViewHolder resets the
 * neutral colors and toggles the state views. With showAum true the AUM column parses the aum
 * string and tv_state shows the running status; with it false the column shows net assets and
 * tv_state_eth shows the market session.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.EtfModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.NumberAbbreviator;
import app.util.NumberFormatUtils;

public class EtfRightAdapter extends BaseQuickAdapter<EtfModel, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime; both bind methods branch on it to pick the AUM layout
     * (true) or the market-session layout (false).
     */
    private boolean showAum;
    /**
     * These hold color resource ids, not resolved colors, because they are passed to
     * setTextColorRes; rise and fall swap with theme mode.
     */
    private int riseColor;
    private int fallColor;
    private int neutralColor;
    /**
     * String resource ids; the int overload of setText resolves them against the row's context
     * when bound.
     */
    private int spotText;
    private int futuresText;
    private int runningText;
    private int pendingText;
    /**
     * The four session strings are assigned only when showAum is false and stay 0 otherwise;
     * convert reads them only inside a block guarded by !showAum.
     */
    private int closedText;
    private int preMarketText;
    private int afterHoursText;
    private int openText;

    public EtfRightAdapter(boolean showAum) {
        super(R.layout.item_etf_right);
        this.showAum = showAum;

        // Theme mode 0 shows rises in green and falls in red; any other mode reverses them, e.g.
        // mode 1 gives riseColor base_text_red.
        if (MyApplication.themeMode == 0) {
            riseColor = R.color.base_text_green;
            fallColor = R.color.base_text_red;
        } else {
            riseColor = R.color.base_text_red;
            fallColor = R.color.base_text_green;
        }

        // Neutral text is fff in night mode and OOO otherwise; it colors the plain columns, zero
        // changes and a null status.
        if (MyApplication.isNightMode) {
            neutralColor = R.color.fff;
        } else {
            neutralColor = R.color.OOO;
        }

        spotText = R.string.SPOT;
        futuresText = R.string.FuturesString;
        runningText = R.string.Running;
        pendingText = R.string.Pending;

        if (!showAum) {
            closedText = R.string.EtfClosed;
            preMarketText = R.string.PreMarket;
            afterHoursText = R.string.AfterHours;
            openText = R.string.EtfOpen;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int position) {
        // The base call runs convert first, so the colors below are applied after it; convert sets
        // no color on any of these ten ids, so no value-dependent color is overwritten.
        super.onBindViewHolder(viewHolder, position);

        viewHolder.setTextColorRes(R.id.tv_name, neutralColor);
        viewHolder.setTextColorRes(R.id.tv_vusd, neutralColor);
        viewHolder.setTextColorRes(R.id.tv_v, neutralColor);
        viewHolder.setTextColorRes(R.id.tv_price, neutralColor);
        viewHolder.setTextColorRes(R.id.tv_marketCap, neutralColor);
        viewHolder.setTextColorRes(R.id.tv_turnoverRate, neutralColor);
        viewHolder.setTextColorRes(R.id.tv_shareClassSharesOutstanding, neutralColor);
        viewHolder.setTextColorRes(R.id.tv_aum, neutralColor);
        viewHolder.setTextColorRes(R.id.tv_fee, neutralColor);
        viewHolder.setTextColorRes(R.id.tv_type, neutralColor);

        // Both state views are toggled on every bind so a recycled holder shows only the view for
        // this adapter's mode; all rows share one showAum value.
        LinearLayout llState = viewHolder.findView(R.id.ll_state);
        TextView tvEthState = viewHolder.findView(R.id.tv_state_eth);

        if (showAum) {
            llState.setVisibility(View.VISIBLE);
            tvEthState.setVisibility(View.GONE);
        } else {
            llState.setVisibility(View.GONE);
            tvEthState.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, EtfModel etfModel) {
        // Each field is written in turn, and a throw stops the rest: every field after the failing
        // step keeps what the recycled holder last showed.
        try {
            viewHolder.setText(R.id.tv_name, etfModel.getName());
            // The close price is concatenated as the getter returns it, with no rounding; null
            // clears the view so a recycled row's price is not left behind.
            if (etfModel.getClosePrice() != null) {
                viewHolder.setText(R.id.tv_price, "$" + etfModel.getClosePrice());
            } else {
                viewHolder.setText(R.id.tv_price, "");
            }

            EtfModel.EtfAssetHistoryVoBean bean = etfModel.getEtfAssetHistoryVo();
            // With no asset history, the four BTC amount views are cleared.
            if (bean != null) {
                // Sign rule shared by the four BTC fields and both price-change fields: positive
                // gets a leading plus and riseColor, negative adds no sign here and gets
                // fallColor, and zero shows a literal 0 or 0% in neutralColor. Null only clears
                // the text, leaving the view's previous color in place.
                if (bean.getBtcAmount24hPercent() != null) {
                    if (bean.getBtcAmount24hPercent() > 0) {
                        viewHolder.setText(R.id.tv_btcAmount24hPercent, "+" + bean.getBtcAmount24hPercent() + "%");
                        viewHolder.setTextColorRes(R.id.tv_btcAmount24hPercent, riseColor);
                    } else if (bean.getBtcAmount24hPercent() < 0) {
                        viewHolder.setText(R.id.tv_btcAmount24hPercent, bean.getBtcAmount24hPercent() + "%");
                        viewHolder.setTextColorRes(R.id.tv_btcAmount24hPercent, fallColor);
                    } else {
                        viewHolder.setText(R.id.tv_btcAmount24hPercent, "0%");
                        viewHolder.setTextColorRes(R.id.tv_btcAmount24hPercent, neutralColor);
                    }
                } else {
                    viewHolder.setText(R.id.tv_btcAmount24hPercent, "");
                }

                // Amounts go through formatSigned; the plus is prepended here for positives, while
                // for negatives any minus shown is whatever formatSigned returns.
                if (bean.getBtcAmount24hChange() != null) {
                    if (bean.getBtcAmount24hChange() > 0) {
                        viewHolder.setText(R.id.tv_btcAmount24hChange, "+" + NumberAbbreviator.formatSigned(bean.getBtcAmount24hChange().doubleValue()));
                        viewHolder.setTextColorRes(R.id.tv_btcAmount24hChange, riseColor);
                    } else if (bean.getBtcAmount24hChange() < 0) {
                        viewHolder.setText(R.id.tv_btcAmount24hChange, "" + NumberAbbreviator.formatSigned(bean.getBtcAmount24hChange().doubleValue()));
                        viewHolder.setTextColorRes(R.id.tv_btcAmount24hChange, fallColor);
                    } else {
                        viewHolder.setText(R.id.tv_btcAmount24hChange, "0");
                        viewHolder.setTextColorRes(R.id.tv_btcAmount24hChange, neutralColor);
                    }
                } else {
                    viewHolder.setText(R.id.tv_btcAmount24hChange, "");
                }

                if (bean.getBtcAmount7dPercent() != null) {
                    if (bean.getBtcAmount7dPercent() > 0) {
                        viewHolder.setText(R.id.tv_btcAmount7dPercent, "+" + bean.getBtcAmount7dPercent() + "%");
                        viewHolder.setTextColorRes(R.id.tv_btcAmount7dPercent, riseColor);
                    } else if (bean.getBtcAmount7dPercent() < 0) {
                        viewHolder.setText(R.id.tv_btcAmount7dPercent, bean.getBtcAmount7dPercent() + "%");
                        viewHolder.setTextColorRes(R.id.tv_btcAmount7dPercent, fallColor);
                    } else {
                        viewHolder.setText(R.id.tv_btcAmount7dPercent, "0%");
                        viewHolder.setTextColorRes(R.id.tv_btcAmount7dPercent, neutralColor);
                    }
                } else {
                    viewHolder.setText(R.id.tv_btcAmount7dPercent, "");
                }

                if (bean.getBtcAmount7dChange() != null) {
                    if (bean.getBtcAmount7dChange() > 0) {
                        viewHolder.setText(R.id.tv_btcAmount7dChange, "+" + NumberAbbreviator.formatSigned(bean.getBtcAmount7dChange().doubleValue()));
                        viewHolder.setTextColorRes(R.id.tv_btcAmount7dChange, riseColor);
                    } else if (bean.getBtcAmount7dChange() < 0) {
                        viewHolder.setText(R.id.tv_btcAmount7dChange, NumberAbbreviator.formatSigned(bean.getBtcAmount7dChange().doubleValue()));
                        viewHolder.setTextColorRes(R.id.tv_btcAmount7dChange, fallColor);
                    } else {
                        viewHolder.setText(R.id.tv_btcAmount7dChange, "0");
                        viewHolder.setTextColorRes(R.id.tv_btcAmount7dChange, neutralColor);
                    }
                } else {
                    viewHolder.setText(R.id.tv_btcAmount7dChange, "");
                }

            } else {
                viewHolder.setText(R.id.tv_btcAmount24hPercent, "");
                viewHolder.setText(R.id.tv_btcAmount24hChange, "");
                viewHolder.setText(R.id.tv_btcAmount7dPercent, "");
                viewHolder.setText(R.id.tv_btcAmount7dChange, "");
            }
            // Price change uses formatUpTo4 rather than the abbreviator used for the BTC changes;
            // zero is written as a plain 0.
            if (etfModel.getPriceChange() != null) {
                if (etfModel.getPriceChange() > 0) {
                    viewHolder.setText(R.id.tv_priceChange, "+" + NumberFormatUtils.formatUpTo4(etfModel.getPriceChange().doubleValue()));
                    viewHolder.setTextColorRes(R.id.tv_priceChange, riseColor);
                } else if (etfModel.getPriceChange() < 0) {
                    viewHolder.setText(R.id.tv_priceChange, "" + NumberFormatUtils.formatUpTo4(etfModel.getPriceChange().doubleValue()));
                    viewHolder.setTextColorRes(R.id.tv_priceChange, fallColor);
                } else {
                    viewHolder.setText(R.id.tv_priceChange, "0");
                    viewHolder.setTextColorRes(R.id.tv_priceChange, neutralColor);
                }
            } else {
                viewHolder.setText(R.id.tv_priceChange, "");
            }
            if (etfModel.getPriceChangePercent() != null) {
                if (etfModel.getPriceChangePercent() > 0) {
                    viewHolder.setText(R.id.tv_priceChangePercent, "+" + etfModel.getPriceChangePercent() + "%");
                    viewHolder.setTextColorRes(R.id.tv_priceChangePercent, riseColor);
                } else if (etfModel.getPriceChangePercent() < 0) {
                    viewHolder.setText(R.id.tv_priceChangePercent, etfModel.getPriceChangePercent() + "%");
                    viewHolder.setTextColorRes(R.id.tv_priceChangePercent, fallColor);
                } else {
                    viewHolder.setText(R.id.tv_priceChangePercent, "0%");
                    viewHolder.setTextColorRes(R.id.tv_priceChangePercent, neutralColor);
                }
            } else {
                viewHolder.setText(R.id.tv_priceChangePercent, "");
            }
            // Dollar volume is abbreviated by formatLocalized and prefixed with $; tv_v below
            // shows the raw volume without a currency sign.
            if (etfModel.getVusd() != null) {
                viewHolder.setText(R.id.tv_vusd, "$" + NumberAbbreviator.formatLocalized(etfModel.getVusd().doubleValue()));
            } else {
                viewHolder.setText(R.id.tv_vusd, "");
            }
            // Volume is cut to an int by intValue before formatting, so any fractional part is
            // dropped.
            if (etfModel.getV() != null) {
                viewHolder.setText(R.id.tv_v, "" + NumberAbbreviator.formatLocalized(etfModel.getV().intValue()));
            } else {
                viewHolder.setText(R.id.tv_v, "");
            }
            // Both values are required. The ratio is multiplied by 100 to give a percent, e.g.
            // vusd 5,000,000 over market cap 200,000,000 gives 2.5 before formatUpTo2. The
            // division is floating point, so a zero market cap yields an infinite or NaN value
            // instead of throwing.
            if (etfModel.getVusd() != null && etfModel.getMarketCap() != null) {
                //换手率=交易量（以美元计）/市值（以美元计）
                viewHolder.setText(R.id.tv_turnoverRate, NumberFormatUtils.formatUpTo2(etfModel.getVusd().doubleValue() * 100.0 / etfModel.getMarketCap().doubleValue()) + "%");
            } else {
                viewHolder.setText(R.id.tv_turnoverRate, "");
            }
            // The shares-outstanding column is filled from getBtcAmount, abbreviated, with no
            // currency sign.
            if (etfModel.getBtcAmount() != null) {
                viewHolder.setText(R.id.tv_shareClassSharesOutstanding, "" + NumberAbbreviator.formatLocalized(etfModel.getBtcAmount().doubleValue()));
            } else {
                viewHolder.setText(R.id.tv_shareClassSharesOutstanding, "");
            }
            if (etfModel.getMarketCap() != null) {
                viewHolder.setText(R.id.tv_marketCap, "$" + NumberAbbreviator.formatLocalized(etfModel.getMarketCap().doubleValue()));
            } else {
                viewHolder.setText(R.id.tv_marketCap, "");
            }
            // Fee arrives as text and gets only a percent sign appended; null or empty clears it.
            if (!TextUtils.isEmpty(etfModel.getFee())) {
                viewHolder.setText(R.id.tv_fee, etfModel.getFee() + "%");
            } else {
                viewHolder.setText(R.id.tv_fee, "");
            }
            // Only the exact, case-sensitive string Spot shows the spot label; null, empty or any
            // other value falls to the futures label.
            if (!TextUtils.isEmpty(etfModel.getType2()) && etfModel.getType2().equals("Spot")) {
                viewHolder.setText(R.id.tv_type, spotText);
            } else {
                viewHolder.setText(R.id.tv_type, futuresText);
            }
            // Status 1 shows the running text in base_text_green, and any other number shows the
            // pending text in current_color; these two colors ignore theme mode. Null shows a dash
            // in neutralColor. tv_state is written in both modes but is visible only inside
            // ll_state in AUM mode.
            if (etfModel.getStatus() != null) {
                if (etfModel.getStatus().intValue() == 1) {
                    viewHolder.setText(R.id.tv_state, runningText);
                    viewHolder.setTextColorRes(R.id.tv_state, R.color.base_text_green);
                } else {
                    viewHolder.setText(R.id.tv_state, pendingText);
                    viewHolder.setTextColorRes(R.id.tv_state, R.color.current_color);
                }
            } else {
                viewHolder.setText(R.id.tv_state, "-");
                viewHolder.setTextColorRes(R.id.tv_state, neutralColor);
            }

            // Only runs in the session layout. An empty status, or a string not listed below (flag
            // -1), clears tv_state_eth. The string matching is
            // case-sensitive.
            if (!showAum && !TextUtils.isEmpty(etfModel.getMarketStatus())) {
                int flag;
                switch (etfModel.getMarketStatus()) {
                    case "closed":
                        flag = 0;
                        break;
                    case "early_trading":
                        flag = 1;
                        break;
                    case "late_trading":
                        flag = 2;
                        break;
                    case "open":
                        flag = 3;
                        break;
                    default:
                        flag = -1;
                        break;
                }

                switch (flag) {
                    case 0:
                        viewHolder.setText(R.id.tv_state_eth, closedText);
                        break;
                    case 1:
                        viewHolder.setText(R.id.tv_state_eth, preMarketText);
                        break;
                    case 2:
                        viewHolder.setText(R.id.tv_state_eth, afterHoursText);
                        break;
                    case 3:
                        viewHolder.setText(R.id.tv_state_eth, openText);
                        break;
                    default:
                        viewHolder.setText(R.id.tv_state_eth, "");
                        break;
                }
            } else if (!showAum) {
                viewHolder.setText(R.id.tv_state_eth, "");
            }

            // AUM mode parses the aum string with Double.parseDouble after a blank check. A
            // non-numeric value throws NumberFormatException, which the catch below absorbs,
            // leaving tv_aum unchanged for that bind.
            if (showAum) {
                if (etfModel.getAum() != null && !etfModel.getAum().trim().isEmpty()) {
                    viewHolder.setText(R.id.tv_aum, "$" + NumberAbbreviator.formatLocalized(Double.parseDouble(etfModel.getAum())));
                } else {
                    viewHolder.setText(R.id.tv_aum, "");
                }
            } else {
                // Session mode shows net assets from the asset history instead, the same object
                // that feeds the BTC fields above; a missing history or value clears the view.
                if (etfModel.getEtfAssetHistoryVo() != null && etfModel.getEtfAssetHistoryVo().getNetAssets() != null) {
                    viewHolder.setText(R.id.tv_aum, "$" + NumberAbbreviator.formatLocalized(etfModel.getEtfAssetHistoryVo().getNetAssets().doubleValue()));
                } else {
                    viewHolder.setText(R.id.tv_aum, "");
                }
            }

        } catch (Exception e) {
            // The failure is only logged; the row stays bound with whatever fields were written
            // before the exception.
            e.printStackTrace();
        }
    }
}
