package com.sylavex.topline.health;

import static com.sylavex.topline.TestSupport.until;
import static com.sylavex.topline.health.HealthFlow.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.Base64ViewPagerActivity;
import com.sylavex.topline.activitys.MediaPreviewActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.GetWenShuBean;
import com.sylavex.topline.picimage.ChainViewPagerActivity;
import com.sylavex.topline.utils.Base64Utils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.view.imagebrowsing.ZoomImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/** Job 77: a Base64 document, an image set and a picture open in their viewers. */
@RunWith(RobolectricTestRunner.class)
public class MediaViewersTest {

    @Test
    public void base64DocumentOpensInItsPager() throws Exception {
        HealthFlow.officer("wangzx");
        // the document comes from GET_WENSHU and is written out as the document list does before opening the pager
        HashMap<String, String> p = new HashMap<>();
        p.put("id", "ws1");
        AtomicReference<GetWenShuBean> got = new AtomicReference<>();
        HttpWorkUtils.getInstance().post(Constants.GET_WENSHU, p, new BeanCallBack<GetWenShuBean>() {
            @Override
            public void onSuccess(GetWenShuBean bean) {
                got.set(bean);
            }

            @Override
            public void onFail(Error error) {
            }
        }, GetWenShuBean.class);
        assertTrue(until(() -> got.get() != null));
        String path = PathHolder.CATCH + got.get().data.mingcheng;
        new File(PathHolder.CATCH).mkdirs();
        Base64Utils.decoderBase64File(got.get().data.neirong, path);
        assertTrue(new File(path).length() > 0);

        Base64ViewPagerActivity a = start(Base64ViewPagerActivity.class, new Intent()
                .putExtra("pics", (Serializable) new ArrayList<>(Arrays.asList(path)))
                .putExtra("ids", (Serializable) new ArrayList<>(Arrays.asList("ws1")))
                .putExtra("position", 0));
        ViewPager vp = a.findViewById(R.id.id_viewpager);
        assertEquals(1, vp.getAdapter().getCount());
        assertTrue(vp.getChildAt(0) instanceof ZoomImageView);
    }

    @Test
    public void chainImagesAndAPictureOpen() {
        ChainViewPagerActivity chain = start(ChainViewPagerActivity.class, new Intent()
                .putExtra(ChainViewPagerActivity.PICS, (Serializable) new ArrayList<>(Arrays.asList("a.jpg", "b.jpg"))));
        ViewPager vp = chain.findViewById(R.id.id_viewpager);
        assertEquals(2, vp.getAdapter().getCount());
        // without a block-chain record the panel stays hidden
        assertEquals(View.GONE, vp.getChildAt(0).findViewById(R.id.rv_chain_msg).getVisibility());

        MediaPreviewActivity preview = start(MediaPreviewActivity.class, new Intent().putExtra("filepath", "takeEffect"));
        assertTrue(preview.findViewById(R.id.photoview).isShown());
    }
}
