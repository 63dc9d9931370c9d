package com.sylavex.topline.services;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 聊天通道（Constants.WEBSOCKET_CHAT_HOST）：把界面发出的 SendMessageBean 交给聊天服务，发出的消息
 * 以 messageType 1（本人）回显；定时取发给本人的新消息，以 SiteMessageBean（messageType 0）投递
 * 给聊天界面。聊天服务以 HTTP 应答：POST 发送，GET ?userId=&after= 取新消息。
 */
public class ChatSocketManager {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static ChatSocketManager instance;

    private final OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS).build();
    // 消息类的字段都带 @Expose；不带的（如计时器）不参与收发
    private final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    private volatile String userId;
    private volatile long lastSeq;
    private volatile boolean running;
    private volatile boolean primed;
    private Thread poller;
    private long pollMillis = 3000;

    public static synchronized ChatSocketManager getInstance() {
        if (instance == null) {
            instance = new ChatSocketManager();
        }
        return instance;
    }

    /** 以该用户（user_PK）连上聊天服务：开始接收发送事件并定时取新消息。 */
    public synchronized void start(String userId) {
        if (!userId.equals(this.userId)) {
            lastSeq = 0;
            primed = false;
        }
        this.userId = userId;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (poller == null) {
            running = true;
            poller = new Thread(() -> {
                while (running) {
                    pollOnce();
                    try {
                        Thread.sleep(pollMillis);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }, "chat-socket");
            poller.setDaemon(true);
            poller.start();
        }
    }

    public synchronized void stop() {
        running = false;
        if (poller != null) {
            poller.interrupt();
            poller = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setPollMillis(long pollMillis) {
        this.pollMillis = pollMillis;
    }

    /** ws://host/path 对应的 HTTP 地址。 */
    static String httpUrl() {
        String h = Constants.WEBSOCKET_CHAT_HOST == null ? "" : Constants.WEBSOCKET_CHAT_HOST;
        if (h.startsWith("wss://")) {
            return "https://" + h.substring(6);
        }
        return h.startsWith("ws://") ? "http://" + h.substring(5) : h;
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onSendMessage(SendMessageBean bean) {
        try {
            Request request = new Request.Builder().url(httpUrl()).post(RequestBody.create(JSON, gson.toJson(bean))).build();
            try (Response response = client.newCall(request).execute()) {
                JsonObject o = new JsonParser().parse(response.body().string()).getAsJsonObject();
                if (!response.isSuccessful() || (o.has("iserror") && o.get("iserror").getAsBoolean())) {
                    PLog.e("ChatSocket", "send failed " + o);
                    return;
                }
                SiteMessageBean sent = gson.fromJson(o.get("data"), SiteMessageBean.class);
                sent.messageType = 1;
                EventBus.getDefault().post(sent);
            }
        } catch (Exception e) {
            PLog.e("ChatSocket", "send " + e);
        }
    }

    /** 取一次发给本人的新消息。 */
    public void pollOnce() {
        if (userId == null) {
            return;
        }
        Request request = new Request.Builder().url(httpUrl() + "?userId=" + userId + "&after=" + lastSeq).get().build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                return;
            }
            JsonElement data = new JsonParser().parse(response.body().string()).getAsJsonObject().get("data");
            if (data == null || !data.isJsonArray()) {
                return;
            }
            JsonArray list = data.getAsJsonArray();
            boolean deliver = primed;
            primed = true;
            for (JsonElement e : list) {
                JsonObject m = e.getAsJsonObject();
                lastSeq = Math.max(lastSeq, m.has("seq") ? m.get("seq").getAsLong() : lastSeq);
                if (!deliver) {
                    // 连上之前的消息在历史记录里，不再投递
                    continue;
                }
                SiteMessageBean bean = gson.fromJson(m, SiteMessageBean.class);
                bean.messageType = 0;
                EventBus.getDefault().post(bean);
            }
        } catch (Exception e) {
            PLog.e("ChatSocket", "poll " + e);
        }
    }
}
