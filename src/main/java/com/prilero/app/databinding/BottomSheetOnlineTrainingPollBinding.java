/*
 * Binds the bottom_sheet_online_training_poll layout, including a nested binding for an embedded
 * rating view. inflate builds the tree and calls bind. bind looks up three plain children and then
 * the embedded view, and wraps the embedded view with CustomRatingBarBinding.bind. Any missing ID
 * stops bind with a NullPointerException naming it.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.EditTextLM;

public final class BottomSheetOnlineTrainingPollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bsHelpLayout;

  @NonNull
  public final ButtonLm bsOnlineTrainingPollButton;

  @NonNull
  public final EditTextLM bsOnlineTrainingPollDescription;

  /**
   * A nested binding object, not a view. Its own root is the view found under the ID
   * online_training_poll_rating.
   */
  @NonNull
  public final CustomRatingBarBinding onlineTrainingPollRating;

  private BottomSheetOnlineTrainingPollBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bsHelpLayout, @NonNull ButtonLm bsOnlineTrainingPollButton,
      @NonNull EditTextLM bsOnlineTrainingPollDescription,
      @NonNull CustomRatingBarBinding onlineTrainingPollRating) {
    this.rootView = rootView;
    this.bsHelpLayout = bsHelpLayout;
    this.bsOnlineTrainingPollButton = bsOnlineTrainingPollButton;
    this.bsOnlineTrainingPollDescription = bsOnlineTrainingPollDescription;
    this.onlineTrainingPollRating = onlineTrainingPollRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOnlineTrainingPollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent has to be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static BottomSheetOnlineTrainingPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_online_training_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOnlineTrainingPollBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup exits this labeled block. id then still holds the missing view's ID for the
    // throw below.
    missingId: {
      id = R.id.bs_help_layout;
      LinearLayout bsHelpLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsHelpLayout == null) {
        break missingId;
      }

      id = R.id.bs_online_training_poll_button;
      ButtonLm bsOnlineTrainingPollButton = ViewBindings.findChildViewById(rootView, id);
      if (bsOnlineTrainingPollButton == null) {
        break missingId;
      }

      id = R.id.bs_online_training_poll_description;
      EditTextLM bsOnlineTrainingPollDescription = ViewBindings.findChildViewById(rootView, id);
      if (bsOnlineTrainingPollDescription == null) {
        break missingId;
      }

      id = R.id.online_training_poll_rating;
      // Fetched as a plain View, because only the nested binding needs its concrete type.
      View onlineTrainingPollRating = ViewBindings.findChildViewById(rootView, id);
      if (onlineTrainingPollRating == null) {
        break missingId;
      }
      // Runs only after the embedded view was found. Any exception from the nested bind is not
      // caught here, so it propagates out of this method.
      CustomRatingBarBinding binding_onlineTrainingPollRating = CustomRatingBarBinding.bind(onlineTrainingPollRating);

      // The root is cast to ConstraintLayout here, after all lookups have succeeded.
      return new BottomSheetOnlineTrainingPollBinding((ConstraintLayout) rootView, bsHelpLayout,
          bsOnlineTrainingPollButton, bsOnlineTrainingPollDescription,
          binding_onlineTrainingPollRating);
    }
    // The reported name is that of the first ID that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
