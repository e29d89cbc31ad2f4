/*
 * View callback showToast, which is handed the text to show.
 */
package app.view;

import base.BaseView;

public interface ToastView extends BaseView {

    void showToast(String text);
}
