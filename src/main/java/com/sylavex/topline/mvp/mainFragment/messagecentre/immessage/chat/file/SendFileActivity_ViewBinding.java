/*
 * Binds SendFileActivity's view fields and releases them. The two-argument constructor looks up
 * each of the 23 ids in the given source view, checks it against the field's type and stores it
 * straight into the activity's package-visible fields. The one-argument form uses the activity
 * window's decor view as the source, so setContentView must already have run. unbind nulls those
 * same fields and its own target reference, so a second call throws.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.file;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.file.view.ScrollControlViewPager;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.file.view.SendFileView;

public class SendFileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private SendFileActivity target;

  public SendFileActivity_ViewBinding(SendFileActivity target) {
    // The decor view is the root of the activity's whole window, so the views added by
    // setContentView are found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups search only source and its descendants.
   */
  public SendFileActivity_ViewBinding(SendFileActivity target, View source) {
    this.target = target;

    // The quoted string describes the field in the error raised when the id is missing or the view
    // has another type; every line below follows the same pattern, and any one failure stops the
    // constructor before later fields are set.
    target.returnBtn = Utils.findRequiredViewAsType(source, R.id.return_btn, "field 'returnBtn'", ImageButton.class);
    target.menuTitleBar = Utils.findRequiredViewAsType(source, R.id.menu_title_bar, "field 'menuTitleBar'", RelativeLayout.class);
    target.actionbarFileBtn = Utils.findRequiredViewAsType(source, R.id.actionbar_file_btn, "field 'actionbarFileBtn'", Button.class);
    target.slipping1 = Utils.findRequiredViewAsType(source, R.id.slipping_1, "field 'slipping1'", ImageView.class);
    target.actionbarVideoBtn = Utils.findRequiredViewAsType(source, R.id.actionbar_video_btn, "field 'actionbarVideoBtn'", Button.class);
    target.slipping2 = Utils.findRequiredViewAsType(source, R.id.slipping_2, "field 'slipping2'", ImageView.class);
    target.actionbarAlbumBtn = Utils.findRequiredViewAsType(source, R.id.actionbar_album_btn, "field 'actionbarAlbumBtn'", Button.class);
    target.slipping3 = Utils.findRequiredViewAsType(source, R.id.slipping_3, "field 'slipping3'", ImageView.class);
    target.actionbarAudioBtn = Utils.findRequiredViewAsType(source, R.id.actionbar_audio_btn, "field 'actionbarAudioBtn'", Button.class);
    target.slipping4 = Utils.findRequiredViewAsType(source, R.id.slipping_4, "field 'slipping4'", ImageView.class);
    target.actionbarOtherBtn = Utils.findRequiredViewAsType(source, R.id.actionbar_other_btn, "field 'actionbarOtherBtn'", Button.class);
    target.slipping5 = Utils.findRequiredViewAsType(source, R.id.slipping_5, "field 'slipping5'", ImageView.class);
    target.actionBarLl = Utils.findRequiredViewAsType(source, R.id.action_bar_ll, "field 'actionBarLl'", LinearLayout.class);
    // The layout must declare this id as a ScrollControlViewPager or a subclass of it, not a plain
    // ViewPager, or the type check fails.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ScrollControlViewPager.class);
    target.sizeDesc = Utils.findRequiredViewAsType(source, R.id.size_desc, "field 'sizeDesc'", TextView.class);
    target.sendFileBtn = Utils.findRequiredViewAsType(source, R.id.send_file_btn, "field 'sendFileBtn'", Button.class);
    target.sendFileRl = Utils.findRequiredViewAsType(source, R.id.send_file_rl, "field 'sendFileRl'", RelativeLayout.class);
    // SendFileActivity.onCreate also looks up this same id for mView.
    target.sendFileView = Utils.findRequiredViewAsType(source, R.id.send_file_view, "field 'sendFileView'", SendFileView.class);
    target.llActionbarFile = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_file, "field 'llActionbarFile'", LinearLayout.class);
    target.llActionbarVideo = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_video, "field 'llActionbarVideo'", LinearLayout.class);
    target.llActionbarAlbum = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_album, "field 'llActionbarAlbum'", LinearLayout.class);
    target.llActionbarAudio = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_audio, "field 'llActionbarAudio'", LinearLayout.class);
    target.llActionbarOther = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_other, "field 'llActionbarOther'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the activity's fields below can still be
    // nulled after this.target is reset.
    SendFileActivity target = this.target;
    // Guards against a double unbind, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field set in the constructor, dropping the activity's references to the view
    // hierarchy; any later use of these fields sees null.
    target.returnBtn = null;
    target.menuTitleBar = null;
    target.actionbarFileBtn = null;
    target.slipping1 = null;
    target.actionbarVideoBtn = null;
    target.slipping2 = null;
    target.actionbarAlbumBtn = null;
    target.slipping3 = null;
    target.actionbarAudioBtn = null;
    target.slipping4 = null;
    target.actionbarOtherBtn = null;
    target.slipping5 = null;
    target.actionBarLl = null;
    target.viewpager = null;
    target.sizeDesc = null;
    target.sendFileBtn = null;
    target.sendFileRl = null;
    target.sendFileView = null;
    target.llActionbarFile = null;
    target.llActionbarVideo = null;
    target.llActionbarAlbum = null;
    target.llActionbarAudio = null;
    target.llActionbarOther = null;
  }
}
