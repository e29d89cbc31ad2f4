/*
 * Draws the main price area of a candlestick chart and supplies the value range it needs. Each bar
 * goes through drawIndicator, which draws either order-coloured candles over liquidation bands, a
 * close-price line with a filled area, or candles plus MA, EMA or BOLL lines. getMaxValue and
 * getMinValue widen the vertical range to the lines being drawn. drawLabel writes the line values
 * at the top and, during a long press, draws either a box with the selected bar's details or an
 * order table. The mode flags, per-line switches and periods, which loadSettings reads from
 * AppPreferences, steer all of these together.
 */
package chart.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.KLineChartView;
import com.github.jalvitra.klinechart.R;

import sdk.AppResources;
import app.settings.AppPreferences;
import chart.base.ChartRenderer;
import chart.base.ValueFormatter;
import app.layout.metrics.CompositeLayoutSource;
import app.layout.metrics.LayoutConfig;
import app.layout.metrics.MeasuredBoundsVolume;
import chart.format.DefaultValueFormatter;
import app.chart.util.DensityUtil;
import app.chart.util.PriceFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe：主区域的绘制
 */
public class MainIndicatorDraw implements ChartRenderer<LayoutConfig> {

    /**
     * Full body width of a candle. drawCandle uses half of it on each side of the centre x, and
     * drawLiquidation divides it by 1.68 to size its bands.
     */
    private float candleWidth = 0f;
    private float gapWidth = 0f;//gap
    /**
     * drawCandle divides half of this value by the view's horizontal scale to get the half-width
     * of the wick rectangle.
     */
    private float shadowWidth = 0f;//蜡烛线的宽度
    /**
     * Fill paint for the area under the close-price line in wide mode. linePaint strokes that
     * line, and setIndicatorLineWidths sets its stroke width.
     */
    private Paint lineBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Colours come from fallColorRes and riseColorRes, chosen in the constructor. drawIndicator
     * passes candleDownPaint as drawCandle's upPaint, so it fills bars whose openY is greater than
     * closeY.
     */
    private Paint candleDownPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint candleUpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Candle paints used only in order mode. The constructor gives orderUpPaint the colour from
     * orderFallColorRes and orderDownPaint the colour from orderRiseColorRes.
     */
    private Paint orderUpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint orderDownPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Paints for the five MA lines and their top labels. setIndicatorLineWidths sets their widths,
     * and setLine1Color through setMa5Color set their colours.
     */
    private Paint ma1Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint ma2Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint ma3Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint ma4Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint ma5Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The BOLL paints share colours with MA lines: setLine1Color sets up, setLine2Color sets mid
     * and setLine3Color sets low.
     */
    private Paint bollMidPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint bollUpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint bollLowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Paints for the five EMA lines and their labels. The setEma1Color to setEma5Color setters
     * colour them.
     */
    private Paint ema3Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint ema2Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint ema1Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint ema5Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint ema4Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Text paint for the labels and neutral values in the selected-bar box.
     */
    private Paint infoTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Text paint for the order-table cells. setInfoTextColor always makes it white, whatever
     * colour it is given.
     */
    private Paint orderTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Background of the selected-bar box. drawOrderTable also sets this paint's colour for each
     * cell, so the colour of its last cell stays on the paint afterwards.
     */
    private Paint infoBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Paints for the change and percent values: the rise paint for positive values, the fall paint
     * for negative ones.
     */
    private Paint riseTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint fallTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Source of line switches, periods, line widths, colour scheme and vibration settings.
     */
    private AppPreferences settings;
    private boolean enabled = true;
    /**
     * The view given to the constructor, cast to KLineChartView. setWideCandle and setShowOrders
     * use it to resize candles and the order area.
     */
    private KLineChartView chartView;

    //是否画宽线
    private boolean wideCandle = false;
    //是否显示订单
    private boolean showOrders = false;

    //指标类型
    private MaType indicatorType = MaType.MA;

    //价格步长
    private float priceStep = 10;
    //价格容差
    private float priceTolerance = priceStep;
    //无效数字
    private double placeholderValue = -13223617;

    //震动相关数值
    private int vibrateAmplitude = 80;
    /**
     * vibrateIfNeeded proceeds if either of these two switches is on.
     */
    private boolean vibrateOnPriceAlert = false;
    private boolean vibrateOnLongPress = false;

    /**
     * 上下文
     */
    private Context context;
    /**
     * Colour resource ids picked in the constructor from the colour preference and then turned
     * into paint colours there.
     */
    private int riseColorRes;
    private int fallColorRes;
    private int orderRiseColorRes;
    private int orderFallColorRes;
    //选中时显示的信息中的标题
    private String openLabel;
    private String highLabel;
    private String lowLabel;
    private String closeLabel;
    private String changeLabel;
    private String percentLabel;
    private String volumeLabel;
    /**
     * Final fields, so they can only be assigned in the constructor.
     */
    private final String priceLabel;
    private final String liquidationLeverageLabel;

    //算法类型
    private List<MaType> indicatorTypes = new ArrayList<>();

    /**
     * Band paint for drawLiquidation. Its colour is reset for each band from the sample row's
     * third value.
     */
    private Paint volumePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Integer> intBuffer = new ArrayList<>();
    /**
     * Scratch lists that getMaxValue and getMinValue reuse. Each call clears them before filling.
     */
    private List<Float> maxValues = new ArrayList<>();
    private List<Float> minValues = new ArrayList<>();
    /**
     * A switch value of 0 means the MA line is shown. Any other value hides it from drawing, from
     * the top label and from the value range.
     */
    private int maSwitch5;

    private int maSwitch4;
    private int maSwitch3;

    private int maSwitch2;

    private int maSwitch1;


    /**
     * MA periods, used only as the number in the "MA(n)" label text.
     */
    private int maIndex5;

    private int maIndex4;
    private int maIndex3;

    private int maIndex2;

    private int maIndex1;


    /**
     * Same rule as the MA switches: 0 shows the EMA line, anything else hides it.
     */
    private int emaSwitch5;
    private int emaSwitch4;
    private int emaSwitch3;
    private int emaSwitch2;
    private int emaSwitch1;

    /**
     * EMA periods, used only in the "EMA(n)" label text.
     */
    private int emaIndex5;
    private int emaIndex4;
    private int emaIndex3;
    private int emaIndex2;
    private int emaIndex1;

    /**
     * The three width choices, loaded from dimension resources. Width settings 0, 1 and 2 pick
     * lineWidth1, lineWidth2 and lineWidth3.
     */
    private float lineWidth1;
    private float lineWidth2;
    private float lineWidth3;

    /**
     * 构造方法
     *
     * @param mainView 传入K线图的 view
     */
    public MainIndicatorDraw(BaseKLineChartView mainView) {

        // mainView must be a KLineChartView; otherwise the cast below throws ClassCastException
        // and construction fails.
        Context context = mainView.getContext();
        settings = AppPreferences.getInstance(context);

        chartView = (KLineChartView) mainView;

        this.context = context;

        // Preference 0 gives green for rise and red for fall. Any other value swaps them, and the
        // order colours swap in step.
        if (settings.getColorPreference() == 0) {
            riseColorRes = R.color.chart_green;
            fallColorRes = R.color.chart_red;
            orderRiseColorRes = R.color.chart_green;
            orderFallColorRes = R.color.order_up;
        } else {
            riseColorRes = R.color.chart_red;
            fallColorRes = R.color.chart_green;
            orderRiseColorRes = R.color.order_up;
            orderFallColorRes = R.color.chart_green;
        }

        //订单买入柱的色
        orderUpPaint.setColor(ContextCompat.getColor(context, orderFallColorRes));
        //订单卖出的柱的色
        orderDownPaint.setColor(ContextCompat.getColor(context, orderRiseColorRes));

        candleDownPaint.setColor(ContextCompat.getColor(context, fallColorRes));
        candleUpPaint.setColor(ContextCompat.getColor(context, riseColorRes));
        linePaint.setColor(ContextCompat.getColor(context, R.color.chart_line));
        lineBackgroundPaint.setColor(ContextCompat.getColor(context, R.color.chart_line_background));

        // Labels are read once here, so later resource changes do not reach them.
        this.openLabel = context.getString(R.string.Open);
        this.highLabel = context.getString(R.string.Highs);
        this.lowLabel = context.getString(R.string.Lows);
        this.closeLabel = context.getString(R.string.Close);
        this.changeLabel = context.getString(R.string.ChangeP);
        this.percentLabel = context.getString(R.string.Percent);
        this.volumeLabel = context.getString(R.string.kvol);
        this.priceLabel = context.getString(R.string.price);
        this.liquidationLeverageLabel = context.getString(R.string.LiquidationLeverage);

        // Runs last because it reads from settings, which is assigned above.
        loadSettings();

    }


    //震动开关
    private void vibrateIfNeeded(boolean flag) {
        // Four things gate the vibration: the flag, an amplitude above 1, one switch on, and the
        // interval since the last vibration. With vibrateIntervalMs 30, a call 20 ms after the
        // previous vibration returns early. Any exception is printed and swallowed, so drawing
        // goes on.
        try {
            if (flag && vibrateAmplitude > 1 && (vibrateOnPriceAlert || vibrateOnLongPress)) {
                long now = System.currentTimeMillis();
                if (now - lastVibrateTime < vibrateIntervalMs) {
                    return;
                }
                // The timestamp moves forward before the vibrator check, so a device with no
                // vibrator is throttled the same way.
                lastVibrateTime = now;

                Vibrator vibrator = (Vibrator) AppResources.getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator == null || !vibrator.hasVibrator()) {
                    return;
                }
                // Each vibration is a single 30 ms pulse at vibrateAmplitude.
                long duration = 30;
                VibrationEffect effect = VibrationEffect.createOneShot(duration, vibrateAmplitude);
                vibrator.vibrate(effect);

            }
        } catch (Exception exception) {
            exception.printStackTrace();
            String msg = "失败：" + exception.toString();
        }
    }

    /**
     * Written by drawSelectedInfo and read later in the same call to colour the percent row. It
     * keeps its old value when open is 0, but then no percent row exists.
     */
    private float changePercent = 0;
    /**
     * Minimum gap in milliseconds between two vibrations.
     */
    private long vibrateIntervalMs = 30L;
    /**
     * Time of the last vibration that got past the throttle; 0 lets the first call through.
     */
    private long lastVibrateTime = 0L;

    /**
     * 画蜡烛
     *
     * @param curX               K线的中心x坐标
     * @param high               最高价
     * @param low                最低价
     * @param open               开盘
     * @param close              收盘
     * @param upPaint            openY 不小于 closeY 时的画笔
     * @param downPaint          openY 小于 closeY 时的画笔
     */
    private void drawCandle(BaseKLineChartView baseKLineChartView, Canvas canvas,
                            float curX, float high, float low, float open, float close,
                            Paint upPaint, Paint downPaint) {
        // All four prices go through getMainY, so the rectangles below are in the view's drawing
        // coordinates.
        float highY = baseKLineChartView.getMainY(high);
        float lowY = baseKLineChartView.getMainY(low);

        float openY = baseKLineChartView.getMainY(open);
        float closeY = baseKLineChartView.getMainY(close);

        // r is the body half-width and lineR the wick half-width.
        float r = candleWidth / 2;
        float lineR = (shadowWidth / 2) / baseKLineChartView.getScaleX();
        // Canvas rectangles need top below bottom, so each branch passes the smaller Y first. The
        // same paint fills both body and wick.
        if (openY > closeY) {//画图必须 top <bottom 所以使用 closeY
            canvas.drawRect(curX - r, closeY, curX + r, openY, upPaint);
            canvas.drawRect(curX - lineR, highY, curX + lineR, lowY, upPaint);
        } else if (openY < closeY) {//画图必须 top <bottom
            canvas.drawRect(curX - r, openY, curX + r, closeY, downPaint);
            canvas.drawRect(curX - lineR, highY, curX + lineR, lowY, downPaint);
        } else {
            // When open equals close, the body gets one pixel of height (closeY + 1) so a flat bar
            // stays visible.
            canvas.drawRect(curX - r, openY, curX + r, closeY + 1, upPaint);
            canvas.drawRect(curX - lineR, highY, curX + lineR, lowY, upPaint);
        }

    }


    /**
     * 画爆仓
     *
     * @param x        K线的中心x坐标
     */
    private void drawLiquidation(LayoutConfig curPoint, BaseKLineChartView view, Canvas canvas, float x) {
        try {
            // Each sample row is read as [price, value, colour]. Only rows of exactly three
            // entries are drawn.
            List<List<Double>> orders = curPoint.getSamples();
            double d;
            if (orders == null)
                return;

            // Bands are wider than the candle body. With candleWidth 12, w is about 7.14, so a
            // band is about 14.3 wide.
            float w = candleWidth / 1.68f;
            float lb = x - w;
            float lr = x + w;

            for (List<Double> order : orders) {
                // Element 0 is read before the size check. An empty row throws here, the catch
                // below ends the loop, and the bar's remaining rows are not drawn.
                d = order.get(0);
                // t and b are the Y positions of price minus and plus priceTolerance, so each band
                // spans one tolerance on each side of its price.
                float t = view.getMainY((float) d - priceTolerance);
                float b = view.getMainY((float) d + priceTolerance);

                // A band is skipped if its top reaches 0 or its bottom reaches the main area's
                // bottom.
                if (t <= 0 || b >= view.getMainBottom() || order.size() != 3) {
                    continue;
                }

                int color = order.get(2).intValue();
                volumePaint.setColor(color);

                canvas.drawRect(lb, t, lr, b, volumePaint);

            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Builds up to three price rows around the sample nearest the crosshair price. It then fills
     * matching rows from the previous and next bars and draws four columns: previous bar, selected
     * bar, next bar and price. Cells are 70 px tall and 110 px wide.
     */
    private void drawOrderTable(BaseKLineChartView baseKLineChartView, Canvas canvas) {

        try {
            Paint.FontMetrics f = orderTextPaint.getFontMetrics();
            final float textHeight = f.descent - f.ascent;
            int curSelectedIndex = baseKLineChartView.getSelectedIndex();
            float pd8dp = DensityUtil.dipToPx(context, 8);
            float pd5dp = DensityUtil.dipToPx(context, 5);
            // Both the table's left x and its top baseline come from the view's top padding plus
            // fixed dp offsets.
            float left = pd5dp + baseKLineChartView.getTopPadding();
            float baseline = pd8dp + left + (textHeight - f.bottom - f.top) / 2;
            // The selected item must be a LayoutConfig. Without samples, nothing is drawn.
            LayoutConfig curPoint = (LayoutConfig) baseKLineChartView.getItem(curSelectedIndex);
            if (curPoint.getSamples() == null)
                return;

            List<List<Double>> A = curPoint.getSamples();
            // Only rows with more than one entry can be nearest. If none qualify, minDertaIndex
            // stays -1, B stays empty and no cells are drawn. With prices 90, 100, 110 and a
            // crosshair price of 103, index 1 (100) is chosen.
            int minDertaIndex = -1;
            double minDerta = Double.MAX_VALUE;
            float currentPrice = baseKLineChartView.getYaxisPrice();
            //查找到距离当前位置最近一个订单
            for (int i = 0; i < A.size(); i++) {
                List<Double> ll = A.get(i);
                if (ll.size() > 1) {
                    double derta = Math.abs(ll.get(0) - currentPrice);
                    if (derta < minDerta) {
                        minDerta = derta;
                        minDertaIndex = i;
                    }
                }
            }


            // B keeps the order next, nearest, previous (index + 1, index, index - 1), and rows
            // are drawn top to bottom in that order. At either end of A the missing side is left
            // out, so B can have two rows.
            List<List<Double>> B = new ArrayList<>();
            if (minDertaIndex >= 0 && minDertaIndex < A.size()) {
                List<Double> orig = A.get(minDertaIndex);
                if (minDertaIndex + 1 < A.size()) {
                    List<Double> next = A.get(minDertaIndex + 1);
                    double p = orig.get(0) + priceStep;
                    // The neighbour must lie within half a step of orig ± priceStep. Otherwise a
                    // placeholder row with value 0 takes its place. E.g. orig 100 and step 10: a
                    // next entry of 110 is used, but
                    // 120 is not.
                    if (Math.abs(next.get(0) - p) < priceStep / 2) {
                        B.add(next);
                    } else {
                        // Filler row: a price one step up, a value of 0 (which draws as an empty
                        // cell) and placeholderValue as its colour.
                        B.add(Arrays.asList(p, 0.0, placeholderValue));
                    }
                }
                B.add(orig);
                // The previous row follows the same half-step rule as the next row, one priceStep
                // below the nearest price.
                if (minDertaIndex - 1 >= 0) {
                    List<Double> prev = A.get(minDertaIndex - 1);
                    double p = orig.get(0) - priceStep;
                    if (Math.abs(prev.get(0) - p) < priceStep / 2) {
                        B.add(prev);
                    } else {
                        B.add(Arrays.asList(p, 0.0, placeholderValue));
                    }
                }
            }

            //获取左侧和右侧时间点
            List<List<Double>> C = new ArrayList<>();
            List<List<Double>> D = new ArrayList<>();
            List<List<Double>> E = new ArrayList<>();


            //初始化，左右两侧先用空值填充
            for (int i = 0; i < B.size(); i++) {
                // The price column moves the price into the value slot. Each of its cells shows
                // the price rounded with "%.0f" over the fixed colour value.
                E.add(Arrays.asList(0.0, B.get(i).get(0), -14933724.0));

                // C and D start with the same filler list for each row. Later steps replace
                // entries with set and never change the lists themselves.
                List<Double> derta = Arrays.asList(B.get(i).get(0), 0.0, placeholderValue);
                C.add(derta);
                D.add(derta);

            }

            // Cells of the previous bar are matched by Double.equals on the price, so only an
            // exact value fills a cell. The first matching sample wins.
            if (curSelectedIndex > 0) {
                List<List<Double>> prevB = ((LayoutConfig) baseKLineChartView.getItem(curSelectedIndex - 1)).getSamples();
                for (int i = 0; prevB != null && i < B.size(); i++) {
                    for (int k = 0; k < prevB.size(); k++) {
                        if (prevB.get(k).get(0).equals(B.get(i).get(0))) {
                            C.set(i, prevB.get(k));
                            break;
                        }
                    }
                }
            }

            // The next bar is read only when one exists; the bound is getItemCount() - 1.
            if (curSelectedIndex < baseKLineChartView.getItemCount() - 1) {
                List<List<Double>> rightB = ((LayoutConfig) baseKLineChartView.getItem(curSelectedIndex + 1)).getSamples();

                for (int i = 0; rightB != null && i < B.size(); i++) {
                    for (int k = 0; k < rightB.size(); k++) {
                        if (rightB.get(k).get(0).equals(B.get(i).get(0))) {
                            D.set(i, rightB.get(k));
                            break;
                        }
                    }
                }
            }


            // LinkedHashMap keeps insertion order, so the columns are drawn left to right as left,
            // now, right, price.
            Map<String, List<List<Double>>> keys = new LinkedHashMap<>();
            keys.put("left", C);
            keys.put("now", B);
            keys.put("right", D);
            keys.put("price", E);


            float leftOffset = left;
            // Cell height and width are fixed pixel values, not scaled by density.
            float lineHeight = 70f;

            // This local dashed paint hides the field linePaint, so the close-line paint is not
            // changed here.
            Paint linePaint = new Paint();
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(Color.GRAY);
            linePaint.setStrokeWidth(2);
            linePaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));


            for (Map.Entry<String, List<List<Double>>> keyEntry : keys.entrySet()) {
                List<List<Double>> orders = keyEntry.getValue();

                float cellHeight;
                float top = baseline;
                float cellWitdh = 110.0f;

                for (int i = 0; i < orders.size(); i++) {
                    cellHeight = lineHeight;

                    List<Double> order = orders.get(i);
                    double orderValue = order.get(1);
                    int color = order.get(2).intValue();
                    // A cell with value 0 gets the fixed background constant and no text. Other
                    // cells use the row's colour value as background.
                    if (orderValue == 0) {
                        infoBackgroundPaint.setColor(-13223617);
                    } else {
                        infoBackgroundPaint.setColor(color);
                    }
                    canvas.drawRect(leftOffset, top, leftOffset + cellWitdh, top + cellHeight, infoBackgroundPaint);
                    // These reduce to the cell centre: x = leftOffset + cellWitdh / 2, and y puts
                    // the text's vertical middle on the cell's middle. With leftOffset 20, x is
                    // 75.
                    float x = leftOffset + (leftOffset + cellWitdh - leftOffset) / 2;
                    float y = top + (top + cellHeight - top) / 2 - (f.ascent + f.descent) / 2;
                    orderTextPaint.setTextAlign(Paint.Align.CENTER);
                    if (orderValue != 0) {
                        orderTextPaint.setTextAlign(Paint.Align.CENTER);
                        canvas.drawText(String.format("%.0f", orderValue), x, y, orderTextPaint);
                    }
                    // A dashed line goes under every row except the last, and another along each
                    // cell's right edge.
                    if (i < orders.size() - 1) {
                        float yRight = top + (top + cellHeight - top);
                        canvas.drawLine(leftOffset, yRight, leftOffset + cellWitdh, yRight, linePaint);
                    }
                    float xBottom = leftOffset + (leftOffset + cellWitdh - leftOffset);
                    canvas.drawLine(xBottom, top, xBottom, top + cellHeight, linePaint);
                    top += cellHeight;
                }

                // The next column starts cellWitdh - 15 + 5dp to the right. With pd5dp at 15 px,
                // that step is 110, exactly one cell width.
                float nextLeftOffset = leftOffset + (cellWitdh - 15 + pd5dp);

                // 除第一列外，在列的左侧画分隔线
                if (keyEntry != keys.entrySet().iterator().next()) {
                    canvas.drawLine(leftOffset,
                            baseline,
                            leftOffset,
                            top,
                            linePaint);

                }

                leftOffset = nextLeftOffset;
            }
        } catch (Exception exception) {
            // Any failure, such as a sample row with too few entries, ends drawing of the table
            // for this frame.
            exception.printStackTrace();
        }

    }

    /**
     * Selected index seen by the previous drawSelectedInfo call, kept as a float. It is used to
     * vibrate only when the selection moves.
     */
    private float last = 0;


    private void drawSelectedInfo(BaseKLineChartView baseKLineChartView, Canvas canvas) {
        // Builds parallel label and value lists, sizes a rounded box to fit the widest row, places
        // it on the side away from the selected bar and draws each row. The selected item must be
        // both a LayoutConfig and a MeasuredBoundsVolume, because it is cast to both.
        Paint.FontMetrics f = infoTextPaint.getFontMetrics();
        final float textHeight = f.descent - f.ascent;
        int curSelectedIndex = baseKLineChartView.getSelectedIndex();
        float pd5dp = DensityUtil.dipToPx(context, 5);
        float pd3dp = DensityUtil.dipToPx(context, 3);
        float pd20dp = DensityUtil.dipToPx(context, 20);//标题到值的距离
        float top = pd3dp + baseKLineChartView.getTopPadding();
        float baseline = pd5dp + top + (textHeight - f.bottom - f.top) / 2;
        LayoutConfig curPoint = (LayoutConfig) baseKLineChartView.getItem(curSelectedIndex);
        MeasuredBoundsVolume curBarPoint = (MeasuredBoundsVolume) baseKLineChartView.getItem(curSelectedIndex);
        List<String> labels = new ArrayList<>();
        List<String> values = new ArrayList<>();

        // The date row has an empty value, so it shows only the date text.
        labels.add(baseKLineChartView.getAdapter().getDate(curSelectedIndex));

        values.add("");

        labels.add(openLabel + ":");
        values.add(PriceFormatter.formatPreciseValue(curPoint.getOpen()));

        labels.add(highLabel + ":");
        values.add(PriceFormatter.formatPreciseValue(curPoint.getHigh()));

        labels.add(lowLabel + ":");
        values.add(PriceFormatter.formatPreciseValue(curPoint.getLow()));

        labels.add(closeLabel + ":");
        values.add(PriceFormatter.formatPreciseValue(curPoint.getClose()));

        // Change is close minus open. With open 100 and close 98.5, change is -1.5 and percent is
        // -1.5, both shown without a plus sign and in the fall colour.
        float change = curPoint.getClose() - curPoint.getOpen();
        labels.add(changeLabel + ":");
        if (change < 0) {
            values.add(PriceFormatter.formatSignedValue(change));
        } else if (change > 0) {
            values.add("+" + PriceFormatter.formatSignedValue(change));
        } else {
            values.add("0");
        }

        // The percent row appears only when open is non-zero, which avoids dividing by zero; the
        // box then has one row fewer.
        if (curPoint.getOpen() != 0) {
            changePercent = (change / curPoint.getOpen()) * 100f;
            labels.add(this.percentLabel + ":");
            if (changePercent < 0) {
                values.add(PriceFormatter.formatTrimmed2(changePercent) + "%");
            } else if (changePercent > 0) {
                values.add("+" + PriceFormatter.formatTrimmed2(changePercent) + "%");
            } else {
                values.add("0%");
            }
        }

        labels.add(volumeLabel + ":");
        values.add(baseKLineChartView.formatValue(curBarPoint.getVolume()));

        // 先计算各行文本的宽度，求最大值
        float textwidth_a = 0;
        for (int i = 0; i < labels.size(); i++) {
            float recordWidth = infoTextPaint.measureText(labels.get(i)) + pd20dp
                    + infoTextPaint.measureText(values.get(i)) + pd5dp * 2;// 加上左右边距
            textwidth_a = Math.max(textwidth_a, recordWidth);
        }

        float width_a = textwidth_a;
        float boxWidth = width_a;
        // Height is one text height per row plus a 5dp gap before each row and after the last.
        // Eight rows give 8 × textHeight + 45dp.
        float boxHeight = textHeight * labels.size() + pd5dp * (1 + labels.size());
        float bgLeft;
        // When the selected bar's screen x is past half the chart width, the box goes to the
        // left edge; otherwise it goes to the right.
        if (baseKLineChartView.toScreenX(baseKLineChartView.getBarX(curSelectedIndex)) > baseKLineChartView.getChartWidth() / 2) {
            bgLeft = pd3dp;
        } else {
            bgLeft = baseKLineChartView.getChartWidth() - boxWidth - pd3dp;
        }
        RectF r = new RectF(bgLeft, top, bgLeft + boxWidth, top + boxHeight);
        canvas.drawRoundRect(r, pd5dp, pd5dp, infoBackgroundPaint);

        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i);
            String value = values.get(i);
            float valueWidth = infoTextPaint.measureText(value);
            // Values are right-aligned to 5dp inside the box's right edge; labels start 5dp from
            // its left edge.
            float rightTextPos = bgLeft + boxWidth - valueWidth - pd5dp;
            canvas.drawText(label, bgLeft + pd5dp, baseline, infoTextPaint);
            // Rows are matched by label text. The change row is checked before the percent row,
            // and each is coloured by the sign of its own number.
            if (label.contains(this.changeLabel)) {
                if (change < 0) {
                    canvas.drawText(value, rightTextPos, baseline, fallTextPaint);
                } else if (change > 0) {
                    canvas.drawText(value, rightTextPos, baseline, riseTextPaint);
                } else {
                    canvas.drawText(value, rightTextPos, baseline, infoTextPaint);
                }
            } else if (label.contains(percentLabel)) {
                if (changePercent < 0) {
                    canvas.drawText(value, rightTextPos, baseline, fallTextPaint);
                } else if (changePercent > 0) {
                    canvas.drawText(value, rightTextPos, baseline, riseTextPaint);
                } else {
                    canvas.drawText(value, rightTextPos, baseline, infoTextPaint);
                }
            } else {
                canvas.drawText(value, rightTextPos, baseline, infoTextPaint);
            }
            // Each row moves down by one text height plus a 5dp gap, the same spacing used for
            // boxHeight.
            baseline += textHeight + pd5dp;
        }


        // Moving from index 10 to 11 asks for a vibration; redrawing while still on 11 does not.
        if ((float) curSelectedIndex != last) {
            vibrateIfNeeded(true);
        }

        last = curSelectedIndex;


    }

    private float getDimensionPx(@DimenRes int id) {
        return AppResources.getResources().getDimension(id);
    }

    /**
     * 设置宽线
     */
    public void setWideCandle(boolean wideCandle) {
        // Acts only when the value changes. Turning it on sets the candle width to 7dp; turning it
        // off sets both the candle width and the liquidation candle width to 6dp.
        if (this.wideCandle != wideCandle) {
            this.wideCandle = wideCandle;
            if (wideCandle) {
                //画宽线
                chartView.setCandleWidth(chartView.dpToPx(7));
            } else {
                chartView.setCandleWidth(chartView.dpToPx(6));
                chartView.setLiqCandleWidth(chartView.dpToPx(6));
            }
        }
    }

    /**
     * 线的宽度
     */
    public void setIndicatorLineWidths(float width) {
        // The width argument applies only to the close line. Every indicator paint takes its width
        // from the settings maps below.
        linePaint.setStrokeWidth(width);

        lineWidth1 =  getDimensionPx(R.dimen.chart_line_width_1);
        lineWidth2 = getDimensionPx(R.dimen.chart_line_width_2);
        lineWidth3 = getDimensionPx(R.dimen.chart_line_width_3);

        // Settings 0, 1 and 2 map to lineWidth1, lineWidth2 and lineWidth3; any other value leaves
        // the paint's width as it was. Unboxing a missing key throws NullPointerException, which
        // this method does not catch.
        int maWidth1 = settings.getIntMap("MA").get("width1");
          if (maWidth1 == 0) {
            ma1Paint.setStrokeWidth(lineWidth1);
        } else if (maWidth1 == 1) {
              ma1Paint.setStrokeWidth(lineWidth2);
        } else if (maWidth1 == 2) {
              ma1Paint.setStrokeWidth(lineWidth3);
        }

        if (settings.getIntMap("MA").get("width2") == 0) {
            ma2Paint.setStrokeWidth(lineWidth1);
        } else if (settings.getIntMap("MA").get("width2") == 1) {
            ma2Paint.setStrokeWidth(lineWidth2);
        } else if (settings.getIntMap("MA").get("width2") == 2) {
            ma2Paint.setStrokeWidth(lineWidth3);
        }

        if (settings.getIntMap("MA").get("width3") == 0) {
            ma3Paint.setStrokeWidth(lineWidth1);
        } else if (settings.getIntMap("MA").get("width3") == 1) {
            ma3Paint.setStrokeWidth(lineWidth2);
        } else if (settings.getIntMap("MA").get("width3") == 2) {
            ma3Paint.setStrokeWidth(lineWidth3);
        }

        if (settings.getIntMap("MA").get("width4") == 0) {
            ma4Paint.setStrokeWidth(lineWidth1);
        } else if (settings.getIntMap("MA").get("width4") == 1) {
            ma4Paint.setStrokeWidth(lineWidth2);
        } else if (settings.getIntMap("MA").get("width4") == 2) {
            ma4Paint.setStrokeWidth(lineWidth3);
        }

        if (settings.getIntMap("MA").get("width5") == 0) {
            ma5Paint.setStrokeWidth(lineWidth1);
        } else if (settings.getIntMap("MA").get("width5") == 1) {
            ma5Paint.setStrokeWidth(lineWidth2);
        } else if (settings.getIntMap("MA").get("width5") == 2) {
            ma5Paint.setStrokeWidth(lineWidth3);
        }

        if (settings.getIntMap("EMA").get("width1") == 0) {
            ema1Paint.setStrokeWidth(lineWidth1);
        } else if (settings.getIntMap("EMA").get("width1") == 1) {
            ema1Paint.setStrokeWidth(lineWidth2);
        } else if (settings.getIntMap("EMA").get("width1") == 2) {
            ema1Paint.setStrokeWidth(lineWidth3);
        }

        if (settings.getIntMap("EMA").get("width2") == 0) {
            ema2Paint.setStrokeWidth(lineWidth1);
        } else if (settings.getIntMap("EMA").get("width2") == 1) {
            ema2Paint.setStrokeWidth(lineWidth2);
        } else if (settings.getIntMap("EMA").get("width2") == 2) {
            ema2Paint.setStrokeWidth(lineWidth3);
        }

        if (settings.getIntMap("EMA").get("width3") == 0) {
            ema3Paint.setStrokeWidth(lineWidth1);
        } else if (settings.getIntMap("EMA").get("width3") == 1) {
            ema3Paint.setStrokeWidth(lineWidth2);
        } else if (settings.getIntMap("EMA").get("width3") == 2) {
            ema3Paint.setStrokeWidth(lineWidth3);
        }

        if (settings.getIntMap("EMA").get("width4") == 0) {
            ema4Paint.setStrokeWidth(lineWidth1);
        } else if (settings.getIntMap("EMA").get("width4") == 1) {
            ema4Paint.setStrokeWidth(lineWidth2);
        } else if (settings.getIntMap("EMA").get("width4") == 2) {
            ema4Paint.setStrokeWidth(lineWidth3);
        }

        if (settings.getIntMap("EMA").get("width5") == 0) {
            ema5Paint.setStrokeWidth(lineWidth1);
        } else if (settings.getIntMap("EMA").get("width5") == 1) {
            ema5Paint.setStrokeWidth(lineWidth2);
        } else if (settings.getIntMap("EMA").get("width5") == 2) {
            ema5Paint.setStrokeWidth(lineWidth3);
        }

          // BOLL keys map as width1 to the upper band, width2 to the middle and width3 to the
          // lower band, the same numbering as the BOLL switches.
          if (settings.getIntMap("BOLL").get("width2")== 0) {
            bollMidPaint.setStrokeWidth(lineWidth1);
        } else if (settings.getIntMap("BOLL").get("width2") == 1) {
              bollMidPaint.setStrokeWidth(lineWidth2);
        } else if (settings.getIntMap("BOLL").get("width2") == 2) {
              bollMidPaint.setStrokeWidth(lineWidth3);
        }

          if (settings.getIntMap("BOLL").get("width1")== 0) {
            bollUpPaint.setStrokeWidth(lineWidth1);
        } else if (settings.getIntMap("BOLL").get("width1") == 1) {
              bollUpPaint.setStrokeWidth(lineWidth2);
        } else if (settings.getIntMap("BOLL").get("width1") == 2) {
              bollUpPaint.setStrokeWidth(lineWidth3);
        }

          if (settings.getIntMap("BOLL").get("width3")== 0) {
            bollLowPaint.setStrokeWidth(lineWidth1);
        } else if (settings.getIntMap("BOLL").get("width3") == 1) {
              bollLowPaint.setStrokeWidth(lineWidth2);
        } else if (settings.getIntMap("BOLL").get("width3") == 2) {
              bollLowPaint.setStrokeWidth(lineWidth3);
        }
    }

    /**
     * 设置间隔宽度
     */
    public void setGapWidth(float gapWidth) {
        this.gapWidth = gapWidth;
    }

    /**
     * 设置第二条 MA 线与布林中轨颜色
     *
     */
    public void setLine2Color(@ColorInt int color2) {
        ma2Paint.setColor(color2);
        bollMidPaint.setColor(color2);
    }

    /**
     * 设置第四条 MA 线颜色
     *
     */
    public void setMa4Color(@ColorInt int color4) {
        ma4Paint.setColor(color4);
    }

    /**
     * 设置第三条 MA 线与布林下轨颜色
     *
     */
    public void setLine3Color(@ColorInt int color3) {
        ma3Paint.setColor(color3);
        bollLowPaint.setColor(color3);

    }

    /**
     * 设置第一条 MA 线与布林上轨颜色
     *
     */
    public void setLine1Color(@ColorInt int color1) {
        ma1Paint.setColor(color1);
        this.bollUpPaint.setColor(color1);
    }

    /**
     * 设置第五条 MA 线颜色
     *
     */
    public void setMa5Color(@ColorInt int color5) {
        ma5Paint.setColor(color5);
    }

    public void setShowOrders(boolean show, int orderHeight) {
        // Acts only when the value changes. The order height is applied only when turning orders
        // on; turning them off leaves it unchanged.
        if (showOrders != show) {
            showOrders = show;

            if (showOrders) {
                this.chartView.setMainOrderHeight(orderHeight);
            }
        }
    }

    /**
     * 设置选中指示器背景色
     *
     */
    public void setInfoBackgroundColor(@ColorInt int infoBackgroundColor) {
        infoBackgroundPaint.setColor(infoBackgroundColor);
    }

    /**
     * 设置选中指示器文本颜色
     *
     */
    public void setInfoTextColor(@ColorInt int color) {
        this.infoTextPaint.setColor(color);
        orderTextPaint.setColor(Color.WHITE);
    }

    /**
     * 设置选中指示器文字大小
     *
     */
    public void setInfoTextSize(float textSize) {
        // All four info paints share one text size, so the measured widths in drawSelectedInfo and
        // drawOrderTable use the same size.
        this.infoTextPaint.setTextSize(textSize);
        this.riseTextPaint.setTextSize(textSize);
        this.fallTextPaint.setTextSize(textSize);
        this.orderTextPaint.setTextSize(textSize);

    }

    public void setIndicatorType(MaType indicatorType) {
        this.indicatorType = indicatorType;
    }

    /**
     * 画线顶部文字大小
     */
    public void setLineTextSize(float textSize) {
        ma3Paint.setTextSize(textSize);
        ma2Paint.setTextSize(textSize);
        ma1Paint.setTextSize(textSize);
        ma4Paint.setTextSize(textSize);
        ma5Paint.setTextSize(textSize);
        bollMidPaint.setTextSize(textSize);
        bollUpPaint.setTextSize(textSize);
        bollLowPaint.setTextSize(textSize);
        ema2Paint.setTextSize(textSize);
        ema3Paint.setTextSize(textSize);
        ema1Paint.setTextSize(textSize);
        ema4Paint.setTextSize(textSize);
        ema5Paint.setTextSize(textSize);
    }

    /**
     * 设置上涨的指示器颜色
     *
     */
    public void setRiseTextColor(@ColorInt int riseTextColor) {
        this.riseTextPaint.setColor(riseTextColor);
    }


    private int bollSwitch1;
    private int bollSwitch2;
    private int bollSwitch3;

    /**
     * Writes the active line family's values for one item from left to right, then draws the
     * long-press overlay. Any exception is printed and the frame goes on without the rest of the
     * labels.
     */
    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView baseKLineChartView,
                                  int position, float startX, float startY) {
        try {

            // The item is cast to CompositeLayoutSource; an item of another type throws and ends
            // the label drawing.
            LayoutConfig indicatorPoint = (CompositeLayoutSource) baseKLineChartView.getItem(
                    position);

            float x = startX;
            // Labels sit 5 px above the given start y.
            float y = startY - 5;
            //画线左上往右算法参数
            if (!wideCandle) {
                if (indicatorType == MaType.MA) {
                    //只显示没勾选的算法

                    if (maSwitch1 == 0) {
                        // Each visible line gets "MA(n): value" followed by spaces, or "--" when
                        // the value is 0. x then moves by the text's measured width so the labels
                        // line up side by side.
                        String formatMa;
                        if (indicatorPoint.getMa1() != 0) {
                            formatMa = "MA(" + maIndex1 + "): " + baseKLineChartView.formatPrice(indicatorPoint.getMa1()) + "    ";
                        } else {
                            formatMa = "MA(" + maIndex1 + "): " + "--" + "    ";
                        }
                        canvas.drawText(formatMa, x, y, ma1Paint);
                        x += ma1Paint.measureText(formatMa);
                    }

                    if (maSwitch2 == 0) {
                        String formatMa;
                        if (indicatorPoint.getMa2() != 0) {
                            formatMa = "MA(" + maIndex2 + "): " + baseKLineChartView.formatPrice(indicatorPoint.getMa2()) + "    ";
                        } else {
                            formatMa = "MA(" + maIndex2 + "): " + "--" + "    ";
                        }
                        canvas.drawText(formatMa, x, y, ma2Paint);
                        x += ma2Paint.measureText(formatMa);
                    }
                    if (maSwitch3 == 0) {
                        String formatMa;
                        if (indicatorPoint.getMa3() != 0) {
                            formatMa = "MA(" + maIndex3 + "): " + baseKLineChartView.formatPrice(indicatorPoint.getMa3()) + "   ";
                        } else {
                            formatMa = "MA(" + maIndex3 + "): " + "--" + "    ";
                        }
                        canvas.drawText(formatMa, x, y, ma3Paint);
                        x += ma3Paint.measureText(formatMa);
                    }
                    if (maSwitch4 == 0) {
                        String formatMa;
                        if (indicatorPoint.getMa4() != 0) {
                            formatMa = "MA(" + maIndex4 + "): " + baseKLineChartView.formatPrice(indicatorPoint.getMa4()) + "   ";
                        } else {
                            formatMa = "MA(" + maIndex4 + "): " + "--" + "    ";
                        }
                        // Only the fourth and fifth labels can wrap. If a label would pass
                        // getVertical(), it moves 35 px down and restarts at x 0. With x 600, a
                        // 150-wide label and a limit of 700, it wraps.
                        if (x + ma4Paint.measureText(formatMa) > baseKLineChartView.getVertical()) {
                            y += 35;
                            x = 0;
                        }
                        canvas.drawText(formatMa, x, y, ma4Paint);
                        x += ma4Paint.measureText(formatMa);
                    }
                    if (maSwitch5 == 0) {
                        String formatMa;
                        if (indicatorPoint.getMa5() != 0) {
                            // The last label has no trailing spaces, and x is not advanced after
                            // it.
                            formatMa = "MA(" + maIndex5 + "): " + baseKLineChartView.formatPrice(indicatorPoint.getMa5());
                        } else {
                            formatMa = "MA(" + maIndex5 + "): " + "--";
                        }
                        if (x + ma5Paint.measureText(formatMa) > baseKLineChartView.getVertical()) {
                            y += 35;
                            x = 0;
                        }
                        canvas.drawText(formatMa, x, y, ma5Paint);
                    }
                } else if (indicatorType == MaType.EMA) {
                    if (emaSwitch1 == 0) {

                        String formatMa;
                        if (indicatorPoint.getEma1() != 0) {
                            formatMa = "EMA(" + emaIndex1 + "): " + baseKLineChartView.formatPrice(indicatorPoint.getEma1()) + "    ";
                        } else {
                            formatMa = "EMA(" + emaIndex1 + "): " + "--   ";
                        }
                        canvas.drawText(formatMa, x, y, ema1Paint);
                        x += ema1Paint.measureText(formatMa);
                    }

                    if (emaSwitch2 == 0) {
                        String formatMa;
                        if (indicatorPoint.getEma2() != 0) {
                            formatMa = "EMA(" + emaIndex2 + "): " + baseKLineChartView.formatPrice(indicatorPoint.getEma2()) + "    ";
                        } else {
                            formatMa = "EMA(" + emaIndex2 + "): " + "--   ";
                        }
                        canvas.drawText(formatMa, x, y, ema2Paint);
                        x += ema2Paint.measureText(formatMa);
                    }
                    if (emaSwitch3 == 0) {
                        String formatMa;
                        if (indicatorPoint.getEma3() != 0) {
                            formatMa = "EMA(" + emaIndex3 + "): " + baseKLineChartView.formatPrice(indicatorPoint.getEma3()) + "    ";
                        } else {
                            formatMa = "EMA(" + emaIndex3 + "): " + "--   ";
                        }
                        canvas.drawText(formatMa, x, y, ema3Paint);
                        x += ema3Paint.measureText(formatMa);
                    }
                    if (emaSwitch4 == 0) {
                        String formatMa;
                        if (indicatorPoint.getEma4() != 0) {
                            formatMa = "EMA(" + emaIndex4 + "): " + baseKLineChartView.formatPrice(indicatorPoint.getEma4()) + "    ";
                        } else {
                            formatMa = "EMA(" + emaIndex4 + "): " + "--   ";
                        }
                        if (x + ema4Paint.measureText(formatMa) > baseKLineChartView.getVertical()) {
                            y += 35;
                            x = 0;
                        }
                        canvas.drawText(formatMa, x, y, ema4Paint);
                        x += ema4Paint.measureText(formatMa);
                    }
                    if (emaSwitch5 == 0) {
                        String formatMa;
                        if (indicatorPoint.getEma5() != 0) {
                            formatMa = "EMA(" + emaIndex5 + "): " + baseKLineChartView.formatPrice(indicatorPoint.getEma5());
                        } else {
                            formatMa = "EMA(" + emaIndex5 + "): " + "--";
                        }
                        if (x + ema5Paint.measureText(formatMa) > baseKLineChartView.getVertical()) {
                            y += 35;
                            x = 0;
                        }
                        canvas.drawText(formatMa, x, y, ema5Paint);
                    }
                } else if (indicatorType == MaType.BOLL) {
                    // All three BOLL labels depend on the middle value. When it is 0, each shows
                    // "--".
                    if (indicatorPoint.getBollMid() != 0) {
                        String formatMid = "MB: " + baseKLineChartView.formatPrice(indicatorPoint.getBollMid()) + "    ";
                        canvas.drawText(formatMid, x, y, bollMidPaint);
                        // ma1Paint and ma2Paint measure the advance; setLineTextSize gives them
                        // the same text size as the BOLL paints.
                        x += ma1Paint.measureText(formatMid);
                        String formatUp = "UP: " + baseKLineChartView.formatPrice(indicatorPoint.getBollUp()) + "    ";
                        canvas.drawText(formatUp, x, y, bollUpPaint);
                        x += ma2Paint.measureText(formatUp);
                        String formatDn = "DN: " + baseKLineChartView.formatPrice(indicatorPoint.getBollLow());
                        canvas.drawText(formatDn, x, y, bollLowPaint);
                    } else {
                        canvas.drawText("MB: --    ", x, y, bollMidPaint);
                        x += ma1Paint.measureText("MB: --    ");
                        canvas.drawText("UP: --    ", x, y, bollUpPaint);
                        x += ma2Paint.measureText("UP: --    ");
                        canvas.drawText("DN: --", x, y, bollLowPaint);
                    }
                }
            }


            //点击状态指示器
            if (baseKLineChartView.isLongPress()) {
                if (showOrders) {
                    drawOrderTable(baseKLineChartView, canvas);
                } else {
                    drawSelectedInfo(baseKLineChartView, canvas);
                }
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public ValueFormatter getValueFormatter() {
        // A new formatter is created on every call.
        return new DefaultValueFormatter();
    }

    @Override
    public void drawIndicator(@Nullable LayoutConfig lastPoint, @NonNull LayoutConfig curPoint, float lastX,
                              float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView baseKLineChartView,
                              int position) {

        // Draws one bar and the line segments from the previous point to it. lastPoint may be
        // null, but the wide and line branches read it; a null there throws, is caught and
        // printed, and that bar's segments are skipped.
        try {
            if (showOrders) {
                // Bands are drawn before the candle, so the candle covers them where they overlap.
                drawLiquidation(curPoint, baseKLineChartView, canvas, curX);
                //画蜡烛
                drawCandle(baseKLineChartView, canvas, curX, curPoint.getHigh(), curPoint.getLow(),
                        curPoint.getOpen(), curPoint.getClose(), orderUpPaint, orderDownPaint);
                return;
            }
            // Wide mode draws only the close line and the area beneath it, with no candle.
            if (wideCandle) {
                //画线
                baseKLineChartView.drawMainLine(canvas, linePaint, lastX,
                        lastPoint.getClose(), curX, curPoint.getClose());
                baseKLineChartView.drawMainArea(canvas, lineBackgroundPaint, lastX,
                        lastPoint.getClose(), curX, curPoint.getClose());
                return;
            }

            //画蜡烛（开多涨色）
            drawCandle(baseKLineChartView, canvas, curX, curPoint.getHigh(), curPoint.getLow(),
                    curPoint.getOpen(), curPoint.getClose(), candleDownPaint, candleUpPaint);

            //逐个画线
            if (indicatorType == MaType.MA) {
                // A segment is drawn only when the line is switched on and the previous point's
                // value is non-zero. The current point's value is not checked.
                if (lastPoint.getMa1() != 0 && maSwitch1 == 0) {
                    baseKLineChartView.drawMainLine(canvas, ma1Paint, lastX, lastPoint.getMa1(), curX,
                            curPoint.getMa1());
                }

                if (lastPoint.getMa2() != 0 && maSwitch2 == 0) {
                    baseKLineChartView.drawMainLine(canvas, ma2Paint, lastX, lastPoint.getMa2(), curX,
                            curPoint.getMa2());
                }

                if (lastPoint.getMa3() != 0 && maSwitch3 == 0) {
                    baseKLineChartView.drawMainLine(canvas, ma3Paint, lastX, lastPoint.getMa3(), curX,
                            curPoint.getMa3());
                }

                if (lastPoint.getMa4() != 0 && maSwitch4 == 0) {
                    baseKLineChartView.drawMainLine(canvas, ma4Paint, lastX, lastPoint.getMa4(), curX,
                            curPoint.getMa4());
                }

                if (lastPoint.getMa5() != 0 && maSwitch5 == 0) {
                    baseKLineChartView.drawMainLine(canvas, ma5Paint, lastX, lastPoint.getMa5(), curX,
                            curPoint.getMa5());
                }
            } else if (indicatorType == MaType.EMA) {
                if (lastPoint.getEma1() != 0 && emaSwitch1 == 0) {
                    baseKLineChartView.drawMainLine(canvas, ema1Paint, lastX, lastPoint.getEma1(), curX,
                            curPoint.getEma1());
                }

                if (lastPoint.getEma2() != 0 && emaSwitch2 == 0) {
                    baseKLineChartView.drawMainLine(canvas, ema2Paint, lastX, lastPoint.getEma2(), curX,
                            curPoint.getEma2());
                }

                if (lastPoint.getEma3() != 0 && emaSwitch3 == 0) {
                    baseKLineChartView.drawMainLine(canvas, ema3Paint, lastX, lastPoint.getEma3(), curX,
                            curPoint.getEma3());
                }

                if (lastPoint.getEma4() != 0 && emaSwitch4 == 0) {
                    baseKLineChartView.drawMainLine(canvas, ema4Paint, lastX, lastPoint.getEma4(), curX,
                            curPoint.getEma4());
                }

                if (lastPoint.getEma5() != 0 && emaSwitch5 == 0) {
                    baseKLineChartView.drawMainLine(canvas, ema5Paint, lastX, lastPoint.getEma5(), curX,
                            curPoint.getEma5());
                }
            } else if (indicatorType == MaType.BOLL) {
                // BOLL uses switch1 for the upper band, switch2 for the middle band and switch3
                // for the lower band.
                if (lastPoint.getBollUp() != 0 && bollSwitch1 == 0) {
                    baseKLineChartView.drawMainLine(canvas, bollUpPaint, lastX, lastPoint.getBollUp(), curX,
                            curPoint.getBollUp());
                }
                if (lastPoint.getBollMid() != 0 && bollSwitch2 == 0) {
                    baseKLineChartView.drawMainLine(canvas, bollMidPaint, lastX, lastPoint.getBollMid(), curX,
                            curPoint.getBollMid());
                }
                if (lastPoint.getBollLow() != 0 && bollSwitch3 == 0) {
                    baseKLineChartView.drawMainLine(canvas, bollLowPaint, lastX, lastPoint.getBollLow(), curX,
                            curPoint.getBollLow());
                }
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }


    @Override
    public float getMaxValue(LayoutConfig point) {
        // BOLL uses the larger of the upper band and the high, whatever the BOLL switches are.
        if (indicatorType == MaType.BOLL) {
            return Math.max(point.getBollUp(), point.getHigh());
        } else if (indicatorType == MaType.EMA) {
            // The high plus each enabled line. With high 105, MA1 at 103 and MA2 at 107, both
            // enabled, the result is 107.
            maxValues.clear();
            maxValues.add(point.getHigh());
            if (emaSwitch1 == 0) {
                maxValues.add(point.getEma1());
            }
            if (emaSwitch2 == 0) {
                maxValues.add(point.getEma2());
            }
            if (emaSwitch3 == 0) {
                maxValues.add(point.getEma3());
            }
            if (emaSwitch4 == 0) {
                maxValues.add(point.getEma4());
            }
            if (emaSwitch5 == 0) {
                maxValues.add(point.getEma5());
            }
            return Collections.max(this.maxValues);
        } else if (indicatorType == MaType.MA) {
            maxValues.clear();
            maxValues.add(point.getHigh());
            if (maSwitch1 == 0) {
                maxValues.add(point.getMa1());
            }
            if (maSwitch2 == 0) {
                maxValues.add(point.getMa2());
            }
            if (maSwitch3 == 0) {
                maxValues.add(point.getMa3());
            }
            if (maSwitch4 == 0) {
                maxValues.add(point.getMa4());
            }
            if (maSwitch5 == 0) {
                maxValues.add(point.getMa5());
            }
            return Collections.max(this.maxValues);
        } else {
            return point.getHigh();
        }

    }

    @Override
    public float getMinValue(LayoutConfig point) {
        if (indicatorType == MaType.BOLL) {
            // 布林线时，需要考虑布林下轨
            if (point.getBollLow() == 0) {
                return point.getLow();
            }
            return Math.min(point.getLow(), point.getBollLow());
        } else if (indicatorType == MaType.EMA) {
            // The low plus each enabled EMA, using the same switches as drawing and labels.
            minValues.clear();
            minValues.add(point.getLow());
            if (emaSwitch1 == 0) {
                minValues.add(point.getEma1());
            }
            if (emaSwitch2 == 0) {
                minValues.add(point.getEma2());
            }
            if (emaSwitch3 == 0) {
                minValues.add(point.getEma3());
            }
            if (emaSwitch4 == 0) {
                minValues.add(point.getEma4());
            }
            if (emaSwitch5 == 0) {
                minValues.add(point.getEma5());
            }
            return Collections.min(this.minValues);
        } else if (indicatorType == MaType.MA) {
            minValues.clear();
            minValues.add(point.getLow());
            if (maSwitch1 == 0) {
                minValues.add(point.getMa1());
            }
            if (maSwitch2 == 0) {
                minValues.add(point.getMa2());
            }
            if (maSwitch3 == 0) {
                minValues.add(point.getMa3());
            }
            if (maSwitch4 == 0) {
                minValues.add(point.getMa4());
            }
            if (maSwitch5 == 0) {
                minValues.add(point.getMa5());
            }

            float min = Collections.min(this.minValues);

            // A zero among the enabled MA values would drag the range down to 0. With low 95 and
            // an MA5 of 0, min is 0, so 95 is returned instead.
            if (min == 0) {
                return point.getLow();
            }
            return min;
        } else {
            // 其他类型时，只返回最低价
            return point.getLow();
        }
    }


    public MaType getIndicatorType() {
        return indicatorType;
    }

    public boolean isWideCandle() {
        return wideCandle;
    }

    public boolean isShowOrders() {
        return showOrders;
    }

    public void setShadowWidth(float shadowWidth) {
        this.shadowWidth = shadowWidth;
    }


    public void setEnabled(boolean value) {
        enabled = value;
    }

    /*设置蜡烛宽度*/
    public void setCandleWidth(float candleWidth) {
        // Used by drawCandle for the body and by drawLiquidation for the band width.
        this.candleWidth = candleWidth;
    }

    /**
     * 设置价格步长，同时更新价格容差
     */
    public void setPriceStep(float tickSize) {
        // Tolerance is 3% more than half a step, so neighbouring bands overlap a little. With
        // tickSize 0.5, tolerance is 0.2575, each band spans 0.515 in price and rows are 0.5
        // apart.
        priceStep = tickSize;
        priceTolerance = (priceStep / 2) * 1.03f;
    }

    /**
     * 设置下跌的指示器颜色
     *
     */
    public void setFallTextColor(@ColorInt int fallTextColor) {
        this.fallTextPaint.setColor(fallTextColor);
    }

    public void setEma2Color(@ColorInt int color) {
        ema2Paint.setColor(color);
    }

    public void setEma4Color(@ColorInt int color) {
        ema4Paint.setColor(color);
    }

    public void setEma3Color(@ColorInt int color) {
        ema3Paint.setColor(color);
    }

    public void setEma1Color(@ColorInt int color) {
        ema1Paint.setColor(color);
    }

    public void setEma5Color(@ColorInt int color) {
        ema5Paint.setColor(color);
    }

    public void loadSettings() {
         // Reloads the MA, EMA and BOLL switches and the periods from settings. Drawing follows
         // new settings only after this runs again; the constructor calls it once. A missing key
         // throws NullPointerException on unboxing.
         maSwitch1 = settings.getIntMap("MA").get("switch1");
         maSwitch2= settings.getIntMap("MA").get("switch2");
         maSwitch3= settings.getIntMap("MA").get("switch3");
         maSwitch4 = settings.getIntMap("MA").get("switch4");
          maSwitch5 = settings.getIntMap("MA").get("switch5");

        emaSwitch1 = settings.getIntMap("EMA").get("switch1");
        emaSwitch2= settings.getIntMap("EMA").get("switch2");
        emaSwitch3= settings.getIntMap("EMA").get("switch3");
        emaSwitch4 = settings.getIntMap("EMA").get("switch4");
        emaSwitch5 = settings.getIntMap("EMA").get("switch5");

        maIndex1 = settings.getIntMap("MA").get("Index1");
        maIndex2 = settings.getIntMap("MA").get("Index2");
        maIndex3 = settings.getIntMap("MA").get("Index3");
        maIndex4= settings.getIntMap("MA").get("Index4");
        maIndex5 = settings.getIntMap("MA").get("Index5");

        emaIndex1 = settings.getIntMap("EMA").get("Index1");
        emaIndex2 = settings.getIntMap("EMA").get("Index2");
        emaIndex3 = settings.getIntMap("EMA").get("Index3");
        emaIndex4 = settings.getIntMap("EMA").get("Index4");
        emaIndex5 = settings.getIntMap("EMA").get("Index5");


        this.bollSwitch1 = settings.getIntMap("BOLL").get("switch1");
        this.bollSwitch2 = settings.getIntMap("BOLL").get("switch2");

        this.bollSwitch3 = settings.getIntMap("BOLL").get("switch3");

        // With the base switch on, the amplitude comes from getKlineVibrate and vibrateOnLongPress
        // keeps its previous value. With it off, the long-press switch is read and the amplitude
        // is left as it was.
        this.vibrateOnPriceAlert = settings.isBaseVibrateSwitch();
        if (this.vibrateOnPriceAlert) {
            this.vibrateAmplitude = settings.getKlineVibrate();
        } else {
            this.vibrateOnLongPress = settings.isVibrateSwitch();
        }

    }

}
