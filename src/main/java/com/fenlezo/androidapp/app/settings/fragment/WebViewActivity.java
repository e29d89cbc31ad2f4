/*
 * Shows a web page in a WebView. The page address comes from the intent extra "web" and the title
 * from "title". JavaScript and DOM storage are turned on, file and content access are turned off,
 * and remote debugging follows the app's debuggable flag. The attached WebViewClient asks the user
 * what to do about SSL errors and keeps link navigation inside this same WebView.
 */
package com.fenlezo.androidapp.app.settings.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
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

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.web)
    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_web);
    }

    @Override
    protected void initViews() {
        // One try covers all setup, so a failure here is only printed and leaves the page blank
        // instead of closing the activity.
        try {
            if(MyApplication.isNightMode)
                titleView.setIvBackImg(R.mipmap.return_icon_n);
            else
                titleView.setIvBackImg(R.mipmap.return_icon);
            // Both extras are read straight from the launching intent; getStringExtra returns null
            // when an extra is absent.
            titleView.setTitle(getIntent().getStringExtra("title"));
            String web=getIntent().getStringExtra("web");
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            // File and content scheme access are disabled, so pages cannot read local files or
            // content providers through the WebView.
            settings.setAllowFileAccess(false);
            settings.setAllowContentAccess(false);
            settings.setSupportMultipleWindows(true);
            // Together with setUseWideViewPort, pages fit to screen width when first loaded.
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webView.getSettings().setJavaScriptEnabled(true);
            // Web contents debugging is on only when the app is built with the debuggable flag
            // set.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

            webView.loadUrl(web);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                    try {
                        if (!WebViewActivity.this.isFinishing()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
                            builder.setMessage(R.string.SSL);
                            builder.setPositiveButton(R.string.Continue,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            handler.proceed();
                                        }
                                    });
                            builder.setNegativeButton(R.string.Cancel,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            handler.cancel();
                                        }
                                    });
                            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                public boolean onKey(DialogInterface dialog, int keyCode,
                                                     KeyEvent event) {
                                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                                        handler.cancel();
                                        dialog.dismiss();
                                        return true;
                                    }
                                    return false;
                                }
                            });
                            final AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // A null URL returns false so the WebView handles it itself.
                    if (url == null) return false;
                    // Other URLs load in this same view, and returning true stops the system from
                    // opening them in another app.
                    view.loadUrl(url);
                    return true;
                }

            });
        }catch (Exception e){e.printStackTrace();}
    }
}
