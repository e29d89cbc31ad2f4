/*
 * Shows a web page in a WebView under the base activity's title bar. initData sets the layout that
 * holds the view with id web. initViews then picks the back icon for night mode, reads an optional
 * title and url from the "fragment_datas" bundle extra, sets up the WebView and loads the url. Its
 * WebViewClient asks the user whether to go on after an SSL error, and it loads each non-null link
 * in the same WebView. Exceptions during setup are only logged, so a failure leaves the screen
 * partly set up.
 */
package com.fenlezo.androidapp.app.settings.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

public class NoticeWebViewActivity extends BaseActivity {
    @BindView(R.id.web)
    WebView webView;
    /**
     * Default page, used when no "fragment_datas" bundle extra is present.
     */
    private String url = "https://www.marketdata.example/";

    @Override
    protected void initViews() {
        try {
            if (MyApplication.isNightMode) {
                titleView.setIvBackImg(R.mipmap.return_icon_n);
            } else {
                titleView.setIvBackImg(R.mipmap.return_icon);
            }
            // The inner try keeps a bad extra from stopping the WebView setup below. The title is
            // set even when the bundle has no "title", in which case setTitle gets null.
            try {
                // If the bundle exists but has no "adPushUrl" entry, the default url is kept.
                if (getIntent() != null && getIntent().getBundleExtra("fragment_datas") != null) {
                    Bundle bundle = getIntent().getBundleExtra("fragment_datas");
                    String title = bundle.getString("title");
                    url = bundle.getString("adPushUrl", url);
                    titleView.setTitle(title);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // JavaScript, DOM storage and pages opening their own windows are on. Access to file
            // and content URIs is off.
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setAllowFileAccess(false);
            webSettings.setAllowContentAccess(false);
            webSettings.setSupportMultipleWindows(true);

            // Overview mode together with a wide viewport makes a page designed for desktops fit
            // the screen width.
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(url);

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                    try {
                        if (!isFinishing()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(NoticeWebViewActivity.this);
                            builder.setMessage(R.string.SSL);
                            builder.setPositiveButton(R.string.Continue, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.proceed();//选择了Continue，接着进行
                                }
                            });
                            builder.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                }

                            });
                            //设置返回键监听
                            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                @Override
                                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                    // Only the key release counts, so one Back press cancels once
                                    // rather than on both the down and up events.
                                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                                        handler.cancel();
                                        dialog.dismiss();
                                        return true;
                                    }
                                    return false;
                                }
                            });
                            builder.create().show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // The parameter url shadows the field. For a null url, false leaves the
                    // default handling to the WebView. Any other url is loaded into this same
                    // view, and returning true stops the WebView from handling it a second time.
                    if (null == url) return false;
                    view.loadUrl(url);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initData() {
        // The layout is set here, in initData, and not in onCreate.
        setContentView(R.layout.activity_web);

    }
}
