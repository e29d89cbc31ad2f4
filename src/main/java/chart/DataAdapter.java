/*
 * Positions run from 0 to getCount() minus one, and callers register a DataSetObserver to hear of
 * changes.
 */
package chart;

import android.database.DataSetObserver;

/**
 * The candles a kline chart view draws.
 */
public interface DataAdapter {
    int getCount();

    Object getItem(int position);

    String getDate(int position);

    String getLabel(int position);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
