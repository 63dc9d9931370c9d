// Stand-in for GSYVideoPlayer's GSYVideoManager: knows the players that started playing and
// releases them all.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class GSYVideoManager {
    private static final Set<GSYBaseVideoPlayer> players =
            Collections.newSetFromMap(new WeakHashMap<GSYBaseVideoPlayer, Boolean>());

    /** Called by a player when it starts playing. */
    public static void register(GSYBaseVideoPlayer player) {
        players.add(player);
    }

    public static void releaseAllVideos() {
        for (GSYBaseVideoPlayer p : new ArrayList<>(players)) p.release();
        players.clear();
    }
}
