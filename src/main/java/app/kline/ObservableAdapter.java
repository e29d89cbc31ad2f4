/*
 * Gives chart adapters an Android DataSetObservable for observers to register with, and turns each
 * change notice into notifyChanged while the subclass reports items, or into notifyInvalidated
 * when its count is zero.
 */
package app.kline;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import chart.DataAdapter;

public abstract class ObservableAdapter implements DataAdapter {

    private final DataSetObservable observable = new DataSetObservable();

    public void notifyDataChanged() {
        if (getCount() > 0) {
            observable.notifyChanged();
        } else {
            observable.notifyInvalidated();
        }
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

}
