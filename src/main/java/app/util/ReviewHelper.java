/*
 * Shows the in-app review prompt in two steps. requestReview asks the review manager for a review
 * flow; when that succeeds, onReviewReady passes the result through a Handler that launches the
 * flow on the saved activity. The manager, the result and the activity are held in static fields,
 * so a second call replaces those of the first.
 */
package app.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import com.google.android.gms.tasks.Task;

public class ReviewHelper {
    private static ReviewManager reviewManager;
    private static ReviewInfo reviewInfo;
    private static Activity activity;
    private static void onReviewReady(Task request) {
        // A failed request is dropped and no prompt appears.
        if (request.isSuccessful()) {
            reviewInfo = (ReviewInfo) request.getResult();

            // Hand the review info over to the main thread
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(10);

                        // Both messages have what 0. This empty one carries no object and is
                        // skipped by the null check, so only the second one launches the flow.
                        handler.sendEmptyMessage(0);
                        Message msg = new Message();
                        msg.obj = reviewInfo;
                        handler.sendMessage(msg);
                    }catch(Exception e){
                        e.printStackTrace();
                    }

                }
            }).start();


        }
    }

    private static void onReviewFinished(Task task) {
        // The outcome of the review flow is not used
    }


    /**
     * Bound to the Looper of the thread that first loads this class, which is where
     * launchReviewFlow then runs.
     */
    private static Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 根据接收到的消息进行处理
            if (msg.what == 0) {
                // 处理消息
                try {
                    ReviewInfo temp = (ReviewInfo) msg.obj;
                    if(temp != null){
                        Task flow2 =  reviewManager.launchReviewFlow(activity, temp);
                        flow2.addOnCompleteListener(task2 -> onReviewFinished(task2));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    };

    public static void requestReview(Activity activity) {
        ReviewHelper.activity = activity;
        try {
            reviewManager = ReviewManagerFactory.create(activity);

            Task request =  reviewManager.requestReviewFlow();
            request.addOnCompleteListener(task -> onReviewReady(task));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
