/*
 * Gives typed access to the views of the audio recorder layout, whose root is a ConstraintLayout.
 * It holds fifteen children: six ImageButtons, four TextViews, one LinearLayout, two nested
 * ConstraintLayouts, an AppCompatSeekBar and a LottieAnimationView. inflate builds the tree and
 * passes its root to bind. bind finds each child by id and either returns a fully populated
 * binding or throws, naming the first id it could not find.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prilero.app.R;

/**
 * A view binding for R.layout.custom_view_new_audio_recorder.
 */
public final class CustomViewNewAudioRecorderBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, which is what the cast in bind produces.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * None of these fields is ever null: bind constructs the binding only after each lookup has
   * succeeded, and the constructor assigns each field once.
   */
  @NonNull
  public final ImageButton btnAction;

  @NonNull
  public final ImageButton btnAction2;

  @NonNull
  public final ImageButton btnLock;

  @NonNull
  public final ImageButton btnMic;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final TextView cancelRecord;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageButton imgBlink;

  @NonNull
  public final LinearLayout playLayout;

  @NonNull
  public final ConstraintLayout recordLayout;

  @NonNull
  public final ConstraintLayout recordPanel;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView timer;

  @NonNull
  public final LottieAnimationView trash;

  @NonNull
  public final TextView tvDur;

  /**
   * Reachable only from bind, so callers cannot build a binding from views that were never
   * checked.
   */
  private CustomViewNewAudioRecorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAction, @NonNull ImageButton btnAction2,
      @NonNull ImageButton btnLock, @NonNull ImageButton btnMic, @NonNull ImageButton btnPlay,
      @NonNull TextView cancelRecord, @NonNull TextView hint, @NonNull ImageButton imgBlink,
      @NonNull LinearLayout playLayout, @NonNull ConstraintLayout recordLayout,
      @NonNull ConstraintLayout recordPanel, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView timer, @NonNull LottieAnimationView trash, @NonNull TextView tvDur) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnAction2 = btnAction2;
    this.btnLock = btnLock;
    this.btnMic = btnMic;
    this.btnPlay = btnPlay;
    this.cancelRecord = cancelRecord;
    this.hint = hint;
    this.imgBlink = imgBlink;
    this.playLayout = playLayout;
    this.recordLayout = recordLayout;
    this.recordPanel = recordPanel;
    this.seekBar = seekBar;
    this.timer = timer;
    this.trash = trash;
    this.tvDur = tvDur;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the caller to add getRoot() to a container.
   */
  @NonNull
  public static CustomViewNewAudioRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewNewAudioRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root rather than
    // the parent, which keeps the cast in bind valid. Attaching is done afterwards by hand.
    View root = inflater.inflate(R.layout.custom_view_new_audio_recorder, parent, false);
    // A true flag with a null parent fails at addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the fifteen children in a fixed order, mixing camel-case ids such as btnAction with
   * snake-case ones such as cancel_record.
   */
  @NonNull
  public static CustomViewNewAudioRecorderBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it names the view that was not
    // found.
    int id;
    // Any null lookup breaks out of this block, skipping the constructor and reaching the throw.
    // For example, if seekBar is absent, the first eleven lookups succeed and the message names
    // R.id.seekBar.
    missingId: {
      id = R.id.btnAction;
      ImageButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnAction2;
      ImageButton btnAction2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAction2 == null) {
        break missingId;
      }

      id = R.id.btnLock;
      ImageButton btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btnMic;
      ImageButton btnMic = ViewBindings.findChildViewById(rootView, id);
      if (btnMic == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.cancel_record;
      TextView cancelRecord = ViewBindings.findChildViewById(rootView, id);
      if (cancelRecord == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.img_blink;
      ImageButton imgBlink = ViewBindings.findChildViewById(rootView, id);
      if (imgBlink == null) {
        break missingId;
      }

      id = R.id.play_layout;
      LinearLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.recordLayout;
      ConstraintLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.recordPanel;
      ConstraintLayout recordPanel = ViewBindings.findChildViewById(rootView, id);
      if (recordPanel == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.trash;
      LottieAnimationView trash = ViewBindings.findChildViewById(rootView, id);
      if (trash == null) {
        break missingId;
      }

      id = R.id.tv_dur;
      TextView tvDur = ViewBindings.findChildViewById(rootView, id);
      if (tvDur == null) {
        break missingId;
      }

      // The root is cast without a check, so a view that is not a ConstraintLayout causes a
      // ClassCastException even when every child was found.
      return new CustomViewNewAudioRecorderBinding((ConstraintLayout) rootView, btnAction,
          btnAction2, btnLock, btnMic, btnPlay, cancelRecord, hint, imgBlink, playLayout,
          recordLayout, recordPanel, seekBar, timer, trash, tvDur);
    }
    // Converts the failing numeric id to its resource name for the message. An id that rootView's
    // resources cannot resolve raises Resources.NotFoundException at this point instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
