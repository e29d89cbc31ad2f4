/*
 * Robolectric tests of SocketClient. One test runs against BackendServer with a kline subscription
 * stored in KlineCache. The others run against a MockWebServer whose dispatcher upgrades every
 * request to a websocket driven by that test's listener. Frames reach a list through the client's
 * listener, and the helpers poll while idling or advancing the main looper.
 */
package app.market.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import config.ApiConfig;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The chart websocket against the backend stand-in, and a local server for what the stand-in does not send. */
@RunWith(RobolectricTestRunner.class)
public class SocketClientTest {
    private SocketClient client;
    private final MockWebServer server = new MockWebServer();

    /**
     * Resets shared state after each test. KlineCache.klineMessage is static and would otherwise
     * carry into the next test.
     */
    @After
    public void tearDown() throws Exception {
        client.stop();
        KlineCache.klineMessage = null;
        server.shutdown();
    }

    @Test
    public void subscribedChannelDeliversGzipFrameAndIsResentOnReconnect() throws Exception {
        BackendServer.start();
        List<String> frames = new ArrayList<>();
        // Stored before start so the client has a subscription to send once connected. The reply
        // frame is expected to begin with the kline channel and this symbol.
        KlineCache.klineMessage = "{\"method\":\"subscribe\",\"params\":{\"symbol\":\"Binance_BTCUSDT#kline\","
                + "\"interval\":\"1h\",\"channel\":\"kline\",\"listenerGuid\":\"Binance_BTCUSDT#_kline_1h\"}}";
        client = new SocketClient.Builder(RuntimeEnvironment.getApplication())
                .setAutoReconnect(true).setUrl(ApiConfig.socketUrl).build();
        client.setListener(frames::add);
        client.start();

        awaitFrames(frames, 1);
        assertTrue(frames.get(0), frames.get(0).startsWith("{\"channel\":\"kline\",\"params\":{\"symbol\":\"Binance_BTCUSDT#kline\""));

        // the stored subscription goes out again on the new connection
        client.reconnect();
        awaitFrames(frames, 2);
        // Exactly two frames means one per connection. A subscription sent twice on reconnect
        // would give a third frame and fail.
        assertEquals(2, frames.size());
    }

    @Test
    public void textFrameReachesListener() throws Exception {
        List<String> frames = new ArrayList<>();
        startOn(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                // The server pushes one text frame on open, and the listener must receive it
                // unchanged.
                socket.send("{\"channel\":\"notice\"}");
            }
        }, frames);

        awaitFrames(frames, 1);
        assertEquals("{\"channel\":\"notice\"}", frames.get(0));
    }

    @Test
    public void normalCloseByServerReconnects() throws Exception {
        startOn(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                // 1000 is the normal-closure code, so this checks reconnecting after a clean close
                // rather than a failure.
                socket.close(1000, "bye");
            }
        }, new ArrayList<>());

        // the reconnect is due 10 s (of the main looper's clock) after the close
        long end = System.currentTimeMillis() + 10000;
        // Each round moves the main looper's clock forward by one second, so the 10-second delay
        // passes in about ten rounds without waiting real time. The request count counts upgrade
        // requests, so 2 means one reconnect.
        while (server.getRequestCount() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(20);
        }
        assertEquals(2, server.getRequestCount());
    }

    /** Starts the client on a local server that upgrades every request to a socket of session. */
    private void startOn(WebSocketListener session, List<String> frames) throws Exception {
        // The dispatcher answers every request, reconnects included, with the same listener, so in
        // the close test each new connection is closed again too.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().withWebSocketUpgrade(session);
            }
        });
        client = new SocketClient.Builder(RuntimeEnvironment.getApplication())
                .setAutoReconnect(true).setUrl(server.url("/ws").toString()).build();
        client.setListener(frames::add);
        client.start();
    }

    /**
     * Polls for up to 10 seconds while idling the main looper, then checks the exact count, so
     * extra frames fail as well as missing ones.
     */
    private static void awaitFrames(List<String> frames, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (frames.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(count, frames.size());
    }
}
