/*
 * Holds the three TextViewLm children of the custom_bs_sites_item layout, rooted in a
 * LinearLayout, so callers read them as fields instead of searching the view tree. Both inflate
 * methods end in bind, which resolves address, expireDate and remainedDays in that order. It
 * either returns a filled instance or throws naming the first absent ID.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomBsSitesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewLm address;

  @NonNull
  public final TextViewLm expireDate;

  @NonNull
  public final TextViewLm remainedDays;

  private CustomBsSitesItemBinding(@NonNull LinearLayout rootView, @NonNull TextViewLm address,
      @NonNull TextViewLm expireDate, @NonNull TextViewLm remainedDays) {
    this.rootView = rootView;
    this.address = address;
    this.expireDate = expireDate;
    this.remainedDays = remainedDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBsSitesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes the inflater return the layout's own root rather than
   * parent, which is what bind expects. Attaching is then done by hand, and with attachToParent
   * true a null parent fails at addView.
   */
  @NonNull
  public static CustomBsSitesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_bs_sites_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBsSitesItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.address;
      TextViewLm address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // For example, if address is found but expireDate is not, id now holds R.id.expireDate and
      // the message names it; remainedDays is never searched.
      id = R.id.expireDate;
      TextViewLm expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.remainedDays;
      TextViewLm remainedDays = ViewBindings.findChildViewById(rootView, id);
      if (remainedDays == null) {
        break missingId;
      }

      return new CustomBsSitesItemBinding((LinearLayout) rootView, address, expireDate,
          remainedDays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
