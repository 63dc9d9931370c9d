/*
 * Drives push handling end to end under Robolectric and checks which activity the app starts in
 * response, read back through MsgFlow.started. A custom message is sent as a real broadcast so the
 * app's own receiver handles it. For one delivery, the test also subscribes itself to the default
 * EventBus to count MessageInfoEvent posts. It then builds the notification-click activity twice,
 * with the static Constants.ISMAINACTICITY flag set each way, to reach both routing branches. All
 * steps run in sequence in one test, so the officer set up at the start stays in effect for every
 * delivery.
 */
package com.sylavex.topline.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.sylavex.topline.R;
import com.sylavex.topline.activitys.SplashActivity;
import com.sylavex.topline.mvp.mainFragment.leaderMailBox.LeaderMessage.LeaderMessageActivity;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.bean.MessageInfoEvent;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.MessageNoticeRevicerDetailActivity;
import com.sylavex.topline.receivers.OpenClickActivity;
import com.sylavex.topline.utils.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** Pushes open the screen their source names: a custom message broadcast to PushMessageReceiver, and a notification click. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Holds events posted while this instance is registered with EventBus; only the source-28
     * delivery falls inside that window, so exactly one entry is expected.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * EventBus finds this method because it is public and annotated; it only records the event so
     * the test can count posts.
     */
    @Subscribe
    public void on(MessageInfoEvent e) {
        events.add(e);
    }

    /**
     * Sends the payload the way the push SDK does: a broadcast limited to the app's own package,
     * so only receivers this app declares get it. MsgFlow.idle then lets the receiver and the work
     * it queues run before the caller checks what was started.
     */
    private static void deliver(String message) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra(JPushInterface.EXTRA_MESSAGE, message));
        MsgFlow.idle();
    }

    @Test
    public void pushOpensItsScreen() {
        MsgFlow.officer("u1");
        // delivered as the push SDK delivers: a broadcast that the manifest's PushMessageReceiver takes
        deliver("{\"source\":11,\"notice\":\"[{\\\"vcaseno\\\":\\\"(2024)省01执123号\\\",\\\"ajbs\\\":\\\"A1001\\\"}]\"}");
        // Source 11 routes to the leader message screen, and the ajbs value nested inside the
        // escaped notice array must arrive as a plain extra.
        Intent open = MsgFlow.started(LeaderMessageActivity.class);
        assertNotNull(open);
        assertEquals("A1001", open.getStringExtra("ajbs"));
        LeaderMessageActivity leader = Robolectric.buildActivity(LeaderMessageActivity.class, open).setup().get();
        // The screen fills its list asynchronously, so the text is polled with MsgFlow.until
        // rather than checked once.
        assertTrue(MsgFlow.until(() -> MsgFlow.shows(leader.findViewById(R.id.list), "什么时候能执行到位")));

        // Registering only around this delivery keeps the earlier source-11 push out of the count.
        EventBus.getDefault().register(this);
        deliver("{\"source\":28}");
        EventBus.getDefault().unregister(this);
        assertEquals(1, events.size());

        // a notification click: with the main screen up it routes by source, else it goes through the splash
        String data = "{\"n_extras\":{\"content\":\"{\\\"source\\\":28,\\\"emnId\\\":\\\"n1\\\"}\"}}";
        // The flag is a shared static, so it is set explicitly before each click to pick the
        // branch rather than relying on earlier state.
        Constants.ISMAINACTICITY = true;
        Robolectric.buildActivity(OpenClickActivity.class, new Intent().setData(Uri.parse(data))).setup();
        Intent notes = MsgFlow.started(MessageNoticeRevicerDetailActivity.class);
        assertNotNull(notes);
        assertEquals("n1", notes.getStringExtra("emnId"));
        MessageNoticeRevicerDetailActivity detail = Robolectric.buildActivity(MessageNoticeRevicerDetailActivity.class, notes).setup().get();
        assertTrue(MsgFlow.until(() -> MsgFlow.shows(detail.getWindow().getDecorView(), "请各庭于本周五前报送执行案件清单")));

        // With the flag false the click goes to the splash screen, and the raw click data must
        // travel along intact as its OpenClickData extra, still holding the emnId.
        Constants.ISMAINACTICITY = false;
        Robolectric.buildActivity(OpenClickActivity.class, new Intent().setData(Uri.parse(data))).setup();
        Intent splash = MsgFlow.started(SplashActivity.class);
        assertTrue(splash.getStringExtra("OpenClickData").contains("n1"));
    }
}
