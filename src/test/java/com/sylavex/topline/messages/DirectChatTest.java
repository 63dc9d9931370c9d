/*
 * Drives MessageActivity and its MessageView against the stub server and a chat WebSocket,
 * checking both the chat_message table and the rows of the list. The tests cover loading older
 * history page by page, sending after the channel closed normally, and sending text, a picture and
 * a voice clip to a live peer socket, then reading that peer's reply. Reading the other side's
 * history needs MsgFlow.as, which switches the session without wiping the server. The helper
 * methods scan adapter items rather than child views, so a row scrolled off screen still counts.
 */
package com.sylavex.topline.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.MainActivity;
import com.sylavex.topline.activitys.MessageActivity;
import com.sylavex.topline.beans.OnLineUserBean;
import com.sylavex.topline.db.SiteMessageBean;
import com.sylavex.topline.services.ChatSocketManager;
import com.sylavex.topline.utils.photopicker.PhotoPickerActivity;
import com.sylavex.topline.view.MessageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.WebSocket;
import stub.server.Db;

/** Text, picture, voice and a reply over the chat WebSocket. */
@RunWith(RobolectricTestRunner.class)
public class DirectChatTest {

    /**
     * Builds the OnLineUserBean the chat screen expects in its "user" extra, using the peer's id
     * and name. The court name and title travel as separate extras.
     */
    private static MessageActivity open(String peer, String peerName) {
        OnLineUserBean user = new OnLineUserBean();
        user.cuserid = peer;
        user.userName = peerName;
        Intent i = new Intent().putExtra("user", user).putExtra("courtName", "省高级人民法院").putExtra("name", peerName);
        return Robolectric.buildActivity(MessageActivity.class, i).setup().get();
    }

    /**
     * Walks every adapter item, not just laid-out children, and matches SiteMessageBean content
     * exactly. Items of other types are skipped.
     */
    private static boolean holdsText(ListView list, String text) {
        for (int k = 0; k < list.getAdapter().getCount(); k++) {
            Object it = list.getAdapter().getItem(k);
            if (it instanceof SiteMessageBean && text.equals(((SiteMessageBean) it).content)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stops at the first item whose file name ends with scene.jpg. It inflates that row with
     * getView, because the row may not be on screen, and reports whether its image view is
     * visible.
     */
    private static boolean holdsPicture(ListView list) {
        for (int k = 0; k < list.getAdapter().getCount(); k++) {
            Object it = list.getAdapter().getItem(k);
            // String.valueOf turns a null file name into the text "null", so text messages never
            // match instead of throwing.
            if (it instanceof SiteMessageBean && String.valueOf(((SiteMessageBean) it).fileName).endsWith("scene.jpg")) {
                View row = list.getAdapter().getView(k, null, list);
                return row.findViewById(R.id.im_content).getVisibility() == View.VISIBLE;
            }
        }
        return false;
    }

    @Test
    public void pullingOlderHistoryShowsEachMessageOnce() {
        MsgFlow.officer("u1");
        // Seeds 20 older messages from u2 to u1. With 15 a page, the first load shows the newest
        // 15, ending at 旧消息19, and the pull-down brings the other 5, down to 旧消息0.
        for (int k = 0; k < 20; k++) {   // 15 a page: two pages
            Db.insert("chat_message", JSONObject.parseObject("{\"fromId\":\"u2\",\"toId\":\"u1\",\"content\":\"旧消息" + k + "\"}"));
        }
        MessageActivity chat = open("u2", "李法官");
        ListView list = chat.findViewById(R.id.list);
        assertTrue(MsgFlow.until(() -> holdsText(list, "旧消息19")));
        // Calls the refresh callback directly to stand for the user pulling down.
        chat.onBGARefreshLayoutBeginRefreshing(chat.findViewById(R.id.mRefreshLayout));   // pull down
        assertTrue(MsgFlow.until(() -> holdsText(list, "旧消息0")));
        int shown = 0;
        for (int k = 0; k < list.getAdapter().getCount(); k++) {
            Object it = list.getAdapter().getItem(k);
            shown += it instanceof SiteMessageBean && String.valueOf(((SiteMessageBean) it).content).startsWith("旧消息") ? 1 : 0;
        }
        // Counts every history item once: 15 + 5 = 20. A page added twice would push the count
        // above 20.
        assertEquals(20, shown);
    }

    /** The chat channel is closed normally (a close handshake): the next message opens it again. */
    @Test
    public void aMessageAfterANormalCloseGoesThrough() {
        MsgFlow.officer("u1");
        ReflectionHelpers.setStaticField(MainActivity.class, "sdkInited", false);   // a fresh process
        Robolectric.buildActivity(MainActivity.class).setup();   // opens the chat channel
        // Takes the live socket out of the ChatSocketManager singleton, so the test can close it
        // and then see it replaced.
        WebSocket closed = ReflectionHelpers.getField(ChatSocketManager.getInstance(), "socket");
        closed.close(1000, null);   // the relay answers with its own close frame
        // Waits until the manager holds a different socket object, which means it reopened the
        // channel after the normal close.
        assertTrue(MsgFlow.until(() -> ReflectionHelpers.getField(ChatSocketManager.getInstance(), "socket") != closed));
        MessageView mv = open("u2", "李法官").findViewById(R.id.messageView);
        ((EditText) MsgFlow.field(mv, "mEditText")).setText("通道重连了吗");
        ((TextView) MsgFlow.field(mv, "sendTV")).performClick();
        // The message must reach the server's chat_message table through the reopened channel.
        assertTrue(MsgFlow.until(() -> !Db.where("chat_message", "fromId", "u1", "toId", "u2", "content", "通道重连了吗").isEmpty()));
    }

    @Test
    public void textPictureAndVoiceReachPeerAndReplyArrives() throws Exception {
        MsgFlow.officer("u1");
        ReflectionHelpers.setStaticField(MainActivity.class, "sdkInited", false);   // a fresh process
        Robolectric.buildActivity(MainActivity.class).setup();   // opens the chat channel
        // The list must stay safe to read while another thread appends the frames the peer socket
        // receives.
        List<String> atPeer = new CopyOnWriteArrayList<>();
        // A second WebSocket signed in as u2 collects every frame the relay forwards to that user.
        WebSocket peerSocket = TestSupport.chatPeer("u2", atPeer);
        MessageActivity chat = open("u2", "李法官");
        MessageView mv = chat.findViewById(R.id.messageView);
        ((EditText) MsgFlow.field(mv, "mEditText")).setText("请核实被执行人财产");
        ((TextView) MsgFlow.field(mv, "sendTV")).performClick();
        assertTrue(MsgFlow.until(() -> !Db.where("chat_message", "fromId", "u1", "toId", "u2", "content", "请核实被执行人财产").isEmpty()));

        // echoed to the sender
        ListView mine = chat.findViewById(R.id.list);
        // The sender's own list must show the text once the relay echoes it back.
        assertTrue(MsgFlow.until(() -> holdsText(mine, "请核实被执行人财产")));
        assertTrue(MsgFlow.until(() -> atPeer.stream().anyMatch(m -> m.contains("请核实被执行人财产"))));

        // a picture
        TestSupport.obs();
        ((View) MsgFlow.field(mv, "fileIM")).performClick();
        // The picture button starts PhotoPickerActivity for a result. Robolectric records that
        // intent rather than running the picker.
        ShadowActivity.IntentForResult toPicker = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), toPicker.intent.getComponent().getClassName());
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, toPicker.intent).setup().get();
        // The picker in turn asks the system for an image. The test answers with a file Uri, and
        // the picker must then finish.
        ShadowActivity.IntentForResult toSystem = shadowOf(picker).getNextStartedActivityForResult();
        shadowOf(picker).receiveResult(toSystem.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(TestSupport.photo("scene.jpg"))));
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and intent back to the chat by hand, since Robolectric
        // does not deliver results between built activities.
        shadowOf(chat).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(MsgFlow.until(() -> Db.filter("chat_message", m -> "u1".equals(m.get("fromId")) && "u2".equals(m.get("toId"))
                && String.valueOf(m.get("fileName")).endsWith("scene.jpg")).size() > 0));
        assertTrue(MsgFlow.until(() -> holdsPicture(mine)));

        // voice
        ((View) MsgFlow.field(mv, "textOrVideoIM")).performClick();
        View talk = (View) MsgFlow.field(mv, "videoBT");
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Writes bytes to the recorder's output path while the button is held, so a file exists
        // when the press ends.
        Files.write(Paths.get((String) MsgFlow.field(mv, "audioPath")), new byte[]{'#', '!', 'A', 'M', 'R', '\n'});
        // Keeps the press held for over a second of real time before the release.
        Thread.sleep(1100);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(MsgFlow.until(() -> atPeer.stream().anyMatch(m -> m.contains(".3gp"))));
        // Exactly one .3gp row addressed to u2 means the voice clip was stored once.
        assertEquals(1, Db.filter("chat_message", m -> "u2".equals(m.get("toId")) && String.valueOf(m.get("fileName")).endsWith(".3gp")).size());

        // the peer's reply shows live
        peerSocket.send("{\"fromId\":\"u2\",\"fromName\":\"李法官\",\"toId\":\"u1\",\"content\":\"已收到，马上核实\"}");
        assertTrue(MsgFlow.until(() -> !Db.where("chat_message", "fromId", "u2", "content", "已收到，马上核实").isEmpty()));
        // The reply is already in the table, so the peer socket can close before the list is
        // checked.
        peerSocket.close(1000, null);
        ListView list = chat.findViewById(R.id.list);
        assertTrue(MsgFlow.until(() -> holdsText(list, "已收到，马上核实")));

        // the peer's history
        MsgFlow.as("u2");
        MessageActivity peer = open("u1", "王执行");
        ListView history = peer.findViewById(R.id.list);
        assertTrue(MsgFlow.until(() -> holdsText(history, "请核实被执行人财产")));
        assertTrue(holdsPicture(history));
    }
}
