/*
 * Connects VodActivity's four annotated view fields to views found under the source view, and
 * clears them again on unbind. The constructor must run after setContentView so the ids resolve;
 * each lookup fails if its view is missing or has the wrong type, and the quoted field name is
 * used in that failure's message.
 */
package com.britetro.shamna;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

public class VodActivity_ViewBinding implements Unbinder {
  private VodActivity target;

  @UiThread
  public VodActivity_ViewBinding(VodActivity target, View source) {
    this.target = target;

    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
    target.btnPause = Utils.findRequiredViewAsType(source, R.id.exo_pause, "field 'btnPause'", Button.class);
    target.imageBackground = Utils.findRequiredViewAsType(source, R.id.imageBackground, "field 'imageBackground'", ImageView.class);
    target.movieNameTxtView = Utils.findRequiredViewAsType(source, R.id.md_movie_name, "field 'movieNameTxtView'", TextView.class);
  }

  @Override
  public void unbind() {
    VodActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
    target.btnPause = null;
    target.imageBackground = null;
    target.movieNameTxtView = null;
  }
}
