/*
 * Shows a centered horizontal row of indicator images that grows by one each tick and is cleared
 * and restarted by a repeating countdown. The countdown runs only from attaching to a window until
 * detaching, and each indicator uses shared layout params sized from the indicator drawable.
 */
package com.telbetra.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telbetra.common.R;

@SuppressLint("NewApi")
public class WaitingBar extends LinearLayout {

	/**
	 * Runs 7000 ms with 1000 ms ticks, adding one indicator per tick. onFinish clears them and
	 * restarts, so the row grows and resets while the bar is attached to a window.
	 */
	final CountDownTimer timer = new CountDownTimer(7000, 1000) {
		@Override
		public void onTick(long millisUntilFinished) {
			// onTick relies on context and indicatorParams, which each constructor sets before the
			// view can be attached and the timer started.
			indicator = new ImageView(context);
			indicator.setBackgroundResource(R.drawable.office_waitingbar_indicator_sel);
			indicator.setLayoutParams(indicatorParams);
			addView(indicator);
		}

		@Override
		public void onFinish() {
			WaitingBar.this.removeAllViews();
			timer.start();
		}
	};
	LinearLayout.LayoutParams indicatorParams;
	private Context context;
	private ImageView indicator;

	public WaitingBar(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public WaitingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public WaitingBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	private void initView() {
		this.setOrientation(LinearLayout.HORIZONTAL);
		this.setGravity(Gravity.CENTER);

		Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.office_waitingbar_indicator_sel);
		// The params take the decoded bitmap's pixel size, and the 10 px margins make each
		// indicator occupy its width plus 20 px.
		indicatorParams = new LayoutParams(bitmap.getWidth(), bitmap.getHeight());
		indicatorParams.leftMargin = 10;
		indicatorParams.rightMargin = 10;

	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Cancelling first clears any pending tick from an earlier countdown, so two countdowns
		// never add views at the same time.
		timer.cancel();
		timer.start();
	}

	@Override
	protected void onDetachedFromWindow() {
		// The timer stops before the views are removed, so no later tick can add an indicator to a
		// detached view.
		timer.cancel();
		removeAllViews();
		super.onDetachedFromWindow();
	}

}
