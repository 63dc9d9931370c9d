/*
 * Compound view that lets the user pick up to nine images, copies each chosen file under a random
 * name, shows the results in a horizontal list and turns them into a comma-separated path string.
 * init inflates the layout and binds the adapter to the paths list. The host activity must call
 * addImageListener to wire the add button. It must also forward its activity results to
 * onGetImage, which acts only on this instance's request code, taken from a counter shared with
 * PositionView.
 */
package com.sylavex.topline.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.adapters.HorizontalClueContentListViewAdapter;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.utils.photopicker.PhotoPickerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class AddImageView extends FrameLayout {

    private RelativeLayout addRL;
    private HorizontalListView horizontalListView;
    private HorizontalClueContentListViewAdapter horizontalClueContentListViewAdapter;
    /**
     * Handed to the adapter in init. The code only changes this list in place (add, clear, addAll)
     * and then notifies the adapter, so the two keep showing the same data.
     */
    private ArrayList<String> paths;

    private int request;
    private TextView tv_add_document1;

    public AddImageView(Context context) {
        this(context, null);
    }

    public AddImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init(context);
    }

    public AddImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Passes the flag straight to the adapter. Passing false also hides the text label, and
     * passing true never shows it again.
     */
    public void isLoac(boolean isloact) {
        horizontalClueContentListViewAdapter.isloact = isloact;
        if (!isloact)
            tv_add_document1.setVisibility(GONE);
    }

    private void init(Context context) {
        // Each instance takes the next value from the shared counter, so several of these views on
        // one screen get distinct request codes.
        request = PositionView.atomicInteger.getAndIncrement();
        View view = LayoutInflater.from(context).inflate(R.layout.add_image_view, null, false);
        addView(view);
        addRL = (RelativeLayout) view.findViewById(R.id.rl_add_be_document1);
        horizontalListView = (HorizontalListView) view.findViewById(R.id.hv_add_document1);
        tv_add_document1 = (TextView) view.findViewById(R.id.tv_add_document1);
        paths = new ArrayList<>();
        horizontalClueContentListViewAdapter
                = new HorizontalClueContentListViewAdapter((Activity) context, paths);
        horizontalListView.setAdapter(horizontalClueContentListViewAdapter);
        listVisibility();
    }

    public void isAddImage(boolean bol) {
        if (!bol)
            addRL.setVisibility(GONE);
    }

    public void addImageListener(final Activity activity) {
        addRL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nine is the cap. The picker is then told how many slots remain; for example,
                // with 4 images already chosen, max_num is 5.
                if (getPaths().size() == 9) {
                    CustomToast.showToast("最多只能选择9张图片");
                } else {
                    // 启动图片选择器
                    Intent intent = new Intent(activity, PhotoPickerActivity.class);
                    intent.putExtra("is_show_camera", false);
                    intent.putExtra("select_mode", 1);
                    intent.putExtra("max_num", 9 - getPaths().size());
                    activity.startActivityForResult(intent, request);
                }
            }
        });
    }

    public void onGetImage(int requestCode, int resultCode, Intent data) {
        // The host forwards every result, so results for other request codes are ignored.
        if (requestCode == request) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    if (data != null) {
                        ArrayList<String> images = data.getStringArrayListExtra("picker_result");
                        for (String s : images) {
                            File file = new File(s);
                            if (file.exists()) {
                                // 以随机文件名复制一份再压缩
                                String imageName = UUID.randomUUID() + s.substring(s.lastIndexOf("."));
                                String path = s.substring(0, s.lastIndexOf("/") + 1) + imageName;
                                FTPUtils.copySdcardFile(s, path);
                                file = Utils.scal(path);
                                paths.add(file.getAbsolutePath());
                            } else {
                                CustomToast.showToast("文件" + s + "不存在");
                                // Stops at the first missing file. Images from the same batch that
                                // were already added stay in paths.
                                return;
                            }
                        }
                        listVisibility();
                        horizontalClueContentListViewAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    private void listVisibility() {
        if (paths != null && paths.size() > 0) {
            horizontalListView.setVisibility(VISIBLE);
        } else {
            horizontalListView.setVisibility(GONE);
        }
    }

    public boolean haveImg() {
        return paths != null && paths.size() > 0;
    }

    /**
     * Returns an empty string, not null, when the list is empty, because getVPath starts from "".
     */
    public String getImgPaths() {
        if (paths != null) {
            return getVPath(paths);
        }
        return null;
    }

    public ArrayList<String> getPaths() {
        return paths;
    }

    public void setTitleHide() {
        addRL.setVisibility(GONE);
    }

    /**
     * Replaces the whole list with the comma-separated entries and sets the adapter flag to false.
     * An empty or null string clears the list and hides the label.
     */
    public void setPaths(String paths) {
        horizontalClueContentListViewAdapter.isloact = false;
        if (!TextUtils.isEmpty(paths)) {
            horizontalListView.setVisibility(VISIBLE);
            String[] image = paths.split(",");
            this.paths.clear();
            this.paths.addAll(Arrays.asList(image));
        } else {
            this.paths.clear();
            tv_add_document1.setVisibility(GONE);
        }
        horizontalClueContentListViewAdapter.notifyDataSetChanged();
    }

    /**
     * A non-empty list is appended to the current paths, not swapped in. A null or empty list
     * clears them and hides the list view.
     */
    public void setPaths(List<String> datas) {
        if (datas == null || datas.size() == 0) {
            paths.clear();
            listVisibility();
        } else {
            horizontalListView.setVisibility(VISIBLE);
            this.paths.addAll(datas);
            horizontalClueContentListViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps only the last path segment of each entry, prefixes it with grid/grid/, and joins the
     * results with commas. For example, [/a/b/x.jpg, /c/y.png] becomes
     * grid/grid/x.jpg,grid/grid/y.png.
     */
    private String getVPath( List<String> paths) {
        String resultPath = "";
            if (paths != null && paths.size() > 0) {
                int size = paths.size();
                for (int i = 0; i < size; i++) {
                    String template = paths.get(i);
                    String[] split = template.split("/");
                    if (i == size - 1) {
                        resultPath += ("grid/grid" +"/"+ split[split.length - 1]);
                    } else {
                        resultPath += ("grid/grid/" + split[split.length - 1] + ",");
                    }
                }
            }
        return resultPath;
    }
}
