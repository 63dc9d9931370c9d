/*
 * Controls a video view uses to attach, show and hide a playback controller bound to a
 * MediaController.MediaPlayerControl.
 */
package com.sylavex.topline.utils.media;

import android.view.View;
import android.widget.MediaController;

public interface IMediaController {

    void hide();
    void setMediaPlayer(MediaController.MediaPlayerControl player);
    void setAnchorView(View view);
    void setEnabled(boolean enabled);
    void show(int timeout);
    void show();
    boolean isShowing();
    void showOnce(View view);

}
