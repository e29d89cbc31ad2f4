/*
 * Full-screen viewer that shows the intent's "imageUrls" list in a swipeable pager with a
 * one-based "current/total" counter. It starts at the position of the "img" extra. initData sets
 * the content view and initViews then looks up its views, so initData must run first. Opening and
 * closing transitions are both disabled. Any exception during setup is printed and the rest of the
 * setup is skipped.
 */
package com.fenlezo.androidapp.app.news.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.fenlezo.androidapp.app.news.adapter.ViewPagerAdapter;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.view.ImageViewPager;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;

public class BigImgActivity extends BaseActivity {
    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the closing transition; onCreate does the same for
        // opening.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void initViews() {
        try {


            // A missing extra gives null, so the next line throws; the catch below absorbs it and
            // no adapter is set.
            final ArrayList<String> imageUrls = getIntent().getStringArrayListExtra("imageUrls");
            // Gives -1 when "img" is not in the list. With 5 URLs the counter then reads "1/5" and
            // the pager stays on the first page.
            final int startIndex = imageUrls.indexOf(getIntent().getStringExtra("img"));

            ViewPager viewPager = (ImageViewPager) findViewById(R.id.viewPager);
            ImageView imageView = findViewById(R.id.iv_big_return);
            final TextView textView = findViewById(R.id.tv_page);
            // The counter is one-based: a startIndex of 2 in a list of 5 shows "3/5".
            textView.setText((Math.max(startIndex, 0) + 1) + "/" + imageUrls.size());

            RelativeLayout relativeLayout = findViewById(R.id.relativeLayout);
            // Night mode switches the back icon, background and counter colour together.
            if (MyApplication.isNightMode) {
                imageView.setImageResource(R.mipmap.return_icon_n);
                relativeLayout.setBackgroundResource(R.color.OOO);
                textView.setTextColor(getResources().getColor(R.color.fff));

            } else {
                imageView.setImageResource(R.mipmap.return_icon);
                relativeLayout.setBackgroundResource(R.color.fff);
                textView.setTextColor(getResources().getColor(R.color.OOO));
            }
            // This activity is passed as the adapter's context, so tapping an image closes the
            // viewer just like the back icon does.
            viewPager.setAdapter(new ViewPagerAdapter(this, imageUrls));
            if (startIndex != -1 && startIndex <= viewPager.getAdapter().getCount()) {
                viewPager.setCurrentItem(startIndex);
            }
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the counter in step with swipes; position 0 of 5 shows "1/5".
                    textView.setText((position + 1) + "/" + imageUrls.size());
                }
            });

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BigImgActivity.this.finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with the finish override, the screen opens and closes without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_news_bigimg);

    }
}
