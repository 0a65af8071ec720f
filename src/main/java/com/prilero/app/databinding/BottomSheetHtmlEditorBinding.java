/*
 * Holds the three views of bottom_sheet_html_editor: the ButtonLm views back and
 * html_editor_apply, and the HtmlEditorCustom body. inflate creates the layout, adds it to a
 * parent on request, and passes the root to bind. bind finds the three ids in order, throws a
 * NullPointerException naming the first that is missing, and otherwise casts the root to
 * FrameLayout, which is the type getRoot returns.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.HtmlEditorCustom;

public final class BottomSheetHtmlEditorBinding implements ViewBinding {
  /**
   * The layout root is a FrameLayout here; if the root element of the layout becomes another
   * class, the cast in bind throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonLm back;

  @NonNull
  public final HtmlEditorCustom body;

  @NonNull
  public final ButtonLm htmlEditorApply;

  private BottomSheetHtmlEditorBinding(@NonNull FrameLayout rootView, @NonNull ButtonLm back,
      @NonNull HtmlEditorCustom body, @NonNull ButtonLm htmlEditorApply) {
    this.rootView = rootView;
    this.back = back;
    this.body = body;
    this.htmlEditorApply = htmlEditorApply;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHtmlEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHtmlEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_html_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHtmlEditorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.back;
      ButtonLm back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.body;
      // Assigning to HtmlEditorCustom casts the found view, so a body of another class throws
      // ClassCastException rather than breaking out.
      HtmlEditorCustom body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.html_editor_apply;
      ButtonLm htmlEditorApply = ViewBindings.findChildViewById(rootView, id);
      if (htmlEditorApply == null) {
        break missingId;
      }

      // Reached only once back, body and html_editor_apply were all found, so the constructor
      // receives no null view.
      return new BottomSheetHtmlEditorBinding((FrameLayout) rootView, back, body, htmlEditorApply);
    }
    // For example, if only html_editor_apply is missing, id still holds that id and the message
    // ends in package:id/html_editor_apply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
