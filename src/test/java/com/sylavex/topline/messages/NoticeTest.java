/*
 * Sends a notice with an attachment from u2 to u1 across several screens. The people picker finds
 * the recipient, and the send screen attaches a photo and posts the notice. The receiver opens it,
 * which records a read, and downloads the file. The sender then sees one read in the notice's
 * detail. Between the three roles MsgFlow.as switches the session without wiping the server, so
 * the notice written first is still there later. A second test checks that a search on the sent
 * tab with no match clears the old rows and shows the empty view.
 */
package com.sylavex.topline.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.pickImage.model.PhotoInfo;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.pickImage.model.PickerContract;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.AddNoticeActivity;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.MessageNoticeDetailActivity;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.MessageNoticeDownFileActivity;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.MessageNoticeListActivity;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.MessageNoticeRevicerDetailActivity;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.MessageSendNoticeActivity;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.fragment.MessageNoticeReceiverFragment;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.fragment.MessageNoticeSendFragment;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.fragment.RightSelectPeopleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.server.Db;

/** MessageNoticeListActivity -> AddNoticeActivity -> MessageSendNoticeActivity: a notice with an attachment is sent, received, opened (read receipt counted) and its file downloaded. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    @Test
    public void noticeSentReceivedReadAndDownloaded() throws Exception {
        // u2 is the sender here; u1 is picked as the recipient and signs in later.
        MsgFlow.officer("u2");
        TestSupport.obs();
        // The download at the end writes to shared storage, so the permission is granted before
        // any screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // the notices screen's "send" opens the picker; the person is found in its people tree
        MessageNoticeListActivity box = Robolectric.buildActivity(MessageNoticeListActivity.class, new Intent()).setup().get();
        box.findViewById(R.id.tv_send_notice).performClick();
        AddNoticeActivity add = Robolectric.buildActivity(AddNoticeActivity.class, MsgFlow.started(AddNoticeActivity.class)).setup().get();
        ((ViewPager) add.findViewById(R.id.viewpager)).setCurrentItem(1);
        View tree = ((RightSelectPeopleFragment) MsgFlow.field(add, "rightSelectPeopleFragment")).getView().findViewById(R.id.rv_add_expert);
        // Walks the tree one level at a time: it waits for the label, lets layout finish, then
        // clicks. For example, the office level opens, then the person row is selected.
        for (String level : new String[]{"执行局", "王执行"}) {
            assertTrue(level, MsgFlow.until(() -> MsgFlow.shows(tree, level)));
            MsgFlow.idle();
            MsgFlow.clickText(tree, level);
        }
        // Committing the selection starts the send screen with the picked person, which is shown
        // in its selected-people group.
        add.findViewById(R.id.commit_selset_contacts).performClick();
        MessageSendNoticeActivity send = Robolectric.buildActivity(MessageSendNoticeActivity.class,
                MsgFlow.started(MessageSendNoticeActivity.class)).setup().get();
        assertTrue(MsgFlow.shows(send.findViewById(R.id.sg_notice_selected), "王执行"));
        ((EditText) send.findViewById(R.id.et_theme_content)).setText("执行款发放通知");
        ((EditText) send.findViewById(R.id.et_notice_content)).setText("请于本周内领取执行款。");
        send.findViewById(R.id.iv_icon_photo).performClick();
        // The photo button starts a picker for a result. The test answers it directly with a photo
        // list built from a cache file.
        Intent pick = shadowOf(send).getNextStartedActivityForResult().intent;
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.jpg");
        try (FileOutputStream o = new FileOutputStream(f)) {
            // Writes a 7-byte file, so its length is known for the size and download checks.
            o.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        ArrayList<PhotoInfo> photos = new ArrayList<>();
        photos.add(new PhotoInfo(f.getAbsolutePath(), f.length()));
        shadowOf(send).receiveResult(pick, Activity.RESULT_OK, PickerContract.makeDataIntent(photos));
        ((View) MsgFlow.field(send.findViewById(R.id.top_view), "mRightMenu")).performClick();
        assertTrue(MsgFlow.until(() -> Db.find("mc_notice", "emnTheme", "执行款发放通知") != null));
        Map<String, Object> notice = Db.find("mc_notice", "emnTheme", "执行款发放通知");
        // receives holds the picked person's code, u1.
        assertEquals("u1", notice.get("receives"));
        String file = String.valueOf(notice.get("emnFile"));
        assertTrue(file.endsWith(".jpg"));
        // The notice id is kept to check the intents that open its detail for the receiver and for
        // the sender.
        String emnId = String.valueOf(notice.get("id"));

        // the receiver's list shows it unread; opening it marks it read
        MsgFlow.as("u1");
        MessageNoticeListActivity inbox = Robolectric.buildActivity(MessageNoticeListActivity.class, new Intent()).setup().get();
        // Index 0 of the list screen's page list is the receiver fragment.
        MessageNoticeReceiverFragment list = (MessageNoticeReceiverFragment) ((List<?>) MsgFlow.field(inbox, "mLists")).get(0);
        RecyclerView rv = list.getView().findViewById(R.id.rv_message_notice);
        assertTrue(MsgFlow.until(() -> MsgFlow.shows(rv, "执行款发放通知")));
        rv.getChildAt(0).performClick();
        Intent open = MsgFlow.started(MessageNoticeRevicerDetailActivity.class);
        assertEquals(emnId, open.getStringExtra("emnId"));
        MessageNoticeRevicerDetailActivity detail = Robolectric.buildActivity(MessageNoticeRevicerDetailActivity.class, open).setup().get();
        assertTrue(MsgFlow.until(() -> MsgFlow.shows(detail.getWindow().getDecorView(), "请于本周内领取执行款")));
        // Reads are stored in a table named after the notice id. After the detail loads, the row
        // for u1 has status "1".
        assertEquals("1", Db.find("mc_notice_read_" + emnId, "userId", "u1").get("status"));

        // its attachment downloads from the file store
        RecyclerView files = detail.findViewById(R.id.rc_fujian);
        assertTrue(MsgFlow.until(() -> files.getChildCount() == 1));
        files.getChildAt(0).performClick();
        Intent down = MsgFlow.started(MessageNoticeDownFileActivity.class);
        assertTrue(down.getStringExtra("url").endsWith(file));
        MessageNoticeDownFileActivity d = Robolectric.buildActivity(MessageNoticeDownFileActivity.class, down).setup().get();
        // The size label shows the byte length of the file: 7 gives "7 B".
        assertTrue(MsgFlow.until(() -> MsgFlow.shows(d.findViewById(R.id.tv_size), f.length() + " B")));
        d.findViewById(R.id.tv_start_download).performClick();
        // The saved file is expected under PathHolder's announcement download folder, named by the
        // intent's name extra.
        File saved = new File(PathHolder.FILE_DOWNLOADANNOUNCEMENTEPATH, down.getStringExtra("name"));
        assertTrue(MsgFlow.until(() -> "文件已保存至内部存储/topline/联络台/目录下".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(saved.exists());
        // Equal lengths mean the whole attachment was downloaded.
        assertEquals(f.length(), saved.length());

        // the sender sees the read receipt
        MsgFlow.as("u2");
        MessageNoticeListActivity outbox = Robolectric.buildActivity(MessageNoticeListActivity.class, new Intent()).setup().get();
        ((ViewPager) outbox.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Index 1 of the list screen's page list is the sent fragment, which shows after the pager
        // moves to page 1.
        RecyclerView sent = ((MessageNoticeSendFragment) ((List<?>) MsgFlow.field(outbox, "mLists")).get(1)).getView().findViewById(R.id.rv_message_notice);
        assertTrue(MsgFlow.until(() -> MsgFlow.shows(sent, "执行款发放通知")));
        sent.getChildAt(0).performClick();
        Intent mineIntent = MsgFlow.started(MessageNoticeDetailActivity.class);
        assertEquals(emnId, mineIntent.getStringExtra("emnId"));
        MessageNoticeDetailActivity mine = Robolectric.buildActivity(MessageNoticeDetailActivity.class, mineIntent).setup().get();
        // The sender's detail must count exactly one reader.
        assertTrue(MsgFlow.until(() -> MsgFlow.shows(mine.getWindow().getDecorView(), "1人已读")));
    }

    @Test
    public void sentSearchWithoutMatchShowsNoOldNotice() {
        MsgFlow.officer("u2");
        MessageNoticeListActivity outbox = Robolectric.buildActivity(MessageNoticeListActivity.class, new Intent()).setup().get();
        ((ViewPager) outbox.findViewById(R.id.viewpager)).setCurrentItem(1);
        View page = ((MessageNoticeSendFragment) ((List<?>) MsgFlow.field(outbox, "mLists")).get(1)).getView();
        RecyclerView sent = page.findViewById(R.id.rv_message_notice);
        // Waits for the seeded sent notice, so the rows that search must clear are present first.
        assertTrue(MsgFlow.until(() -> MsgFlow.shows(sent, "关于年底执行攻坚的通知")));
        SearchView search = outbox.findViewById(R.id.searchView);
        search.setEditText("拍卖");
        ((View) MsgFlow.field(search, "mSearchButton")).performClick();
        assertTrue(MsgFlow.until(() -> page.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE));
        // The adapter holding 0 rows confirms that the empty view is not just drawn over old rows.
        assertEquals(0, ((BaseQuickAdapter<?, ?>) sent.getAdapter()).getData().size());
    }
}
