/*
 * Tests the work-order screens reached from the desk: the pending and done pages of
 * Zhixing110Activity, opening a pending order, rating a handled one, opening its picture, retrying
 * the next page after a failed load, and handling a pending order with an uploaded document. The
 * nested PickedDocuments provider acts as the system file picker: the test points its static file
 * at a small PDF in the cache dir and registers the provider under picked.documents, and the
 * provider records which thread opened the file. Each action is checked against the desk_orders
 * table.
 */
package com.sylavex.topline.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.file.SendFileActivity;
import com.sylavex.topline.mvp.news.details.ShowWebImageActivity;
import com.sylavex.topline.zhixing110.Zhixing110Activity;
import com.sylavex.topline.zhixing110.Zhixing110AlreadydealtwithActivity;
import com.sylavex.topline.zhixing110.Zhixing110TodealwithActivity;
import com.sylavex.topline.zhixing110.fragment.Zhixing110leftFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import stub.server.Db;
import stub.server.StubServer;

/** From the service desk, the party's work orders are listed pending/done, a pending one opens, a handled one is rated. */
@RunWith(RobolectricTestRunner.class)
public class Zhixing110Test {

    @Test
    public void ordersAreListedOpenedAndRated() {
        DeskFlow.signIn("1002", "1");
        FragmentActivity desk = DeskFlow.myCases();
        // The desk's work-order tile.
        desk.findViewById(R.id.ll_zhixing110).performClick();
        Intent open = DeskFlow.started(Zhixing110Activity.class);
        assertNotNull(open);
        Zhixing110Activity a = Robolectric.buildActivity(Zhixing110Activity.class, open).setup().get();
        ViewPager vp = a.findViewById(R.id.vp_content);
        assertTrue(DeskFlow.until(() -> DeskFlow.shows(vp, "咨询")));
        // The pending page's count shows "(1)": W1 is the party's only pending order.
        assertTrue(DeskFlow.until(() -> "(1)".equals(((TextView) a.findViewById(R.id.tv_tab1_left_num)).getText().toString())));
        assertTrue(DeskFlow.clickText(vp, "咨询"));
        Intent pending = DeskFlow.started(Zhixing110TodealwithActivity.class);
        assertNotNull(pending);
        // The pending row opens the to-do screen with the order id W1.
        assertEquals("W1", pending.getStringExtra("id"));

        Zhixing110TodealwithActivity detail = Robolectric.buildActivity(Zhixing110TodealwithActivity.class, pending).setup().get();
        // The rec list shows the order's steps, beginning with its acceptance.
        assertTrue(DeskFlow.until(() -> DeskFlow.shows(detail.findViewById(R.id.rec), "工单已受理")));

        // the done tab's row opens the handled order
        a.findViewById(R.id.ll_tab1_right).performClick();
        // ll_tab1_right moves the pager to its second page, the done orders.
        assertEquals(1, vp.getCurrentItem());
        assertTrue(DeskFlow.until(() -> DeskFlow.shows(vp, "投诉")));
        assertTrue(DeskFlow.clickText(vp, "投诉"));
        Intent handled = DeskFlow.started(Zhixing110AlreadydealtwithActivity.class);
        assertNotNull(handled);
        assertEquals("W2", handled.getStringExtra("id"));
        Zhixing110AlreadydealtwithActivity done = Robolectric.buildActivity(Zhixing110AlreadydealtwithActivity.class, handled).setup().get();
        // Either text counts as the reply having loaded.
        assertTrue(DeskFlow.until(() -> DeskFlow.shows(done.getWindow().getDecorView(), "已答复当事人")
                || DeskFlow.shows(done.getWindow().getDecorView(), "答复函")));
        ((RadioButton) done.findViewById(R.id.eb_zhongping)).setChecked(true);
        ((EditText) done.findViewById(R.id.et_pj)).setText("答复及时");
        // Submits the rating built from the checked radio button and the typed comment.
        done.findViewById(R.id.tv_pjtijiao).performClick();
        // Rating moves W2 to status 6; the wait ends when the table shows it.
        assertTrue(DeskFlow.until(() -> "6".equals(String.valueOf(Db.byId("desk_orders", "W2").get("status")))));
        Map<String, Object> w2 = Db.byId("desk_orders", "W2");
        // The eb_zhongping choice is stored as appraiseType 1.
        assertEquals("1", String.valueOf(w2.get("appraiseType")));
        assertEquals("答复及时", w2.get("appraiseContent"));
        assertEquals("W2", TestSupport.lastParams("/eh/workOrder/updateAppraise").get("id"));
    }

    @Test
    public void handledOrderPictureOpensViewer() {
        DeskFlow.signIn("1002", "1");
        // Gives W2 exactly one judge file, so the attachment list has one row.
        Db.update("desk_orders", "W2", Collections.singletonMap("judgeFiles",
                Collections.singletonList(Collections.singletonMap("fileUrl", "orders/dafu.jpg"))));
        Zhixing110AlreadydealtwithActivity done = Robolectric.buildActivity(Zhixing110AlreadydealtwithActivity.class,
                new Intent().putExtra("id", "W2").putExtra("status", "5")).setup().get();
        RecyclerView files = done.findViewById(R.id.recycle_fujian);
        // Waits until the attachment row is laid out before tapping its thumbnail.
        assertTrue(DeskFlow.until(() -> files.getChildCount() == 1));
        files.getChildAt(0).findViewById(R.id.iv_upload_thumb).performClick();
        // nextStarted reads the Intent the done screen started; the viewer gets the file URL in
        // the list_image list.
        Intent viewer = TestSupport.nextStarted(done, ShowWebImageActivity.class);
        assertNotNull(viewer);
        assertTrue(viewer.getBundleExtra("bundle").getStringArrayList("list_image").get(0).endsWith("orders/dafu.jpg"));
    }

    @Test
    public void failedNextPageLoadsOnRetry() throws Exception {
        DeskFlow.signIn("1002", "1");
        // Ten copies of W1 without their id, so Db gives each a new id; with W1 that makes 11
        // pending rows, and the first page shows 10.
        for (int i = 0; i < 10; i++) {
            Map<String, Object> row = new HashMap<>(Db.byId("desk_orders", "W1"));
            row.remove("id");
            Db.insert("desk_orders", row);
        }
        Zhixing110leftFragment f = new Zhixing110leftFragment();
        DeskFlow.host(f);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) f.getView().findViewById(R.id.recycle)).getAdapter();
        assertTrue(DeskFlow.until(() -> adapter.getData().size() == 10));
        String url = ExecuteConstants.GETWORKORDERJUDGEPAGE;
        // GETWORKORDERJUDGEPAGE is a static field; pointing it at a closed local port makes the
        // next page request fail to connect, and the finally block restores it so the retry and
        // later tests use the real address.
        ExecuteConstants.GETWORKORDERJUDGEPAGE = "http://127.0.0.1:" + TestSupport.closedPort() + "/x";
        try {
            f.onLoadMoreRequested();
            // The footer view is private to BaseQuickAdapter, so it is read by reflection to check
            // its status.
            Field lm = BaseQuickAdapter.class.getDeclaredField("mLoadMoreView");
            lm.setAccessible(true);
            LoadMoreView footer = (LoadMoreView) lm.get(adapter);
            assertTrue(DeskFlow.until(() -> footer.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL));
        } finally {
            ExecuteConstants.GETWORKORDERJUDGEPAGE = url;
        }
        // the retry asks for page 2 again
        f.onLoadMoreRequested();
        // 10 + 1 = 11: the failed load did not advance the page, so the retry fetched page 2 and
        // its one row.
        assertTrue(DeskFlow.until(() -> adapter.getData().size() == 11));
    }

    @Test
    public void pendingOrderIsHandledWithEvidence() throws Exception {
        DeskFlow.signIn("1002", "1");
        TestSupport.obs();
        // A small file with a PDF header in the cache dir serves as the picked document.
        File doc = new File(RuntimeEnvironment.getApplication().getCacheDir(), "evidence_w1.pdf");
        try (FileOutputStream out = new FileOutputStream(doc)) {
            out.write("%PDF-1.4 evidence".getBytes("UTF-8"));
        }
        // the desk's tile starts the orders screen without extras; its pending row opens the order
        Zhixing110Activity orders = Robolectric.buildActivity(Zhixing110Activity.class, new Intent()).setup().get();
        assertTrue(DeskFlow.until(() -> DeskFlow.shows(orders.findViewById(R.id.vp_content), "咨询")));
        assertTrue(DeskFlow.clickText(orders.findViewById(R.id.vp_content), "咨询"));
        Intent pending = DeskFlow.started(Zhixing110TodealwithActivity.class);
        assertNotNull(pending);
        Zhixing110TodealwithActivity a = Robolectric.buildActivity(Zhixing110TodealwithActivity.class, pending).setup().get();
        assertTrue(DeskFlow.until(() -> DeskFlow.shows(a.findViewById(R.id.rec), "工单已受理")));
        // The upload button opens a popup for choosing the kind of upload.
        a.findViewById(R.id.tv_shangchuang).performClick();
        PopupWindow choose = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // ll_addfile starts SendFileActivity for a result, checked next by its class name.
        choose.getContentView().findViewById(R.id.ll_addfile).performClick();
        ShadowActivity shadow = shadowOf(a);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(SendFileActivity.class.getName(), pick.intent.getComponent().getClassName());
        // the file screen copies the picked document off the main thread, then sends its path back
        PickedDocuments.file = doc;
        // Registering after setting the file means the provider serves that file under the
        // picked.documents authority.
        Robolectric.setupContentProvider(PickedDocuments.class, "picked.documents");
        SendFileActivity fileScreen = Robolectric.buildActivity(SendFileActivity.class, pick.intent).setup().get();
        // The file screen's action-bar button starts the system picker for a result; the test
        // answers it with a content URI served by PickedDocuments.
        fileScreen.findViewById(R.id.actionbar_file_btn).performClick();
        ShadowActivity filesShadow = shadowOf(fileScreen);
        filesShadow.receiveResult(filesShadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://picked.documents/evidence_w1.pdf")));
        // "已选1个" appears only after the picked document has been copied.
        assertTrue(DeskFlow.until(() -> DeskFlow.shows(fileScreen.findViewById(R.id.size_desc), "已选1个")));
        // The provider's openFile recorded the thread that read the file, which must not be the
        // main thread.
        assertNotSame(Looper.getMainLooper().getThread(), PickedDocuments.reader);
        fileScreen.findViewById(R.id.send_file_btn).performClick();
        // Hands the file screen's result to the order screen as its answer to the request for
        // SendFileActivity.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, filesShadow.getResultIntent());
        PopupWindow chosen = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // tv_tijiao in the popup submits the order with the chosen file.
        chosen.getContentView().findViewById(R.id.tv_tijiao).performClick();

        // The order screen finishes once the submit succeeds.
        assertTrue(DeskFlow.until(() -> a.isFinishing()));
        JSONArray files = (JSONArray) Db.byId("desk_orders", "W1").get("xfFiles");
        assertEquals(1, files.size());
        String key = files.getJSONObject(0).getString("fileUrl");
        // The stored key is CommonFile/, then digits, then an underscore and the file name.
        assertTrue(key, key.matches(".*CommonFile/\\d+_evidence_w1\\.pdf"));
        // The uploaded bytes must exist under lawinforce in the server's files dir at that key.
        assertTrue(new File(new File(StubServer.filesDir(), "lawinforce"), key).isFile());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    }

    /** The system picker's side: a document's name and bytes, and the thread that read them. */
    public static class PickedDocuments extends ContentProvider {
        /**
         * The document both query and openFile serve; it is static and must be set before the
         * provider is used.
         */
        static File file;
        /**
         * The thread that last called openFile, compared with the main thread by the test.
         */
        static Thread reader;

        @Override
        public boolean onCreate() {
            // Returning true lets the provider be registered and used.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The result has a single DISPLAY_NAME column and a single row, whatever projection or
            // selection is asked for.
            MatrixCursor c = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            c.addRow(new Object[]{file.getName()});
            return c;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Records the caller's thread before opening the file.
            reader = Thread.currentThread();
            // The file is opened read-only.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
