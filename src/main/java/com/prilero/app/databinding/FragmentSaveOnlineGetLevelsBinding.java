/*
 * Gives typed access to the views of the fragment_save_online_get_levels layout, which has a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up thirteen ids in a fixed order and wraps the view under the toolbar id in a nested
 * CustomToolbarBinding. It calls the private constructor only when every lookup succeeds, so all
 * fields are non-null. Otherwise it throws an exception naming the first absent id.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

public final class FragmentSaveOnlineGetLevelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonLm back;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * An EditTextLM, unlike its label descriptionLabel, which is a TextViewIcon; the two are found
   * by separate ids.
   */
  @NonNull
  public final EditTextLM description;

  @NonNull
  public final TextViewIcon descriptionLabel;

  /**
   * A plain Spinner; the binding only finds it and sets no adapter or selection.
   */
  @NonNull
  public final Spinner levelSpinner;

  @NonNull
  public final TextViewLm name;

  @NonNull
  public final TextViewIcon nameTitle;

  @NonNull
  public final TextViewLm note;

  @NonNull
  public final ButtonLoadingCustom save;

  /**
   * Exposed as the framework CheckBox, so its state is read through the standard checked-state
   * methods.
   */
  @NonNull
  public final CheckBox smsChecked;

  @NonNull
  public final TextViewLm smsTitle;

  @NonNull
  public final TextViewIcon term;

  /**
   * Holds the nested toolbar binding built in bind, not the raw toolbar view.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  private FragmentSaveOnlineGetLevelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonLm back, @NonNull LinearLayout buttonLayout,
      @NonNull EditTextLM description, @NonNull TextViewIcon descriptionLabel,
      @NonNull Spinner levelSpinner, @NonNull TextViewLm name, @NonNull TextViewIcon nameTitle,
      @NonNull TextViewLm note, @NonNull ButtonLoadingCustom save, @NonNull CheckBox smsChecked,
      @NonNull TextViewLm smsTitle, @NonNull TextViewIcon term,
      @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.buttonLayout = buttonLayout;
    this.description = description;
    this.descriptionLabel = descriptionLabel;
    this.levelSpinner = levelSpinner;
    this.name = name;
    this.nameTitle = nameTitle;
    this.note = note;
    this.save = save;
    this.smsChecked = smsChecked;
    this.smsTitle = smsTitle;
    this.term = term;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root receives no container layout params and is not attached.
   */
  @NonNull
  public static FragmentSaveOnlineGetLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveOnlineGetLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is left to the addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_save_online_get_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order follows the field order from back to toolbar. For example, if both description
   * and sms_checked are absent, the message names description, because it is checked first.
   */
  @NonNull
  public static FragmentSaveOnlineGetLevelsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report the id that was not found.
    int id;
    missingId: {
      id = R.id.back;
      ButtonLm back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.description;
      EditTextLM description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_label;
      TextViewIcon descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.level_spinner;
      Spinner levelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (levelSpinner == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewLm name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The resource id is written nameTitle, unlike the snake_case ids around it; a lookup uses
      // the id exactly as written.
      id = R.id.nameTitle;
      TextViewIcon nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.note;
      TextViewLm note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.save;
      ButtonLoadingCustom save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.sms_checked;
      CheckBox smsChecked = ViewBindings.findChildViewById(rootView, id);
      if (smsChecked == null) {
        break missingId;
      }

      id = R.id.sms_title;
      TextViewLm smsTitle = ViewBindings.findChildViewById(rootView, id);
      if (smsTitle == null) {
        break missingId;
      }

      id = R.id.term;
      TextViewIcon term = ViewBindings.findChildViewById(rootView, id);
      if (term == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View and passed on unchecked to CustomToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check; an exception from the nested bind leaves this method
      // directly.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new FragmentSaveOnlineGetLevelsBinding((ConstraintLayout) rootView, back, buttonLayout,
          description, descriptionLabel, levelSpinner, name, nameTitle, note, save, smsChecked,
          smsTitle, term, binding_toolbar);
    }
    // Turns the last assigned id into a resource name, so the message names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
