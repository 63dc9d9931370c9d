/*
 * Runs the contacts screens against the stub server and checks the results in its tables and
 * recorded requests. The first test walks the court tree to a person, adds a searched person to
 * common contacts and sees them listed. The second signs one officer in, sends an IM message from
 * a business card, then signs the peer in and reads it. The third checks that a second search page
 * adds only the missing person. The fourth closes a card before its profile request finishes. Each
 * test starts by resetting shared statics through MsgFlow, so the tests can run in any order.
 */
package com.sylavex.topline.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.topline.Base.ContextApplicationLike;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.MainActivity;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.AddTopContactsActivity;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.CallingCardActivity;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.ChatActivity;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.view.XhsEmoticonsKeyBoard;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.ContactsFragment;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.TopContactsActivity;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.jpush.im.android.api.JMessageClient;
import stub.server.Db;
import stub.server.Res;

/** The address book shows the court tree; a person found by name is added to common contacts and listed there;
 *  the officer, signed in to the IM by the app's start, writes from a business card, the other reads it under u1's name. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    @Test
    public void courtTreeShownAndCommonContactAdded() {
        // Gives a fresh server and a session for u1, so the tree, search and common-contact tables
        // start from the seeded data.
        MsgFlow.officer("u1");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ContactsFragment f = ContactsFragment.newInstance();
        // This is set before the commit, so the fragment is already marked visible when its views
        // are created.
        f.setUserVisibleHint(true);
        // commitNow attaches the fragment at once, so getView() below is not null. With a plain
        // commit the view would not exist yet.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // The online label and parent court are filled by an async load. The test waits on the
        // label and then checks the court name, which arrives with it.
        assertTrue(MsgFlow.until(() -> MsgFlow.shows(f.getView().findViewById(R.id.tv_online), "在线")));
        assertTrue(MsgFlow.shows(f.getView().findViewById(R.id.tv_parent_Name), "省高级人民法院"));
        // Tapping the parent court opens its next level in the same RecyclerView. The test waits
        // for the office row before clicking it.
        f.getView().findViewById(R.id.llParent).performClick();
        assertTrue(MsgFlow.until(() -> MsgFlow.shows(f.getView().findViewById(R.id.rv_add_expert), "执行局")));
        // Lets posted layout work finish, so the office row is bound and shown before clickText
        // looks for it.
        MsgFlow.idle();
        MsgFlow.clickText(f.getView().findViewById(R.id.rv_add_expert), "执行局");
        assertTrue(MsgFlow.until(() -> MsgFlow.shows(f.getView().findViewById(R.id.rv_add_expert), "王执行")));

        // AddTopContactsActivity reads this static when it is built, so it must be set first. An
        // earlier test may have left it at another value.
        ContextApplicationLike.SELECT_PEOPLE_TYPE = "0";
        AddTopContactsActivity add = Robolectric.buildActivity(AddTopContactsActivity.class, new Intent()).setup().get();
        SearchView search = add.findViewById(R.id.searchView);
        // The search text is set directly; the search button is a private field of SearchView and
        // is reached by reflection.
        search.setEditText("赵");
        ((View) MsgFlow.field(search, "mSearchButton")).performClick();
        RecyclerView results = add.findViewById(R.id.rv_search);
        assertTrue(MsgFlow.until(() -> MsgFlow.shows(results, "赵书记员")));
        // Tapping the only result row selects that person. Commit then sends the selection to the
        // server.
        results.getChildAt(0).performClick();
        add.findViewById(R.id.commit_selset_contacts).performClick();
        // The server table is the source of truth: the test waits until a common-contact row links
        // owner u1 to u3. It then confirms that the request carried u3 as userId.
        assertTrue(MsgFlow.until(() -> !Db.where("mc_common", "owner", "u1", "userId", "u3").isEmpty()));
        assertEquals("u3", TestSupport.lastParams("/work/messagecentre/addCommonUser").get("userId"));

        // A new TopContactsActivity loads the list from the server, so the added person shows only
        // if the save really landed.
        TopContactsActivity top = Robolectric.buildActivity(TopContactsActivity.class, new Intent()).setup().get();
        assertTrue(MsgFlow.until(() -> MsgFlow.shows(top.getWindow().getDecorView(), "赵书记员")));
    }

    @Test
    public void businessCardOpensImChat() {
        // Only clears the statics; the server keeps its data, and this test signs in through the
        // real login path instead of MsgFlow.officer.
        MsgFlow.reset();
        TestSupport.officerLogin("wangzx", "Abc12345");
        Robolectric.buildActivity(MainActivity.class).setup();       // the app's start signs the officer in to the IM
        MsgFlow.idle();
        CallingCardActivity card = Robolectric.buildActivity(CallingCardActivity.class,
                new Intent().putExtra("targetId", "u2").putExtra("conv_title", "李法官")).setup().get();
        // Waits until the card's profile has arrived: one contact string must be on screen and the
        // other must not.
        assertTrue(MsgFlow.until(() -> MsgFlow.shows(card.getWindow().getDecorView(), "13900000002") == false
                && MsgFlow.shows(card.getWindow().getDecorView(), "li@court.example")));
        card.findViewById(R.id.tv_send_message).performClick();
        // The card only starts ChatActivity; the test reads the started intent and builds that
        // activity itself.
        Intent open = MsgFlow.started(ChatActivity.class);
        assertEquals("u2", open.getStringExtra("targetId"));

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        XhsEmoticonsKeyBoard bar = chat.findViewById(R.id.ek_bar);
        bar.getEtChat().setText("下午开会");
        bar.getBtnSend().performClick();
        assertTrue(MsgFlow.until(() -> MsgFlow.shows(chat.findViewById(R.id.lv_chat), "下午开会")));
        // Exactly one message in the IM conversation with u2 means the send button stored the text
        // once.
        assertEquals(1, JMessageClient.getSingleConversation("u2").getAllMessage().size());

        // u2 reads it in the chat u1's card opens
        JMessageClient.logout();
        TestSupport.officerSignIn("lifg", "Abc12345");
        Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildActivity(CallingCardActivity.class, new Intent().putExtra("targetId", "u1").putExtra("conv_title", "王执行"))
                .setup().get().findViewById(R.id.tv_send_message).performClick();
        ChatActivity back = Robolectric.buildActivity(ChatActivity.class, MsgFlow.started(ChatActivity.class)).setup().get();
        // The peer's chat must show the message with the sender's name in front, which proves it
        // arrived as u1's message.
        assertTrue(MsgFlow.until(() -> MsgFlow.shows(back.findViewById(R.id.lv_chat), "王执行：下午开会")));
        TopViewLayout top = back.findViewById(R.id.top_view);
        assertTrue(MsgFlow.shows(top, "王执行"));
        // The title bar's back image must finish the chat activity.
        top.mBackImage.performClick();
        assertTrue(back.isFinishing());
    }

    @Test
    public void searchNextPageListsEachPersonOnce() {
        MsgFlow.officer("u1");
        // Seeds 21 matching people: 20 fill the first page, and 1 is left for the next page.
        for (int i = 1; i <= 21; i++) {
            Db.insert("mc_user", Res.of("code", "t" + i, "name", "测试员" + i, "court", "1111", "courtName", "城区人民法院",
                    "officeName", "执行局", "online", false, "duty", "0"));
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ContactsFragment f = ContactsFragment.newInstance();
        f.setUserVisibleHint(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        SearchView search = f.getView().findViewById(R.id.searchView);
        search.setEditText("测试员");
        ((View) MsgFlow.field(search, "mSearchButton")).performClick();
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) f.getView().findViewById(R.id.rv_search)).getAdapter();
        // The first search result must stop at exactly 20 rows, the page size this test relies on.
        assertTrue(MsgFlow.until(() -> rows.getData().size() == 20));
        // Asks the fragment for the next page directly, as the adapter would on reaching the end.
        f.onLoadMoreRequested();
        assertTrue(MsgFlow.until(() -> rows.getData().size() > 20));
        // 20 from the first page plus 1 from the second gives 21. More would mean the first page
        // was listed again.
        assertEquals(21, rows.getData().size());
    }

    @Test
    public void businessCardClosedBeforeItsProfileArrives() {
        MsgFlow.officer("u1");
        // Clears recorded requests, so lastRequest below can only see this card's profile call.
        TestSupport.clearRequests();
        // Only create() runs, and the activity is destroyed at once, while its profile request is
        // still in flight.
        ActivityController<CallingCardActivity> card = Robolectric.buildActivity(CallingCardActivity.class,
                new Intent().putExtra("targetId", "u2").putExtra("conv_title", "李法官")).create();
        card.destroy();
        // Reads the shared OkHttp client from the HttpWorkUtils singleton, so the test can see
        // when its calls have drained.
        okhttp3.OkHttpClient http = (okhttp3.OkHttpClient) MsgFlow.field(HttpWorkUtils.getInstance(), "mClient");
        // Waits until the profile request reached the server and no call is still running. Any
        // response callback has been posted by then.
        assertTrue(MsgFlow.until(() -> TestSupport.lastRequest("/work/messagecentre/getUserContact") != null
                && http.dispatcher().runningCallsCount() == 0));
        // Runs the callbacks posted after destroy. The test passes as long as none of them throws
        // on the dead activity.
        MsgFlow.idle();
    }
}
