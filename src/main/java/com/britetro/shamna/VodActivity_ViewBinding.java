package com.britetro.shamna;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a;

import com.google.android.exoplayer2.ui.PlayerView;

public class VodActivity_ViewBinding implements Unbinder {
  private VodActivity target;

  @UiThread
  public VodActivity_ViewBinding(VodActivity target, View source) {
    this.target = target;

    target.playerView = a.a(source, R.id.player_view, "field 'playerView'", PlayerView.class);
    target.btnPause = a.a(source, R.id.exo_pause, "field 'btnPause'", Button.class);
    target.imageBackground = a.a(source, R.id.imageBackground, "field 'imageBackground'", ImageView.class);
    target.movieNameTxtView = a.a(source, R.id.md_movie_name, "field 'movieNameTxtView'", TextView.class);
  }
}
