/*
 * Supplies one zoomable PhotoView per image URL to a ViewPager. instantiateItem creates the view,
 * adds it to the pager's container and returns the view itself as the page key. That is why
 * isViewFromObject compares by identity and destroyItem removes the same object. The list is held
 * by reference, so its size at each getCount call sets the page count.
 */
package com.fenlezo.androidapp.app.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<String> images;

    public ViewPagerAdapter(Context context, ArrayList<String> images) {
        this.images = images;
        this.context = context;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup viewGroup, int position, @NonNull Object object) {
        viewGroup.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup viewGroup, final int position) {
        PhotoView photoView = new PhotoView(this.context);
        try {
            viewGroup.addView(photoView);
            // Tapping any page finishes the hosting context, so the context passed in must be an
            // Activity for the cast to succeed.
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((Activity) ViewPagerAdapter.this.context).finish();
                }
            });
            // The placeholder is requested first. When the URL at this position is non-empty, a
            // second request into the same view replaces it once loaded; an empty string keeps
            // only the placeholder.
            Picasso.with(context).load(R.mipmap.zwt_n).into(photoView);
            if (images != null && !TextUtils.isEmpty(images.get(position))) {
                Picasso.with(context).load(images.get(position)).into(photoView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return photoView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
