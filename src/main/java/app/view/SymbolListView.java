/*
 * View callback that receives symbols as a plain list of strings.
 */
package app.view;

import java.util.List;

import base.BaseView;

public interface SymbolListView extends BaseView {

    void showSymbols(List<String> symbols);
}
