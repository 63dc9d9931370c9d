package com.sylavex.topline.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.MessageActivity;
import com.sylavex.topline.beans.OnLineUserBean;
import com.sylavex.topline.db.SiteMessageBean;
import com.sylavex.topline.services.ChatSocketManager;
import com.sylavex.topline.view.MessageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.server.Db;
import stub.server.StubServer;

/** Job 48: a text and a picture sent to a peer reach the chat socket, show in both sides' history, and the peer's reply arrives live. */
@RunWith(RobolectricTestRunner.class)
public class DirectChatTest {

    @After
    public void stopSocket() {
        ChatSocketManager.getInstance().stop();
    }

    private static MessageActivity open(String peer, String peerName) {
        OnLineUserBean user = new OnLineUserBean();
        user.cuserid = peer;
        user.userName = peerName;
        Intent i = new Intent().putExtra("user", user).putExtra("courtName", "省高级人民法院").putExtra("name", peerName);
        return Robolectric.buildActivity(MessageActivity.class, i).setup().get();
    }

    @Test
    public void textAndPictureReachPeerAndReplyArrives() throws Exception {
        MsgFlow.officer("u1");
        ChatSocketManager socket = ChatSocketManager.getInstance();
        socket.setPollMillis(200);
        socket.start("u1");
        MessageActivity chat = open("u2", "李法官");
        MessageView mv = chat.findViewById(R.id.messageView);
        ((EditText) MsgFlow.field(mv, "mEditText")).setText("请核实被执行人财产");
        ((TextView) MsgFlow.field(mv, "sendTV")).performClick();
        assertTrue(MsgFlow.until(() -> !Db.where("chat_message", "fromId", "u1", "toId", "u2", "content", "请核实被执行人财产").isEmpty()));

        // a picture: picked, uploaded to the object store, then sent as a file message
        TestSupport.obs();
        File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "scene.jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", pic);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(pic.getAbsolutePath());
        chat.onActivityResult(MessageActivity.REQUEST_CODE, Activity.RESULT_OK, new Intent().putStringArrayListExtra("picker_result", picked));
        assertTrue(MsgFlow.until(() -> Db.filter("chat_message", m -> m.get("fileName") != null
                && String.valueOf(m.get("fileName")).endsWith(".jpg")).size() > 0));

        // the peer answers through its own socket; the open chat shows it live
        List<Map<String, Object>> before = new ArrayList<>(Db.table("chat_message"));
        okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(StubServer.baseUrl() + "/websocket")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"),
                        "{\"fromId\":\"u2\",\"fromName\":\"李法官\",\"toId\":\"u1\",\"content\":\"已收到，马上核实\"}")).build()).execute();
        r.close();
        assertEquals(before.size() + 1, Db.table("chat_message").size());
        ListView list = chat.findViewById(R.id.list);
        assertTrue(MsgFlow.until(() -> MsgFlow.shows(list, "已收到，马上核实")));

        // the peer's side: history with u1 holds the text
        MsgFlow.as("u2");
        MessageActivity peer = open("u1", "王执行");
        ListView history = peer.findViewById(R.id.list);
        // the list may have scrolled the first message out of view: look at what it holds
        assertTrue(MsgFlow.until(() -> {
            for (int k = 0; k < history.getAdapter().getCount(); k++) {
                Object it = history.getAdapter().getItem(k);
                if (it instanceof SiteMessageBean && "请核实被执行人财产".equals(((SiteMessageBean) it).content)) {
                    return true;
                }
            }
            return false;
        }));
    }
}
