/*
 * Builds a list page of local audio recordings without an XML layout: onCreateView creates a
 * ListView over fileBeanList, loads entries from the two app directories and the media store, and
 * toggles selection on tap up to the limit passed in the arguments. Selected entries go into
 * uploadFile as the same bean objects held in fileBeanList, so the adapter reads the check state
 * from the bean itself, and the host reads the selection through getFiles() and getDescribe().
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.uplaodFile;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * “本地录音”页：列出本机的录音（应用的录音目录和系统媒体库中的音频），点选勾选，
 * 最多 maxSelect 段；宿主通过 getFiles()/getDescribe() 取得所选录音。
 */
public class LocaleAudioFragment extends Fragment {
    private static final String ARG_TYPE = "type_name";
    private static final String ARG_MAX = "max_select";
    /**
     * Final and refilled in place, because the adapter keeps this exact list.
     */
    private final List<FileBean> fileBeanList = new ArrayList<>();
    /**
     * A subset of fileBeanList's beans in tap order; getFiles() returns it directly.
     */
    private final ArrayList<FileBean> uploadFile = new ArrayList<>();
    private FileAdapter mAdapter;

    public static LocaleAudioFragment newInstance(String typeName) {
        // Uses a default cap of nine selections.
        return newInstance(typeName, 9);
    }

    public static LocaleAudioFragment newInstance(String typeName, int maxSelect) {
        LocaleAudioFragment f = new LocaleAudioFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, typeName);
        args.putInt(ARG_MAX, maxSelect);
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        TextView empty = new TextView(getContext());
        empty.setText("暂无本地录音");
        empty.setPadding(32, 32, 32, 32);
        mAdapter = new FileAdapter(getContext(), fileBeanList);
        list.setAdapter(mAdapter);
        list.setEmptyView(empty);
        // Read once per view creation; with no arguments or no stored key the cap is nine.
        final int max = getArguments() == null ? 9 : getArguments().getInt(ARG_MAX, 9);
        list.setOnItemClickListener((parent, view, position, id) -> {
            FileBean bean = fileBeanList.get(position);
            // Tapping a checked row always unchecks it, even at the cap, so the user can free a
            // slot.
            if (bean.isSelected) {
                bean.isSelected = false;
                uploadFile.remove(bean);
            } else if (uploadFile.size() >= max) {
                Toast.makeText(getContext(), "已经达到最大选择量", Toast.LENGTH_SHORT).show();
            } else {
                bean.isSelected = true;
                uploadFile.add(bean);
            }
            mAdapter.notifyDataSetChanged();
        });
        // Runs inside onCreateView on the main thread, so the directory listing and the media
        // query finish before the view is returned.
        loadAudios();
        android.widget.FrameLayout root = new android.widget.FrameLayout(getContext());
        root.addView(list);
        root.addView(empty);
        return root;
    }

    /** 应用录音目录（PathHolder.TEMP/CATCH）中的音频，加上媒体库中的音频，按修改时间从新到旧 */
    private void loadAudios() {
        // The LinkedHashSet drops a path found both in an app directory and in the media store,
        // keeping its first occurrence.
        Set<String> paths = new LinkedHashSet<>();
        for (String dir : new String[]{PathHolder.TEMP, PathHolder.CATCH}) {
            // listFiles returns null for a missing or unreadable directory, which is then skipped.
            File[] files = new File(dir).listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.isFile() && FTPUtils.isAudio(f.getName())) {
                        paths.add(f.getAbsolutePath());
                    }
                }
            }
        }
        // Only the file path column is read; the query's newest-first order does not matter
        // because the list is sorted again below.
        try (Cursor c = requireContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.DATA}, null, null, MediaStore.Audio.Media.DATE_MODIFIED + " DESC")) {
            while (c != null && c.moveToNext()) {
                if (c.getString(0) != null) {
                    paths.add(c.getString(0));
                }
            }
        } catch (RuntimeException e) {
            // 没有读取权限时只列应用目录中的录音
        }
        List<File> files = new ArrayList<>();
        for (String p : paths) {
            File f = new File(p);
            // Media store rows can point at deleted files, so only paths that exist as files right
            // now are listed.
            if (f.isFile()) {
                files.add(f);
            }
        }
        // Newest first by file modification time: a file changed today comes before one changed
        // last week.
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        fileBeanList.clear();
        // Reloading also clears the selection, since the old beans are replaced by new ones.
        uploadFile.clear();
        for (File f : files) {
            fileBeanList.add(new FileBean(2, f.getAbsolutePath(), f.getName(), f.length()));
        }
        mAdapter.notifyDataSetChanged();
    }

    /** 已勾选的录音（同一个列表，不是副本） */
    public ArrayList<FileBean> getFiles() {
        return uploadFile;
    }

    /** 例如“录音2段,共3.0KB” */
    public String getDescribe() {
        // Sizes add up in a long; for example files of 1024 and 2048 bytes sum to 3072 bytes
        // before formatting.
        long size = 0;
        for (FileBean item : uploadFile) {
            size += item.size;
        }
        return "录音" + uploadFile.size() + "段,共" + StringUtils.FormetFileSize(size);
    }
}
