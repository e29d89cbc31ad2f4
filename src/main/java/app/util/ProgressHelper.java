/*
 * Shows a progress bar for a fixed time and hides it again through a delayed Handler post.
 */
package app.util;

import android.os.Handler;
import android.widget.ProgressBar;

public class ProgressHelper {

    private ProgressBar progressBar;
    private Handler handler;

    public ProgressHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
        // The no-argument Handler binds to the constructing thread's Looper, so the helper must be
        // created on a thread that has one, normally the UI thread.
        this.handler = new Handler();
    }

    public void hide() {
        progressBar.setVisibility(ProgressBar.GONE);
    }

    public void showFor(int duration) {
        progressBar.setVisibility(ProgressBar.VISIBLE);
        // Earlier posted hides are not removed, so each still fires at its own time.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(ProgressBar.GONE);
            }
        }, duration);
    }
}
