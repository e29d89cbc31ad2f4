/*
 * Hides the soft keyboard when a touch-down lands outside the focused text box, and converts dp to
 * pixels. hideKeyboardIfOutside returns if the touch is inside the given EditText, otherwise
 * checks the currently focused view and hides the keyboard only when that view is an EditText the
 * touch missed; isTouchInside compares the view's window location with the event's raw
 * coordinates.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {
	
	public static final void hideKeyboardIfOutside(Activity context, MotionEvent ev, EditText editText) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:

			// Keep the keyboard if the tap is inside the text box
			if(isTouchInside(editText, ev)) {
				return;
			}

			// Hide the keyboard
			View focus = context.getCurrentFocus();
			if (isOutsideEditText(focus, ev)) {
				InputMethodManager imm = (InputMethodManager) context
					.getSystemService(Activity.INPUT_METHOD_SERVICE);
				if(imm != null) {
					imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
				}
			}
		}
	}

	public static final boolean isOutsideEditText(View target, MotionEvent ev) {
		if (target != null && (target instanceof EditText)) {
			return !isTouchInside(target, ev);
		}
		return false;
	}
	
	public static boolean isTouchInside(View target, MotionEvent ev) {
		if (target == null || ev == null) {
			return false;
		}
		
		int[] location = {0, 0};
		target.getLocationInWindow(location);
		int viewX = location[0];
		int viewY = location[1];
		int viewBottom = viewY + target.getHeight();
		int viewRight = viewX + target.getWidth();

		// point is inside view bounds
		float x = ev.getRawX();
		float y = ev.getRawY();
		// Edges are strict, so a touch exactly on a border counts as outside.
		if((x > viewX && x < viewRight) && (y > viewY && y < viewBottom)) {
			return true;
		} else {
			return false;
		}
	}
	
	public static int dpToPx(Context context, double dp) {
		// Adding 0.5 rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
	}
}
