/*
 * Gives typed access to the custom_teacher_session_content_item layout. The inflate overloads
 * build the view tree, and bind fills twelve fields: eleven from lookups under the root and
 * itemLayout by casting the root itself. Because itemLayout and getRoot return one LinearLayout,
 * changes made through either act on the same view.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomTeacherSessionContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout Ly5;

  /**
   * Unlike the three other btn fields, which are ButtonLm, this one is a plain ImageView, so code
   * handling them together cannot treat it as a ButtonLm.
   */
  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final ButtonLm btnDelete;

  @NonNull
  public final ButtonLm btnEdit;

  @NonNull
  public final ButtonLm btnLink;

  @NonNull
  public final TextViewLm fileSize;

  @NonNull
  public final TextViewLm fileType;

  @NonNull
  public final CheckBox itemCheck;

  /**
   * Not a separate child: bind assigns the root here, so this is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout ly1;

  @NonNull
  public final TextViewLm timeLimit;

  @NonNull
  public final TextViewLm title;

  /**
   * Only bind calls this, passing the root twice, as rootView and as itemLayout.
   */
  private CustomTeacherSessionContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout Ly5, @NonNull ImageView btnCopy, @NonNull ButtonLm btnDelete,
      @NonNull ButtonLm btnEdit, @NonNull ButtonLm btnLink, @NonNull TextViewLm fileSize,
      @NonNull TextViewLm fileType, @NonNull CheckBox itemCheck,
      @NonNull LinearLayout itemLayout, @NonNull LinearLayout ly1,
      @NonNull TextViewLm timeLimit, @NonNull TextViewLm title) {
    this.rootView = rootView;
    this.Ly5 = Ly5;
    this.btnCopy = btnCopy;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnLink = btnLink;
    this.fileSize = fileSize;
    this.fileType = fileType;
    this.itemCheck = itemCheck;
    this.itemLayout = itemLayout;
    this.ly1 = ly1;
    this.timeLimit = timeLimit;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTeacherSessionContentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTeacherSessionContentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_teacher_session_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTeacherSessionContentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out with id naming the first missing view. For example, if
    // btn_link is absent, Ly5 through btnEdit pass and the message names btn_link.
    missingId: {
      id = R.id.Ly5;
      LinearLayout Ly5 = ViewBindings.findChildViewById(rootView, id);
      if (Ly5 == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ButtonLm btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ButtonLm btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_link;
      ButtonLm btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextViewLm fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.file_type;
      TextViewLm fileType = ViewBindings.findChildViewById(rootView, id);
      if (fileType == null) {
        break missingId;
      }

      id = R.id.item_check;
      CheckBox itemCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemCheck == null) {
        break missingId;
      }

      // The cast sits between the item_check and ly1 lookups. A root that is not a LinearLayout
      // therefore throws ClassCastException only after the first eight lookups succeed, and before
      // ly1 is checked.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.ly1;
      LinearLayout ly1 = ViewBindings.findChildViewById(rootView, id);
      if (ly1 == null) {
        break missingId;
      }

      id = R.id.time_limit;
      TextViewLm timeLimit = ViewBindings.findChildViewById(rootView, id);
      if (timeLimit == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewLm title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CustomTeacherSessionContentItemBinding((LinearLayout) rootView, Ly5, btnCopy,
          btnDelete, btnEdit, btnLink, fileSize, fileType, itemCheck, itemLayout, ly1, timeLimit,
          title);
    }
    // Reached only through a break. The resource name identifies the missing view in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
