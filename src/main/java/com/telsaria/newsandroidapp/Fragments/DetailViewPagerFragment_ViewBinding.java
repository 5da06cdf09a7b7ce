/*
 * Fills the image, YouTube thumbnail, play button and video panel fields of a
 * DetailViewPagerFragment from its root view, and clears the same four fields on unbind.
 */
package com.telsaria.newsandroidapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsaria.newsandroidapp.R;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.jsibbold.zoomage.ZoomageView;

public class DetailViewPagerFragment_ViewBinding implements Unbinder {
  private DetailViewPagerFragment target;

  @UiThread
  public DetailViewPagerFragment_ViewBinding(DetailViewPagerFragment target, View source) {
    this.target = target;

    // A missing id or a view of a different class makes the lookup fail, with the quoted field
    // name in the message.
    target.imageOne = Utils.findRequiredViewAsType(source, R.id.image_one, "field 'imageOne'", ZoomageView.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", YouTubeThumbnailView.class);
    target.VideoPreviewPlayButton = Utils.findRequiredViewAsType(source, R.id.VideoPreviewPlayButton, "field 'VideoPreviewPlayButton'", ImageView.class);
    target.videoPanel = Utils.findRequiredViewAsType(source, R.id.video_panel, "field 'videoPanel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailViewPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind take the throwing branch above.
    this.target = null;

    target.imageOne = null;
    target.thumbnail = null;
    target.VideoPreviewPlayButton = null;
    target.videoPanel = null;
  }
}
