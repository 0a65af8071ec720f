/*
 * Wraps the camera screen layout, whose root is a ConstraintLayout, and exposes its preview,
 * capture, flash, camera-switch, photo and video controls, a timer label and two container
 * layouts. inflate builds the view hierarchy and hands it to bind; bind finds each required child
 * by id, in the order the fields are declared, and reports the first one it cannot find. No view
 * is created or changed here; the class only holds references for the activity that uses it.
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
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCapture;

  @NonNull
  public final TextView btnRecordVideo;

  @NonNull
  public final ImageButton btnSwitchCamera;

  @NonNull
  public final TextView btnTakePicture;

  @NonNull
  public final ImageButton btnToggleFlash;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final LinearLayout toolBox;

  /**
   * Private, so the only way to get an instance is through bind, which has checked every argument
   * for null.
   */
  private ActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCapture, @NonNull TextView btnRecordVideo,
      @NonNull ImageButton btnSwitchCamera, @NonNull TextView btnTakePicture,
      @NonNull ImageButton btnToggleFlash, @NonNull LinearLayout layoutBtn,
      @NonNull PreviewView previewView, @NonNull TextView timerTextView,
      @NonNull LinearLayout toolBox) {
    this.rootView = rootView;
    this.btnCapture = btnCapture;
    this.btnRecordVideo = btnRecordVideo;
    this.btnSwitchCamera = btnSwitchCamera;
    this.btnTakePicture = btnTakePicture;
    this.btnToggleFlash = btnToggleFlash;
    this.layoutBtn = layoutBtn;
    this.previewView = previewView;
    this.timerTextView = timerTextView;
    this.toolBox = toolBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller is responsible for placing getRoot in the window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout parameters, and attachToParent false keeps root
    // as this layout's top view; attaching is done by addView on the next line. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break out of this block carries the id of the
    // first view that is missing to the error message below.
    missingId: {
      id = R.id.btn_capture;
      ImageButton btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      // The ids are not named in one style, but each field is still found under the id written
      // here.
      id = R.id.btnRecordVideo;
      TextView btnRecordVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordVideo == null) {
        break missingId;
      }

      id = R.id.btn_switch_camera;
      ImageButton btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.btnTakePicture;
      TextView btnTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePicture == null) {
        break missingId;
      }

      id = R.id.btn_toggle_flash;
      ImageButton btnToggleFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleFlash == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      LinearLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.timer_text_view;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      id = R.id.tool_box;
      LinearLayout toolBox = ViewBindings.findChildViewById(rootView, id);
      if (toolBox == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root must be a ConstraintLayout, or the
      // cast throws.
      return new ActivityCameraBinding((ConstraintLayout) rootView, btnCapture, btnRecordVideo,
          btnSwitchCamera, btnTakePicture, btnToggleFlash, layoutBtn, previewView, timerTextView,
          toolBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException that carries the resource name, not as
    // a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
