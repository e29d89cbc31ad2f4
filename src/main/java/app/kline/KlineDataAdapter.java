/*
 * Keeps the K-line entries behind a chart in its own list and serves them by position through the
 * DataAdapter methods, telling registered observers after every change. setData copies the
 * entries, computes all indicators on that copy and only then notifies, so observers read finished
 * indicator values.
 */
package app.kline;

import java.util.ArrayList;
import java.util.List;

public class KlineDataAdapter extends ObservableAdapter {

    private List<KlineEntry> items = new ArrayList<>();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getDate(int position) {
        // An out-of-range position falls back to the first entry, and an empty list returns null.
        if (items == null || items.isEmpty()) return null;
        if (position > (items.size() - 1) || position < 0)
            position = 0;
        return items.get(position).getDate();
    }

    @Override
    public String getLabel(int position) {
        if (items == null || items.isEmpty()) return null;
        if (position > (items.size() - 1) || position < 0)
            position = 0;
        return items.get(position).getLabel();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getDate and getLabel, an invalid position returns null here.
        if (items == null || items.size() == 0 || position < 0 || position >= items.size()) {
            return null;
        }
        Object item = items.get(position);
        return item;
    }

    public void setData(List<KlineEntry> items) {
        // Null or empty input is ignored, which keeps the current entries and sends no
        // notification.
        if (items == null || items.isEmpty()) return;
        this.items.clear();
        this.items.addAll(0, items);
        // 计算指标
        IndicatorCalculator.calculateAll(this.items);
        notifyDataChanged();
    }

    public void appendData(List<KlineEntry> items) {
        if (items == null || items.isEmpty()) return;
        this.items.clear();
        this.items.addAll(0, items);
        notifyDataChanged();
    }

    /**
     * 更新
     */
    public void updateItem(int index, KlineEntry newItem) {

        // Throws IndexOutOfBoundsException for an index outside the list; the indicator fields
        // stay as newItem carries them.
        items.set(index, newItem);
        notifyDataChanged();
    }

    public void clearData() {
        items.clear();
        notifyDataChanged();
    }

}
