/*
 * Moves a RecyclerView so that an item lands in a chosen spot. centerItem centers a child
 * horizontally against the screen width. scrollToPosition brings a visible position to the top, or
 * scrolls toward a position that is off screen. When the target lies past the last visible child,
 * targetPosition and the static pendingScroll flag record it.
 */
package com.fenlezo.androidapp.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import sdk.AppResources;

public class RecyclerScrollHelper {

    public static boolean pendingScroll;
    public static int targetPosition;


    public static void centerItem(View child, RecyclerView mRecyclerView) {
        int itemWidth = child.getWidth();
        int screenWidth = AppResources.getResources().getDisplayMetrics().widthPixels;
        // 将item滚动到屏幕中间
        int leftOffset = screenWidth / 2 - (itemWidth / 2);
        // Example: with a screen 1080 wide and an item 200 wide, leftOffset is 440, so a child
        // whose left edge is at 600 scrolls the list by 160.
        mRecyclerView.scrollBy(child.getLeft() - leftOffset, 0);
    }

    public static void scrollToPosition(RecyclerView mRecyclerView, int position) {
        try {
            int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
            int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
            if (position < firstItem) {
                // 目标在第一个可见项之前
                mRecyclerView.smoothScrollToPosition(position);
            } else if (position <= lastItem) { // 目标在可见范围内，滚动到顶部
                // Example: if the first visible position is 10 and the target is 12, the third
                // child's top offset is scrolled away, which puts that child at the top.
                int movePosition = position - firstItem;
                if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                    int top = mRecyclerView.getChildAt(movePosition).getTop();
                    mRecyclerView.smoothScrollBy(0, top);
                }
            } else {
                mRecyclerView.smoothScrollToPosition(position);
                targetPosition = position;
                pendingScroll = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
