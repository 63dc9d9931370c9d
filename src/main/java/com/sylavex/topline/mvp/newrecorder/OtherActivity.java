/*
 * Builds its list UI in code from DBHelper.getRecordings, labels each row with name and mm:ss
 * length, and plays the tapped file with one MediaPlayer. play and stop share the player field. A
 * tap during playback only stops it, and a tap while idle starts the chosen file. Completion, a
 * playback error and onDestroy all release the player.
 */
package com.sylavex.topline.mvp.newrecorder;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 已录音列表（录音页的第二个按钮打开）：列出 DBHelper 中的录音，点击播放，再点停止。
 */
public class OtherActivity extends Activity {
    private MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String[]> recordings = new DBHelper(getApplicationContext()).getRecordings();
        List<String> names = new ArrayList<>();
        for (String[] r : recordings) {
            // Milliseconds to whole seconds: "125400" gives 125 s, shown as 02:05; past 99 minutes
            // the minute field simply widens, for example 125:00.
            long s = Long.parseLong(r[2]) / 1000;
            names.add(String.format(Locale.getDefault(), "%s  %02d:%02d", r[0], s / 60, s % 60));
        }
        ListView list = new ListView(this);
        TextView empty = new TextView(this);
        empty.setText("暂无录音");
        empty.setPadding(24, 24, 24, 24);
        // Shown in place of the list when names is empty; it must also be attached to the window,
        // which addContentView does below.
        list.setEmptyView(empty);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // Rows match recordings index for index, so the position selects the file path held at
        // index 1.
        list.setOnItemClickListener((parent, view, position, id) -> play(recordings.get(position)[1]));
        setContentView(list);
        addContentView(empty, new android.view.ViewGroup.LayoutParams(-2, -2));
    }

    private void play(String path) {
        // Any non-null player counts as playing, so a tap on any row during playback stops it
        // instead of switching to another file.
        boolean wasPlaying = player != null;
        stop();
        if (wasPlaying) {
            return;
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
            // On completion the player is released, and the next tap starts playback again.
            player.setOnCompletionListener(mp -> stop());
        } catch (IOException e) {
            // Releases the player that failed to prepare, so the next tap starts from a clean
            // state.
            stop();
            Toast.makeText(this, "无法播放该录音", Toast.LENGTH_SHORT).show();
        }
    }

    private void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onDestroy() {
        stop();
        super.onDestroy();
    }
}
