/*
 * Turns heatmap cells into an ARGB bitmap and tells listeners when it changes. setData stores the
 * data, rebuilds the color scale and the bitmap, then notifies the registered observers so they
 * read the new bitmap. Each cell is a list of x, y and value, and its value is turned into a color
 * through a ColorScale built from zero up to the data's maximum times the static scale factor. The
 * enabled flag and the scale reach the color scale only when it is next built.
 */
package com.fenlezo.androidapp.app.kline.map.core;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Bitmap;

import color.ColorScale;

import java.util.ArrayList;

/**
 * 热度图渲染器
 *
 */
public class HeatmapRenderer {
    /**
     * 渲染范围的缩放比例
     */
    public static float scale = 0.9F;
    /**
     * Null until setData runs; getColorScale and buildBitmap both read it.
     */
    private HeatmapData data;
    private Bitmap bitmap;
    private ColorScale colorScale;
    private boolean enabled;
    protected final DataSetObservable observable = new DataSetObservable();

    /**
     * 构建Bitmap
     *
     * @return Bitmap
     */
    private Bitmap buildBitmap() {
        final int rowCount = data.getRowCount();
        final int columnCount = data.getColumnCount();
        // Rebuilt on every setData. For example, a max value of 200 with scale 0.9 gives an upper
        // bound of 180.
        colorScale = new ColorScale(0.0, data.getMaxValue() * scale, enabled);

        // 逐点写入像素
        final int[] pixels = new int[rowCount * columnCount];
        // Any pixel that no cell covers stays 0 in the array.
        data.getCells().forEach(cell -> writePixel(pixels, columnCount, rowCount, cell));

        // 创建Bitmap
        Bitmap bitmap = Bitmap.createBitmap(rowCount, columnCount, Bitmap.Config.ARGB_8888);
        // The stride is rowCount, so rowCount is the bitmap width and columnCount is its height.
        bitmap.setPixels(pixels, 0, rowCount, 0, 0, rowCount, columnCount);
        return bitmap;
    }

    private void writePixel(int[] pixels, int columnCount, int rowCount, ArrayList cell) {
        int x = ((Number) cell.get(0)).intValue();
        int y = ((Number) cell.get(1)).intValue();
        double v = ((Number) cell.get(2)).doubleValue();
        // Flips y so that data row 0 lands on the bottom line. With rowCount 4 and columnCount 3,
        // cell (1, 0) gives bitmapY 2 and index 1 + 2*4 = 9; coordinates outside the grid throw
        // ArrayIndexOutOfBoundsException.
        int bitmapY = columnCount - y - 1;
        pixels[x + bitmapY * rowCount] = colorScale.getColor(v);// 注意：bitmap坐标系的Y轴朝下
    }

    /**
     * 获取Bitmap
     *
     * @return Bitmap
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * 获取数据
     *
     * @return data
     */
    public HeatmapData getData() {
        return data;
    }

    /**
     * 获取热度图颜色比例尺
     *
     * @return ColorScale
     */
    public ColorScale getColorScale() {
        // Only built here when setData has not yet run, and it reads data, so data must already be
        // non-null.
        if (colorScale == null) {
            colorScale = new ColorScale(0.0, data.getMaxValue() * scale, enabled);
        }
        return colorScale;
    }

    /**
     * 通知数据变化
     */
    public void notifyDataChanged() {
        observable.notifyChanged();
    }

    /**
     * 通知失效
     */
    public void notifyDataInvalidated() {
        observable.notifyInvalidated();
    }

    void registerObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    /**
     * 设置数据
     *
     * @param data 数据
     */
    public void setData(HeatmapData data) {
        this.data = data;
        // The bitmap is built before observers are notified, so they never see the old bitmap with
        // the new data.
        this.bitmap = buildBitmap();
        notifyDataChanged();
    }

    /**
     * 设置传给颜色比例尺的开关参数
     *
     * @param enabled 开关参数
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 渲染缩放比例尺
     *
     * @param scale 渲染范围的缩放比例尺
     */
    public void setScale(float scale) {
        // Writes the static field, so every renderer instance shares the new factor.
        HeatmapRenderer.scale = scale;
    }

    void unregisterObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
