/*
 * Keeps one OkHttp WebSocket connection alive and hands incoming messages to a MessageListener on
 * the main thread. start() runs reconnectIfNeeded, which sets state 0 and calls connect, and the
 * socket's events arrive in socketListener. onOpen stores the socket, sets state 1, resends the
 * subscriptions cached in KlineCache and starts a 5-second ping; text and gzip-compressed binary
 * frames are posted to the main thread and passed on unless they are "pong". Failure, closing or a
 * refused send call scheduleReconnect, which sets state 2 and reruns reconnectIfNeeded after 10
 * seconds; stop() marks the client stopped, clears the handler and closes the socket.
 */
package app.market.socket;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import java.util.Timer;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okio.ByteString;

import app.util.GzipUtils;

/**
 * Service Websocket manager
 *
 * Extra funtions (reconnect, ping pong, listener...) menage by this class
 */
public class SocketClient {
    /**
     * Set only in onOpen, so it stays null until the first handshake succeeds.
     */
    private WebSocket socket;
    private OkHttpClient client;
    private Request request;

    /**
     * Set by stop() and cleared by start(); while true, scheduleReconnect queues no retry.
     */
    private boolean stopped = false;
    private MessageListener listener;
    /**
     * -1 no connection, 0 connecting, 1 open, 2 retry pending; getState and setState are
     * synchronized, but disconnect and sendRaw read the field directly.
     */
    private int state = -1;

    private Context context;
    private String url;
    private boolean autoReconnect;
    private static Timer timer = new Timer();

    /**
     * Main-thread handler carrying message delivery, the ping loop and reconnectTask;
     * removeCallbacksAndMessages(null) clears all three.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private int retryCount = 0;

    private Runnable reconnectTask =
            new Runnable() {
                @Override
                public void run() {
                    reconnectIfNeeded();
                }
            };

    private WebSocketListener socketListener =
            new WebSocketListener() {
                @Override
                public void onMessage(WebSocket webSocket, String message) {
                    // OkHttp calls listeners on its own threads, so frames are posted to the main
                    // thread; a frame seen on the main thread is not delivered.
                    if (Looper.myLooper() != Looper.getMainLooper()) {

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try{
                                    // Empty and "pong" frames are dropped; a listener exception,
                                    // including one from an unset listener, is caught and printed.
                                    if(!TextUtils.isEmpty(message) && !message.equals("pong") ) {
                                        listener.onMessage(message);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onMessage(WebSocket webSocket, ByteString bytes) {
                    if (Looper.myLooper() != Looper.getMainLooper()) {

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Binary frames are gzip-compressed text; a decompression
                                    // error drops the frame.
                                    String msg = GzipUtils.decompress(bytes.toByteArray());
                                    if (!TextUtils.isEmpty(msg)) {
                                        if (!msg.equals("pong")) {
                                            listener.onMessage(msg);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    // Stored before state becomes 1 because sendRaw needs both for the stored
                    // messages below to go out.
                    socket = webSocket;
                    setState(1);
                    stopReconnect();

                    // Resend the stored messages
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        sendInitMessages();
                    }

                    // Send "ping" every 5 seconds
                    handler.removeCallbacksAndMessages(null);
                    // Clearing the handler first stops a second onOpen from stacking another ping
                    // loop, but also drops queued deliveries and retries; the runnable reposts
                    // itself every 5000 ms until the handler is cleared.
                    handler.postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    send("ping");
                                    handler.postDelayed(this, 5000);
                                }
                            },
                            5000);
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    try {
                        scheduleReconnect();

                        if (Looper.myLooper() != Looper.getMainLooper()) {

                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    // Ends the ping loop; scheduleReconnect then sets state 2, so sends fail until
                    // the next open.
                    handler.removeCallbacksAndMessages(null);
                    scheduleReconnect();
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                }

                @Override
                public void onClosed(WebSocket webSocket, int code, String reason) {
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                }
            };

    public SocketClient(Builder builder) {
        this.context = builder.context;
        this.url = builder.url;
        this.autoReconnect = builder.autoReconnect;
        this.client = builder.client;

        lock = new ReentrantLock();
    }

    /**
     * Synchronized so two callers can't both pass the state check. With no network the state drops
     * to -1, which still leads to a connect attempt; e.g. after a failure state 2 becomes 0 and
     * connect runs, while a call at 0 or 1 returns.
     */
    private synchronized void reconnectIfNeeded() {
        if(!isNetworkAvailable(this.context)) {
            setState(-1);
        }

        int state = getState();
        if (state == 0 || state == 1) {
            return;
        }

        setState(0);
        connect();
    }

    /**
     * Removes only reconnectTask; the ping loop and queued deliveries remain.
     */
    private void cancelReconnect() {
        handler.removeCallbacks(reconnectTask);
        retryCount = 0;
    }

    private void stopReconnect() {
        cancelReconnect();
    }

    /**
     * Returns at -1; otherwise cancels retries and in-flight calls, closes the socket with
     * normal-closure code 1000 and sets -1.
     */
    private void disconnect() {
        if (state == -1) {
            return;
        }

        // Stop reconnect task
        cancelReconnect();

        // shutdown

        if (client != null) {
            client.dispatcher().cancelAll();
        }
        if (socket != null) {
            socket.close(1000, "normal close");
        }
        setState(-1);
    }

    private Lock lock;

    /**
     * Builds the client and request lazily; the request is built once from url and reused for
     * every connect.
     */
    private void connect() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .build();
        }

        if (request == null) {
            request = new Request.Builder()
                    .url(this.url)
                    .build();
        }

        client.dispatcher().cancelAll();

        // thread safe for creating new sockets
        try {
            // If interrupted while waiting, no socket is requested and the exception is swallowed.
            lock.lockInterruptibly();
            try {
                client.newWebSocket(request, socketListener);
            } finally {
                lock.unlock();
            }
        } catch (InterruptedException e) {
        }
    }

    /**
     * True only when a context is given and an active network reports available; a null context or
     * any exception gives false.
     */
    private boolean isNetworkAvailable(Context context) {
        boolean result = false;
        try {
            if (context != null) {
                ConnectivityManager mgr = (ConnectivityManager)
                        context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo ni = mgr.getActiveNetworkInfo();
                if (ni != null && ni.isAvailable()) {
                    result = true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends only when a socket exists and state is 1, else returns false. Strings go as text
     * frames, ByteStrings as binary; any other type or a refused send (socket.send returns false
     * when closing or its queue is full) schedules a reconnect.
     */
    private boolean sendRaw(Object msg) {
        boolean b = false;
        if (socket != null && state == 1) {
            if (msg instanceof String) {
                b = socket.send((String) msg);
            } else if (msg instanceof ByteString) {
                b = socket.send((ByteString) msg);
            }

            if (!b) {
                scheduleReconnect();
            }
        }
        return b;
    }

    private void scheduleReconnect() {
        if (!autoReconnect | stopped) {
            return;
        }

        if(!isNetworkAvailable(this.context)) {
            setState(-1);
        }

        // State ends at 2 whatever the network check found, so the queued retry passes the state
        // check in reconnectIfNeeded.
        setState(2);

        // Each call posts another retry 10 seconds out; a copy that runs after a connect has begun
        // returns early since state is 0 or 1.
        handler.postDelayed(reconnectTask, 10 * 1000);
        retryCount++;
    }

    public synchronized int getState() {
        return state;
    }

    /**
     * Replays the strings cached in KlineCache in a fixed order, skipping empty ones, then every
     * entry of subscribedKeys and subscribeMessages; nothing goes out unless state is 1.
     */
    public void sendInitMessages() {
        {
            if (!TextUtils.isEmpty(KlineCache.klineMessage)) {
                send(KlineCache.klineMessage);
            }
            if (!TextUtils.isEmpty(KlineCache.tickerMessage)) {
                send(KlineCache.tickerMessage);
            }
            if (!TextUtils.isEmpty(KlineCache.orderBookMessage)) {
                send(KlineCache.orderBookMessage);
            }
            if (!TextUtils.isEmpty(KlineCache.futuresOrderMessage)){
                send(KlineCache.futuresOrderMessage);
            }
            if (!TextUtils.isEmpty(KlineCache.heatmapMessage)) {
                send(KlineCache.heatmapMessage);
            }
            if (!TextUtils.isEmpty(KlineCache.orderBookSubscription)) {
                send(KlineCache.orderBookSubscription);
            }
            if(KlineCache.subscribedKeys.size() > 0) {
                for (int i = 0; i < KlineCache.subscribedKeys.size(); i++) {
                    send(KlineCache.subscribedKeys.get(i));
                }
            }
            if(KlineCache.subscribeMessages.size() > 0) {
                for (int i = 0; i < KlineCache.subscribeMessages.size(); i++) {
                    send(KlineCache.subscribeMessages.get(i));
                }
            }
        }
    }

    /**
     * Send a text message
     *
     * @param text
     * @return thành công/thất bại
     */
    public boolean send(String text) {
        return sendRaw(text);
    }

    /**
     * Set listener for dispatch message
     *
     * @param listener đối tượng nhận struct tin nhắn khi có dữ liệu gửi về
     */
    public void setListener(MessageListener listener) {
        // Set it before start(); messages arriving while it is null are dropped.
        this.listener = listener;
    }

    /** Start connect to connect to server */
    public void start() {
        stopped = false;
        reconnectIfNeeded();
    }

    /** Drop the connection and connect again; the stored subscriptions are resent on open */
    public void reconnect() {
        // disconnect sets state -1, so start() passes the state check and opens a new socket at
        // once.
        disconnect();
        start();
    }

    /** Stop connect server, delete any threads exist */
    public void stop() {
        try {
            // stopped is set first so callbacks caused by the close below queue no retry; clearing
            // the handler ends the ping loop and pending retries.
            stopped = true;
            handler.removeCallbacksAndMessages(null);
            timer.cancel();
            disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void setState(int state) {
        this.state = state;
    }

    /////////////////////////////////////////////////

    public static final class Builder {
        private Context context;
        private String url;
        private boolean autoReconnect = true;
        /**
         * Optional; when null, connect builds a client with retryOnConnectionFailure enabled.
         */
        private OkHttpClient client;

        public Builder(Context context) {
            this.context = context;
        }

        public SocketClient build() {
            return new SocketClient(this);
        }

        public Builder setClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Builder setAutoReconnect(boolean autoReconnect) {
            this.autoReconnect = autoReconnect;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
    }
}
