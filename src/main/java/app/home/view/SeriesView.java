/*
 * A view contract for plain text, or for series given as lists of rows holding numbers or mixed
 * objects.
 */
package app.home.view;

import base.BaseView;

import java.util.List;

public interface SeriesView extends BaseView {

    void showText(String text);

    void showNumericSeries(List<List<Number>> model);

    void showMixedSeries(List<List<Object>> model);

}
