package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the chat channel at websocket_host of iexe.properties: a WebSocket server. A client
 * connects as ?userId=; each message it sends is stored (a direct one, with toId, in chat_message;
 * a site one, with the emergency as sourceId, in rest_site_message) and the stored row goes to the
 * sender and its receivers: toId, or the emergency's judge and the officers who accepted it.
 */
final class ChatRelay extends WebSocketServer {
    private final CountDownLatch up = new CountDownLatch(1);

    private ChatRelay(URI u) {
        super(new InetSocketAddress(u.getHost(), u.getPort()));
        setReuseAddr(true);
    }

    /** Starts the relay and waits (up to 10 s) until it listens. */
    static void launch() throws InterruptedException {
        ChatRelay r = new ChatRelay(URI.create(StubServer.config().getProperty("websocket_host").trim()));
        r.start();
        r.up.await(10, TimeUnit.SECONDS);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake hs) {
        String q = URI.create(hs.getResourceDescriptor()).getQuery();
        conn.setAttachment(q == null ? "" : q.replaceAll(".*userId=([^&]*).*", "$1"));
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        JSONObject m = JSON.parseObject(text);
        String site = m.getString("sourceId");
        if ((m.getString("toId") == null && site == null) || (m.getString("content") == null && m.getString("filePath") == null)) {
            conn.send(Res.legacy(true, "消息不完整", null).toJSONString());
            return;
        }
        m.put("sendTime", Db.now());
        m.put("isRead", "0");
        Set<String> to = new LinkedHashSet<>();
        to.add(m.getString("fromId"));
        if (m.getString("toId") != null) {
            to.add(m.getString("toId"));
        } else {
            m.put("pkEmergency", site);
            Map<String, Object> e = Db.find("cmd_incident", "pkEmergency", site);
            if (e != null) {
                to.add(String.valueOf(e.get("pkjudge")));
                Db.filter("cmd_accept", a -> Db.eq(a.get("pkInvitenote"), e.get("pkInvitenote")))    // none without a note
                        .forEach(a -> to.add(String.valueOf(a.get("userId"))));
            }
            Db.where("cmd_accept", "pkEmergency", site).forEach(a -> {
                to.add(String.valueOf(a.get("pkJudge")));
                to.add(String.valueOf(a.get("userId")));
            });
        }
        String row = JSON.toJSONString(Db.insert(m.getString("toId") != null ? "chat_message" : "rest_site_message", m));
        for (WebSocket c : getConnections()) {
            if (to.contains(c.<String>getAttachment())) {
                c.send(row);
            }
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.err.println("[stub-server] chat relay: " + ex);
    }

    @Override
    public void onStart() {
        up.countDown();
    }
}
