/*
 * Binds the ma_custom_online_video layout, whose root is a LinearLayout, to ten typed child
 * fields. The inflate methods inflate R.layout.ma_custom_online_video and pass the root to bind.
 * bind looks up the button, several TextViewLm labels, three FrameLayouts and a LinearLayout by
 * ID, in the same order as the constructor's parameters. The first child found missing ends the
 * lookups with a NullPointerException that names its resource. Otherwise all ten go to the private
 * constructor, so no field of a returned instance is null.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;

public final class MaCustomOnlineVideoBinding implements ViewBinding {
  /**
   * Root of the inflated item, returned by getRoot; it is never looked up by ID, only cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonLm button;

  @NonNull
  public final TextViewLm classCode;

  @NonNull
  public final TextViewLm dateTime;

  /**
   * The three frame layouts suffixed A, B and C are separate IDs, each checked on its own by bind;
   * nothing in this class relates them beyond holding all three.
   */
  @NonNull
  public final FrameLayout itemCustomVideoLeftA;

  @NonNull
  public final FrameLayout itemCustomVideoLeftB;

  @NonNull
  public final FrameLayout itemCustomVideoLeftC;

  @NonNull
  public final TextViewLm level;

  /**
   * A plain LinearLayout container looked up by R.id.linearLayout4; it must exist in the layout
   * like every other child, or bind fails.
   */
  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextViewLm teacher;

  @NonNull
  public final TextViewLm term;

  private MaCustomOnlineVideoBinding(@NonNull LinearLayout rootView, @NonNull ButtonLm button,
      @NonNull TextViewLm classCode, @NonNull TextViewLm dateTime,
      @NonNull FrameLayout itemCustomVideoLeftA, @NonNull FrameLayout itemCustomVideoLeftB,
      @NonNull FrameLayout itemCustomVideoLeftC, @NonNull TextViewLm level,
      @NonNull LinearLayout linearLayout4, @NonNull TextViewLm teacher, @NonNull TextViewLm term) {
    this.rootView = rootView;
    this.button = button;
    this.classCode = classCode;
    this.dateTime = dateTime;
    this.itemCustomVideoLeftA = itemCustomVideoLeftA;
    this.itemCustomVideoLeftB = itemCustomVideoLeftB;
    this.itemCustomVideoLeftC = itemCustomVideoLeftC;
    this.level = level;
    this.linearLayout4 = linearLayout4;
    this.teacher = teacher;
    this.term = term;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaCustomOnlineVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaCustomOnlineVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation time; addView below does the
    // attaching, so attachToParent true with a null parent would fail there.
    View root = inflater.inflate(R.layout.ma_custom_online_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaCustomOnlineVideoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // The order of these checks decides which ID is reported when several views are missing;
      // reordering them changes the error, not the result.
      id = R.id.button;
      ButtonLm button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.class_code;
      TextViewLm classCode = ViewBindings.findChildViewById(rootView, id);
      if (classCode == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextViewLm dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.item_custom_video_left_a;
      FrameLayout itemCustomVideoLeftA = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomVideoLeftA == null) {
        break missingId;
      }

      id = R.id.item_custom_video_left_b;
      FrameLayout itemCustomVideoLeftB = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomVideoLeftB == null) {
        break missingId;
      }

      id = R.id.item_custom_video_left_c;
      FrameLayout itemCustomVideoLeftC = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomVideoLeftC == null) {
        break missingId;
      }

      id = R.id.level;
      TextViewLm level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.teacher;
      TextViewLm teacher = ViewBindings.findChildViewById(rootView, id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.term;
      TextViewLm term = ViewBindings.findChildViewById(rootView, id);
      if (term == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a LinearLayout fails here even
      // though every child was found.
      return new MaCustomOnlineVideoBinding((LinearLayout) rootView, button, classCode, dateTime,
          itemCustomVideoLeftA, itemCustomVideoLeftB, itemCustomVideoLeftC, level, linearLayout4,
          teacher, term);
    }
    // With date_time and level both missing, the break after the dateTime check leaves id at
    // R.id.date_time, so only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
