/*
 * Hosts the market search screen, passing a symbol list and a type from the starting intent into a
 * MarketSearchFragment. It uses fade animations for entering and leaving, and reports a page view
 * on each resume.
 */
package com.fenlezo.androidapp.app.market;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.fenlezo.androidapp.app.market.fragment.MarketSearchFragment;
import com.fenlezo.androidapp.base.BaseActivity;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;

public class MarketSearchActivity extends BaseActivity {
    @Nullable
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_silent);
    }

    @Override
    protected void initViews() {
        // Either extra is null when the intent lacks it; the null is passed on to newInstance
        // unchanged.
        ArrayList<String> listSymbol = getIntent().getStringArrayListExtra("collectionSymbol");
        String type = getIntent().getStringExtra("type");
        // The replace needs R.id.fragment_container in the current content view, which initData
        // sets from activity_user.
        getSupportFragmentManager().beginTransaction().replace(R.id
                .fragment_container, MarketSearchFragment
                .newInstance(listSymbol, type)).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Tracking runs only when appHelper is set, and any exception from it is printed and
            // ignored so that resuming continues.
            if (null != appHelper) {
                appHelper.trackPage("market_search", Boolean.FALSE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_user);
    }
}
