/*
 * Binds the bottom_sheet_new_messaging_group layout to typed fields. The inflate overloads create
 * the view tree and delegate to bind. bind looks up ten required descendants by ID, casts the root
 * into main, and builds the holder only if every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.EditTextLabelCustom;
import com.prilero.app.lib.customView.TextViewIcon;

public final class BottomSheetNewMessagingGroupBinding implements ViewBinding {
  /**
   * Same object as main. Both are set from the view passed to bind, which must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout branchLayout;

  @NonNull
  public final Spinner branchSpinner;

  @NonNull
  public final NestedScrollView bsLayout;

  @NonNull
  public final EditTextLabelCustom expire;

  @NonNull
  public final EditTextLabelCustom groupTitle;

  /**
   * Filled by casting the root, not by an ID lookup, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final EditTextLabelCustom maxSize;

  @NonNull
  public final ButtonLoadingCustom save;

  @NonNull
  public final ButtonLm selectFile;

  @NonNull
  public final TextViewIcon titleBs;

  @NonNull
  public final LinearLayout uploadFileLayout;

  /**
   * Reachable only through bind, which guarantees every argument is non-null.
   */
  private BottomSheetNewMessagingGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout branchLayout, @NonNull Spinner branchSpinner,
      @NonNull NestedScrollView bsLayout, @NonNull EditTextLabelCustom expire,
      @NonNull EditTextLabelCustom groupTitle, @NonNull ConstraintLayout main,
      @NonNull EditTextLabelCustom maxSize, @NonNull ButtonLoadingCustom save,
      @NonNull ButtonLm selectFile, @NonNull TextViewIcon titleBs,
      @NonNull LinearLayout uploadFileLayout) {
    this.rootView = rootView;
    this.branchLayout = branchLayout;
    this.branchSpinner = branchSpinner;
    this.bsLayout = bsLayout;
    this.expire = expire;
    this.groupTitle = groupTitle;
    this.main = main;
    this.maxSize = maxSize;
    this.save = save;
    this.selectFile = selectFile;
    this.titleBs = titleBs;
    this.uploadFileLayout = uploadFileLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNewMessagingGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout root is always the returned view. Attaching is done by hand afterwards, so the
   * inflater never swaps in parent as its return value.
   */
  @NonNull
  public static BottomSheetNewMessagingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_new_messaging_group, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNewMessagingGroupBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the ID that came back null.
    int id;
    // Any failed lookup leaves this block early. Control then skips the return and reaches the
    // throw, with id still set to the view that was missing.
    missingId: {
      id = R.id.branch_layout;
      LinearLayout branchLayout = ViewBindings.findChildViewById(rootView, id);
      if (branchLayout == null) {
        break missingId;
      }

      id = R.id.branch_spinner;
      Spinner branchSpinner = ViewBindings.findChildViewById(rootView, id);
      if (branchSpinner == null) {
        break missingId;
      }

      id = R.id.bs_layout;
      NestedScrollView bsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsLayout == null) {
        break missingId;
      }

      id = R.id.expire;
      EditTextLabelCustom expire = ViewBindings.findChildViewById(rootView, id);
      if (expire == null) {
        break missingId;
      }

      id = R.id.group_title;
      EditTextLabelCustom groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      // A root of any other type fails here with ClassCastException, after branchLayout,
      // branchSpinner, bsLayout, expire and groupTitle were already found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.max_size;
      EditTextLabelCustom maxSize = ViewBindings.findChildViewById(rootView, id);
      if (maxSize == null) {
        break missingId;
      }

      id = R.id.save;
      ButtonLoadingCustom save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.select_file;
      ButtonLm selectFile = ViewBindings.findChildViewById(rootView, id);
      if (selectFile == null) {
        break missingId;
      }

      id = R.id.title_bs;
      TextViewIcon titleBs = ViewBindings.findChildViewById(rootView, id);
      if (titleBs == null) {
        break missingId;
      }

      id = R.id.upload_file_layout;
      LinearLayout uploadFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadFileLayout == null) {
        break missingId;
      }

      // Runs only once all ten child lookups have returned views.
      return new BottomSheetNewMessagingGroupBinding((ConstraintLayout) rootView, branchLayout,
          branchSpinner, bsLayout, expire, groupTitle, main, maxSize, save, selectFile, titleBs,
          uploadFileLayout);
    }
    // getResourceName gives the package:type/entry form of the ID, which makes the error message
    // identify the layout's missing element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
