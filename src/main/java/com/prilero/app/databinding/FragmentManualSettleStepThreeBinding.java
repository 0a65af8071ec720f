/*
 * Wraps the fragment_manual_settle_step_three layout, whose root is a FrameLayout, in an object
 * with seven typed view references. Both inflate overloads inflate the layout and pass the root to
 * bind. bind resolves each view by id in a fixed order and throws with the resource name of the
 * first view it cannot find. After that the object only returns stored references and does no
 * further lookups.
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
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.FilePickerCustom;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

public final class FragmentManualSettleStepThreeBinding implements ViewBinding {
  /**
   * The root type is FrameLayout, matching the cast in bind; getRoot returns this instance.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FilePickerCustom filePicker;

  @NonNull
  public final ImageView manualSettleStep3Image;

  @NonNull
  public final TextViewIcon manualSettleStep3ImageDelete;

  /**
   * A ConstraintLayout below the FrameLayout root; bind requires the view under this id to be of
   * that type.
   */
  @NonNull
  public final ConstraintLayout manualSettleStep3ImageLayout;

  @NonNull
  public final TextViewLm manualSettleStep3ImageName;

  @NonNull
  public final TextViewLm manualSettleStep3ImageSize;

  @NonNull
  public final ButtonLm manualSettleStep3SelectImage;

  private FragmentManualSettleStepThreeBinding(@NonNull FrameLayout rootView,
      @NonNull FilePickerCustom filePicker, @NonNull ImageView manualSettleStep3Image,
      @NonNull TextViewIcon manualSettleStep3ImageDelete,
      @NonNull ConstraintLayout manualSettleStep3ImageLayout,
      @NonNull TextViewLm manualSettleStep3ImageName,
      @NonNull TextViewLm manualSettleStep3ImageSize,
      @NonNull ButtonLm manualSettleStep3SelectImage) {
    this.rootView = rootView;
    this.filePicker = filePicker;
    this.manualSettleStep3Image = manualSettleStep3Image;
    this.manualSettleStep3ImageDelete = manualSettleStep3ImageDelete;
    this.manualSettleStep3ImageLayout = manualSettleStep3ImageLayout;
    this.manualSettleStep3ImageName = manualSettleStep3ImageName;
    this.manualSettleStep3ImageSize = manualSettleStep3ImageSize;
    this.manualSettleStep3SelectImage = manualSettleStep3SelectImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualSettleStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attaching; the caller adds the returned root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualSettleStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; with attachToParent true the parent must be
    // non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_manual_settle_step_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualSettleStepThreeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports that view's id.
    int id;
    // A break from anywhere in this block skips the return and reaches the error code below with
    // id naming the failed lookup.
    missingId: {
      // file_picker is looked up first, so it is the one reported whenever it is missing, whatever
      // else is absent.
      id = R.id.file_picker;
      FilePickerCustom filePicker = ViewBindings.findChildViewById(rootView, id);
      if (filePicker == null) {
        break missingId;
      }

      id = R.id.manual_settle_step3_image;
      ImageView manualSettleStep3Image = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep3Image == null) {
        break missingId;
      }

      id = R.id.manual_settle_step3_image_delete;
      TextViewIcon manualSettleStep3ImageDelete = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep3ImageDelete == null) {
        break missingId;
      }

      id = R.id.manual_settle_step3_image_layout;
      ConstraintLayout manualSettleStep3ImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep3ImageLayout == null) {
        break missingId;
      }

      id = R.id.manual_settle_step3_image_name;
      TextViewLm manualSettleStep3ImageName = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep3ImageName == null) {
        break missingId;
      }

      id = R.id.manual_settle_step3_image_size;
      TextViewLm manualSettleStep3ImageSize = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep3ImageSize == null) {
        break missingId;
      }

      id = R.id.manual_settle_step3_select_image;
      ButtonLm manualSettleStep3SelectImage = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep3SelectImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when all seven
      // views were found.
      return new FragmentManualSettleStepThreeBinding((FrameLayout) rootView, filePicker,
          manualSettleStep3Image, manualSettleStep3ImageDelete, manualSettleStep3ImageLayout,
          manualSettleStep3ImageName, manualSettleStep3ImageSize, manualSettleStep3SelectImage);
    }
    // Example: if only manual_settle_step3_image_size is missing, the sixth lookup breaks and the
    // message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
