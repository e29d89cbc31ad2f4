/*
 * Marker view type that adds no methods to BaseView, so implementers take on only BaseView's
 * contract.
 */
package app.market.listener;

import base.BaseView;

public interface MarketView extends BaseView {

}
