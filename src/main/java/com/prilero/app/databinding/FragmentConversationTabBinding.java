/*
 * Binds the fragment_conversation_tab layout, a LinearLayout holding a branch selector, a search
 * view, an empty-list label and an ExpandableRecycler. bind finds the five children in a fixed
 * order and either builds the binding or throws an error naming the first missing id. The inflate
 * methods inflate the layout and defer to bind.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.TextViewIcon;

public final class FragmentConversationTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout found by id branch_layout; it is kept separately from branchSpinner, so the two are
   * distinct views.
   */
  @NonNull
  public final LinearLayout branchLayout;

  @NonNull
  public final Spinner branchSpinner;

  @NonNull
  public final SearchViewCustom customSearchView;

  @NonNull
  public final TextViewIcon emptyListText;

  @NonNull
  public final ExpandableRecycler recycler;

  /**
   * Private; bind calls it only once all five lookups have found their views.
   */
  private FragmentConversationTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout branchLayout, @NonNull Spinner branchSpinner,
      @NonNull SearchViewCustom customSearchView, @NonNull TextViewIcon emptyListText,
      @NonNull ExpandableRecycler recycler) {
    this.rootView = rootView;
    this.branchLayout = branchLayout;
    this.branchSpinner = branchSpinner;
    this.customSearchView = customSearchView;
    this.emptyListText = emptyListText;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching, when requested, happens by hand
    // below, so this returns the tab's own root.
    View root = inflater.inflate(R.layout.fragment_conversation_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationTabBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing.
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

      // The id customSearchView is in camelCase, unlike the other ids here, and is looked up under
      // that exact name.
      id = R.id.customSearchView;
      SearchViewCustom customSearchView = ViewBindings.findChildViewById(rootView, id);
      if (customSearchView == null) {
        break missingId;
      }

      id = R.id.empty_list_text;
      TextViewIcon emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      id = R.id.recycler;
      ExpandableRecycler recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; if it is not, this throws
      // ClassCastException even though every child was found.
      return new FragmentConversationTabBinding((LinearLayout) rootView, branchLayout, branchSpinner,
          customSearchView, emptyListText, recycler);
    }
    // Reached only through a break; the message carries the resource name of the first id that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
