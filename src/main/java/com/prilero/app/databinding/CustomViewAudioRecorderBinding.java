/*
 * Binds the custom_view_audio_recorder layout, a ConstraintLayout root with ten required children
 * that mix FrameLayouts, ImageViews and TextViewLm labels. The inflate overloads create the tree
 * and pass it to bind, which looks up every child by id in declaration order and builds the
 * binding only when all ten are found. The first absent child ends the search with a
 * NullPointerException that names its resource. A layout edit that drops or renames one of these
 * ids therefore shows up at binding time, not later when the field is used.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomViewAudioRecorderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout audioRecorderCancelBtn;

  @NonNull
  public final TextViewLm audioRecorderCancelText;

  @NonNull
  public final ImageView audioRecorderDeleteBtn;

  @NonNull
  public final TextViewLm audioRecorderDuration;

  @NonNull
  public final FrameLayout audioRecorderLock;

  @NonNull
  public final ImageView audioRecorderPauseBtn;

  @NonNull
  public final FrameLayout audioRecorderRecordBtn;

  @NonNull
  public final ImageView audioRecorderRecordBtnIcon;

  @NonNull
  public final FrameLayout audioRecorderRecordLockedBtn;

  @NonNull
  public final ImageView audioRecorderRecordLockedBtnIcon;

  /**
   * Private, so only bind constructs instances, and it does so only after checking all ten views.
   */
  private CustomViewAudioRecorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout audioRecorderCancelBtn, @NonNull TextViewLm audioRecorderCancelText,
      @NonNull ImageView audioRecorderDeleteBtn, @NonNull TextViewLm audioRecorderDuration,
      @NonNull FrameLayout audioRecorderLock, @NonNull ImageView audioRecorderPauseBtn,
      @NonNull FrameLayout audioRecorderRecordBtn, @NonNull ImageView audioRecorderRecordBtnIcon,
      @NonNull FrameLayout audioRecorderRecordLockedBtn,
      @NonNull ImageView audioRecorderRecordLockedBtnIcon) {
    this.rootView = rootView;
    this.audioRecorderCancelBtn = audioRecorderCancelBtn;
    this.audioRecorderCancelText = audioRecorderCancelText;
    this.audioRecorderDeleteBtn = audioRecorderDeleteBtn;
    this.audioRecorderDuration = audioRecorderDuration;
    this.audioRecorderLock = audioRecorderLock;
    this.audioRecorderPauseBtn = audioRecorderPauseBtn;
    this.audioRecorderRecordBtn = audioRecorderRecordBtn;
    this.audioRecorderRecordBtnIcon = audioRecorderRecordBtnIcon;
    this.audioRecorderRecordLockedBtn = audioRecorderRecordLockedBtn;
    this.audioRecorderRecordLockedBtnIcon = audioRecorderRecordLockedBtnIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewAudioRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    // The convenience form with no parent, so the root gets no parent-derived layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewAudioRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in this call, so the parent only shapes the layout params. The
    // optional addView below does the attaching and needs parent to be non-null when the flag is
    // true.
    View root = inflater.inflate(R.layout.custom_view_audio_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewAudioRecorderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for failures. Each failed lookup breaks out with its
    // own id still in id, and the code after the block turns that id into the error.
    missingId: {
      id = R.id.audio_recorder_cancel_btn;
      // findChildViewById searches the views beneath rootView, not rootView itself. That is why
      // the root is never looked up by id and is cast directly at the end instead.
      FrameLayout audioRecorderCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioRecorderCancelBtn == null) {
        break missingId;
      }

      id = R.id.audio_recorder_cancel_text;
      // The variable's declared type decides the cast. A view with this id that is not a
      // TextViewLm fails with ClassCastException here, not with the missing-view error.
      TextViewLm audioRecorderCancelText = ViewBindings.findChildViewById(rootView, id);
      if (audioRecorderCancelText == null) {
        break missingId;
      }

      id = R.id.audio_recorder_delete_btn;
      ImageView audioRecorderDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioRecorderDeleteBtn == null) {
        break missingId;
      }

      id = R.id.audio_recorder_duration;
      TextViewLm audioRecorderDuration = ViewBindings.findChildViewById(rootView, id);
      if (audioRecorderDuration == null) {
        break missingId;
      }

      id = R.id.audio_recorder_lock;
      FrameLayout audioRecorderLock = ViewBindings.findChildViewById(rootView, id);
      if (audioRecorderLock == null) {
        break missingId;
      }

      id = R.id.audio_recorder_pause_btn;
      ImageView audioRecorderPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioRecorderPauseBtn == null) {
        break missingId;
      }

      id = R.id.audio_recorder_record_btn;
      FrameLayout audioRecorderRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioRecorderRecordBtn == null) {
        break missingId;
      }

      id = R.id.audio_recorder_record_btn_icon;
      ImageView audioRecorderRecordBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioRecorderRecordBtnIcon == null) {
        break missingId;
      }

      id = R.id.audio_recorder_record_locked_btn;
      // The record button and its locked variant are separate views, each with its own icon view.
      // Both pairs are required, so a layout that keeps only one of them cannot be bound.
      FrameLayout audioRecorderRecordLockedBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioRecorderRecordLockedBtn == null) {
        break missingId;
      }

      id = R.id.audio_recorder_record_locked_btn_icon;
      ImageView audioRecorderRecordLockedBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioRecorderRecordLockedBtnIcon == null) {
        break missingId;
      }

      // The root is cast without a check. A root that is not a ConstraintLayout throws
      // ClassCastException here, even after all ten lookups have succeeded.
      return new CustomViewAudioRecorderBinding((ConstraintLayout) rootView, audioRecorderCancelBtn,
          audioRecorderCancelText, audioRecorderDeleteBtn, audioRecorderDuration, audioRecorderLock,
          audioRecorderPauseBtn, audioRecorderRecordBtn, audioRecorderRecordBtnIcon,
          audioRecorderRecordLockedBtn, audioRecorderRecordLockedBtnIcon);
    }
    // For example, if audio_recorder_lock is the first id missing, the message ends in its
    // resource name, in the form <package>:id/audio_recorder_lock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
