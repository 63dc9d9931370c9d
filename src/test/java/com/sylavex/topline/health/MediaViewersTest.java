/*
 * Opens each media viewer the way the app's screens do and checks what it shows: the video player
 * with the title passed to PlayActivity.newIntent; an image strip built from two gallery picks,
 * which opens the image pager at the tapped picture; a document fetched as Base64 and written to a
 * file before the Base64 pager shows it; and the chain image pager and the single-picture preview.
 */
package com.sylavex.topline.health;

import static com.sylavex.topline.TestSupport.started;
import static com.sylavex.topline.TestSupport.until;
import static com.sylavex.topline.health.HealthFlow.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ListAdapter;

import androidx.viewpager.widget.ViewPager;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.Base64ViewPagerActivity;
import com.sylavex.topline.activitys.HaveAQuestionActivity;
import com.sylavex.topline.activitys.MediaPreviewActivity;
import com.sylavex.topline.activitys.PlayActivity;
import com.sylavex.topline.activitys.ViewPagerActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.BeExcuterInfoDetailsActivity;
import com.sylavex.topline.picimage.ChainViewPagerActivity;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.video.SampleVideo;
import com.sylavex.topline.view.HorizontalListView;
import com.sylavex.topline.view.imagebrowsing.ZoomImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/** Video, image set and Base64 document viewers. */
@RunWith(RobolectricTestRunner.class)
public class MediaViewersTest {

    @Test
    public void videoImageSetAndBase64DocumentOpen() throws Exception {
        HealthFlow.officer("wangzx");
        // a video
        Intent playIn = PlayActivity.newIntent(RuntimeEnvironment.getApplication(), Constants.HTTPIMAGEURL + "video/l1.mp4", "案号:(2024)省01执100号");
        PlayActivity play = start(PlayActivity.class, playIn);
        SampleVideo player = play.findViewById(R.id.video_player);
        assertEquals("案号:(2024)省01执100号", player.getTitleTextView().getText().toString());

        // an image set
        HaveAQuestionActivity q = start(HaveAQuestionActivity.class, new Intent().putExtra("vlabs", "11"));
        List<String> picked = new ArrayList<>();
        // Each pass writes a 16×16 JPEG to the cache directory, taps the attachment area, which
        // asks for a gallery pick, and answers that request with the file's URI; two passes give
        // two thumbnails.
        for (String name : new String[]{"set_a.jpg", "set_b.jpg"}) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", f);
            picked.add(f.getPath());
            TestSupport.enableClicks();
            q.findViewById(R.id.lay_attachment).performClick();
            ShadowActivity.IntentForResult gallery = shadowOf(q).getNextStartedActivityForResult();
            shadowOf(q).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        }
        ListAdapter strip = ((HorizontalListView) q.findViewById(R.id.hv_image_list)).getAdapter();
        assertEquals(2, strip.getCount());
        // Tapping the second thumbnail opens the pager on that picture, hence the index text 2/2.
        strip.getView(1, null, null).findViewById(R.id.iv_list_item).performClick();
        ViewPagerActivity set = start(ViewPagerActivity.class, started(q, ViewPagerActivity.class));
        // The pager receives the picked paths in the order they were picked.
        assertEquals(picked, set.getIntent().getSerializableExtra("pics"));
        assertEquals(2, ((ViewPager) set.findViewById(R.id.id_viewpager)).getAdapter().getCount());
        assertEquals("2/2", HealthFlow.text(set, R.id.tv_pager_index));

        // a Base64 document
        BeExcuterInfoDetailsActivity d = start(BeExcuterInfoDetailsActivity.class, new Intent().putExtra("id", "pa2"));
        // The detail screen loads its attachments before the thumbnail exists, so the thumbnail is
        // polled for.
        assertTrue(until(() -> d.findViewById(R.id.iv_list_item) != null));
        d.findViewById(R.id.iv_list_item).performClick();
        Intent pagerIn = started(d, Base64ViewPagerActivity.class);
        // Tapping the thumbnail fetched the document by its id, ws2.
        assertEquals("ws2", TestSupport.lastParams(Constants.GET_WENSHU).get("id"));
        String path = ((List<?>) pagerIn.getSerializableExtra("pics")).get(0).toString();
        // The path handed to the pager decodes as an image 8 pixels wide, so the Base64 content
        // was written out as a picture file.
        assertEquals(8, BitmapFactory.decodeFile(path).getWidth());
        Base64ViewPagerActivity a = start(Base64ViewPagerActivity.class, pagerIn);
        ViewPager vp = a.findViewById(R.id.id_viewpager);
        assertEquals(1, vp.getAdapter().getCount());
        // The page shown is a zoomable image view.
        assertTrue(vp.getChildAt(0) instanceof ZoomImageView);
    }

    @Test
    public void chainImagesAndAPictureOpen() {
        ChainViewPagerActivity chain = start(ChainViewPagerActivity.class, new Intent()
                .putExtra(ChainViewPagerActivity.PICS, new ArrayList<>(Arrays.asList("a.jpg", "b.jpg"))));
        ViewPager vp = chain.findViewById(R.id.id_viewpager);
        // There is one page for each entry in PICS.
        assertEquals(2, vp.getAdapter().getCount());
        assertEquals(View.GONE, vp.getChildAt(0).findViewById(R.id.rv_chain_msg).getVisibility());

        MediaPreviewActivity preview = start(MediaPreviewActivity.class, new Intent().putExtra("filepath", "takeEffect"));
        // The preview's picture view is visible once the activity is set up.
        assertTrue(preview.findViewById(R.id.photoview).isShown());
    }
}
