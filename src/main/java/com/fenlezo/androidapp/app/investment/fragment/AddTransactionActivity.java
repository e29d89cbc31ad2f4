/*
 * Hosts the add/edit transaction form: it reads the launch Intent's extras, passes them to
 * AddTransactionFragment.newInstance, and places that fragment in the fragment container. Opening
 * and closing both use fade transitions.
 */
package com.fenlezo.androidapp.app.investment.fragment;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.fenlezo.androidapp.base.BaseActivity;
import com.xiandanxiaohai.AndroidBybt.R;

public class AddTransactionActivity extends BaseActivity {

    @BindView(R.id.fragment_container)
    @Nullable
    FrameLayout fragmentContainer;

    @Override
    protected void initViews() {
        // Each extra key must match the name the launcher used. "Amount" is capitalised, unlike
        // the others, and the fragment reads it back under that same key.
        String coin = getIntent().getStringExtra("coin");
        String tradeId = getIntent().getStringExtra("tradeId");
        String id = getIntent().getStringExtra("id");
        String price = getIntent().getStringExtra("price");
        String type = getIntent().getStringExtra("type");
        String amount = getIntent().getStringExtra("Amount");
        String transactionType = getIntent().getStringExtra("transactionType");
        String transactionTime = getIntent().getStringExtra("transactionTime");

        AddTransactionFragment fragment = AddTransactionFragment
                .newInstance(coin, tradeId, id, price, type, amount, transactionType, transactionTime);

        // The container id must already exist in the content view, which initData sets, when this
        // transaction runs.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    @Override
    protected void initData() {
        // The layout is inflated here rather than in onCreate, so the container exists for
        // initViews.
        setContentView(R.layout.activity_user);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the enter animation. It must follow super.onCreate to apply to this activity's
        // opening.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void finish() {
        super.finish();
        // The exit uses fade_silent instead of fade_out, so closing looks different from opening.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_silent);
    }
}
