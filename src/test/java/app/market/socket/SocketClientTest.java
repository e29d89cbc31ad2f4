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

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import config.ApiConfig;

/** The chart websocket against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SocketClientTest {
    private SocketClient client;

    @After
    public void tearDown() {
        client.stop();
        KlineCache.klineMessage = null;
    }

    @Test
    public void subscribedChannelDeliversGzipFrameAndIsResentOnReconnect() throws Exception {
        BackendServer.start();
        List<String> frames = new ArrayList<>();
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
        assertEquals(2, frames.size());
    }

    private static void awaitFrames(List<String> frames, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (frames.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(count, frames.size());
    }
}
