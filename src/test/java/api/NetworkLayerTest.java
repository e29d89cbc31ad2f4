/*
 * Robolectric tests that send real Retrofit requests through BasePresenter.subscribe and
 * ApiSubscriber to BackendServer. Every BaseView callback is written as a string into calls, so
 * the tests can check which callbacks ran and in what order. The second test drives EventTracker's
 * OkHttp callback directly.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenlezo.androidapp.api.Api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import analytics.ApiFactory;
import app.util.EventTracker;
import backend.BackendServer;
import base.BaseView;
import config.ApiConfig;
import mvp.BasePresenter;
import okhttp3.Response;

/** Retrofit calls made by ApiFactory, joined as presenters join them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    /**
     * Callback names in arrival order. Both the await conditions and the order assertion read this
     * list.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Each method records its own name, and showError also records the message, so an unexpected
     * error shows up in a failed assertion.
     */
    private final BaseView view = new BaseView() {
        public void checkLogin() { calls.add("checkLogin"); }
        public void showError(String error) { calls.add("showError " + error); }
        public void showLoading() { calls.add("showLoading"); }
        public void hideLoading() { calls.add("hideLoading"); }
        public void stopRefresh() { calls.add("stopRefresh"); }
        public void dismissLoading() { calls.add("dismissLoading"); }
        public void onSessionExpired() { calls.add("onSessionExpired"); }
    };

    @Test
    public void envelopeReachesOnNextAndSessionExpiredCodeReachesTheView() throws InterruptedException {
        BackendServer.start();
        Api api = ApiFactory.create(ApiConfig.USER_API, Api.class);
        BasePresenter presenter = new BasePresenter();
        presenter.attachView(view);
        List<ApiResult> results = new ArrayList<>();

        // sendCode is expected to answer with code "0" and no data, yet unwrapResult still hands
        // the whole ApiResult to onNext.
        presenter.subscribe(api.sendCode("net@test.io", "1"), new ApiSubscriber<ApiResult>(view) {
            public void onNext(ApiResult result) {
                results.add(result);
            }
        }, ResponseTransformers.unwrapResult());
        // dismissLoading counts as the end of the request, and await idles the main looper so that
        // the delivery made through observeOn actually runs.
        await(() -> calls.contains("dismissLoading"));
        assertEquals("0", results.get(0).getCode());
        assertNull(results.get(0).getData());

        // deleting the account without a session: the server's "40000" ends in onSessionExpired
        calls.clear();
        presenter.subscribe(api.userCancel(), new ApiSubscriber<ApiResult>(view) {
            public void onNext(ApiResult result) {
                results.add(result);
            }
        }, ResponseTransformers.unwrapResult());
        // A fresh session is needed: calls was cleared, so the order below holds only callbacks of
        // this request.
        await(() -> calls.contains("onSessionExpired"));
        // ApiSubscriber calls stopRefresh and then dismissLoading before onSessionExpired, and
        // onNext never runs: results still holds only the first answer.
        assertEquals("[stopRefresh, dismissLoading, onSessionExpired]", calls.toString());
        assertEquals(1, results.size());
    }

    @Test
    public void eventTrackerSendsPlaceholderHostAddressesToTheOneServerSetting() throws Exception {
        BackendServer.start();
        String[] answer = new String[1];
        CountDownLatch done = new CountDownLatch(1);
        // The callback is awaited with a latch, not by idling the looper, so it has to arrive
        // without the main looper running.
        EventTracker.getInstance(RuntimeEnvironment.getApplication()).sendPostRequest("language", "", "en",
                "https://api.service.example/community/api/user/update/language", new HashMap<>(),
                new EventTracker.RequestCallback() {
                    public void onFailure2(IOException e) {
                        answer[0] = e.toString();
                        done.countDown();
                    }

                    public void onResponse2(Response response, String tag) throws IOException {
                        answer[0] = tag + " " + response.body().string();
                        done.countDown();
                    }
                });
        // await returns false after 10 seconds rather than failing, so a missing answer appears as
        // null in the assertion below.
        done.await(10, TimeUnit.SECONDS);
        // The tag passed in comes back as the first word, followed by the body the backend server
        // returned.
        assertEquals("language {\"code\":\"0\",\"data\":null,\"msg\":\"\",\"success\":true}", answer[0]);
    }

    /**
     * Polls for up to 10 seconds. Each round idles the main looper so queued main-thread work
     * runs, then sleeps 20 ms so the io thread can progress. A timeout does not fail here; the
     * assertions that follow do.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
