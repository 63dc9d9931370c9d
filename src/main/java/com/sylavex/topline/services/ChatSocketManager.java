/*
 * Process-wide singleton that owns one OkHttp WebSocket to the chat server and also acts as its
 * listener. start records the user and registers with EventBus. onSendMessage then serializes each
 * posted SendMessageBean onto the socket, reopening the socket lazily if it was dropped. onMessage
 * turns each incoming frame into a SiteMessageBean posted back on EventBus. onClosing and
 * onFailure clear the socket reference, so the next send opens a fresh connection.
 */
package com.sylavex.topline.services;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylavex.topline.beans.SendMessageBean;
import com.sylavex.topline.db.SiteMessageBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.PLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * 聊天通道（Constants.WEBSOCKET_CHAT_HOST）：以 WebSocket 连上聊天服务（?userId=本人），把界面发出的
 * SendMessageBean 发给它；服务转发的消息以 SiteMessageBean 投递给聊天界面，本人发出的回显为
 * messageType 1，别人发来的为 0。
 */
public class ChatSocketManager extends WebSocketListener {
    private static ChatSocketManager instance;

    /**
     * With a 30-second ping interval, a link that stops answering ends in onFailure instead of
     * hanging silently.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
            .pingInterval(30, TimeUnit.SECONDS).build();
    // 消息类的字段都带 @Expose；不带的（如计时器）不参与收发
    private final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    /**
     * Volatile because onMessage reads it on OkHttp's reader thread without holding the lock.
     */
    private volatile String userId;
    private WebSocket socket;

    public static synchronized ChatSocketManager getInstance() {
        if (instance == null) {
            instance = new ChatSocketManager();
        }
        return instance;
    }

    /** 以该用户（user_PK）连上聊天服务，开始接收发送事件。 */
    public synchronized void start(String userId) {
        // Switching users closes the old connection with normal closure code 1000; calling start
        // again for the same user keeps the existing socket.
        if (socket != null && !userId.equals(this.userId)) {
            socket.close(1000, null);
            socket = null;
        }
        this.userId = userId;
        // The guard avoids the EventBus error for registering the same subscriber twice when start
        // runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        connect();
    }

    /** 未连接（或连接已断）时连上；连上之前发出的消息由 okhttp 排队。 */
    private synchronized WebSocket connect() {
        if (socket == null) {
            socket = client.newWebSocket(new Request.Builder().url(Constants.WEBSOCKET_CHAT_HOST + "?userId=" + userId).build(), this);
        }
        return socket;
    }

    /**
     * ASYNC mode runs the send off the posting thread; connect is synchronized, so concurrent
     * sends share one socket.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onSendMessage(SendMessageBean bean) {
        // send returns false once the socket is closing or closed, or when its outgoing queue is
        // full; the message is then only logged, never retried.
        if (!connect().send(gson.toJson(bean))) {
            PLog.e("ChatSocket", "send failed " + bean.messageId);
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        JsonObject o = new JsonParser().parse(text).getAsJsonObject();
        // Frames with an iserror key are error reports and are never forwarded to the chat screen.
        if (o.has("iserror")) {
            PLog.e("ChatSocket", "send failed " + o);
            return;
        }
        SiteMessageBean bean = gson.fromJson(o, SiteMessageBean.class);
        // With userId "7" and fromId "7", for example, the echo of the user's own message becomes
        // type 1.
        bean.messageType = userId.equals(bean.fromId) ? 1 : 0;
        EventBus.getDefault().post(bean);
    }

    @Override
    public synchronized void onClosing(WebSocket webSocket, int code, String reason) {
        // The identity check ignores callbacks from an older socket replaced by start, so they
        // cannot clear the current one.
        if (webSocket == socket) {
            socket = null;
        }
    }

    @Override
    public synchronized void onFailure(WebSocket webSocket, Throwable t, Response response) {
        PLog.e("ChatSocket", "failure " + t);
        if (webSocket == socket) {
            socket = null;
        }
    }
}
