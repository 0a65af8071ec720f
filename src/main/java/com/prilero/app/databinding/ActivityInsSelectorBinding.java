/*
 * Binds the many views of the activity_ins_selector layout to typed fields: avatar and name
 * header, information and security sections, a scroll view, an expandable list and an included
 * toolbar. inflate creates the tree from the layout and always routes it through bind. bind fills
 * the fields in alphabetical order, one findChildViewById call each, and abandons the whole
 * binding at the first missing view. The result is either an instance in which every one of the
 * twenty-three fields is set, or a NullPointerException naming the absent id.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.BirthdayGift;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityInsSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ConstraintLayout avatarLayout;

  @NonNull
  public final BirthdayGift birthdayGift;

  @NonNull
  public final ButtonLm btnChangePass;

  @NonNull
  public final ButtonLm btnInfoLayoutHide;

  @NonNull
  public final ButtonLm btnSecurityQuestion;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final FrameLayout giftButton;

  @NonNull
  public final TextViewLm infoTextPart1;

  @NonNull
  public final TextViewLm infoTextPart2;

  @NonNull
  public final ConstraintLayout informationLayout;

  @NonNull
  public final NestedScrollView insSelectorScrollView;

  /**
   * Nested binding built from the include, so the toolbar's own children are reached through it.
   */
  @NonNull
  public final CustomToolbarBinding insSelectorToolbar;

  @NonNull
  public final ExpandableRecycler listIns;

  /**
   * Set by casting the root, not by lookup, because findChildViewById never returns the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout part1;

  @NonNull
  public final LinearLayout part2;

  @NonNull
  public final TextViewLm realName;

  @NonNull
  public final ConstraintLayout securityLayout;

  @NonNull
  public final TextViewLm securityTitle;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextViewIcon todayTxt;

  @NonNull
  public final LinearLayout todayTxtLayout;

  /**
   * Private and called only from bind after all checks pass, which is why every field can be
   * marked NonNull.
   */
  private ActivityInsSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ConstraintLayout avatarLayout,
      @NonNull BirthdayGift birthdayGift, @NonNull ButtonLm btnChangePass,
      @NonNull ButtonLm btnInfoLayoutHide, @NonNull ButtonLm btnSecurityQuestion,
      @NonNull ImageView genderImage, @NonNull FrameLayout giftButton,
      @NonNull TextViewLm infoTextPart1, @NonNull TextViewLm infoTextPart2,
      @NonNull ConstraintLayout informationLayout, @NonNull NestedScrollView insSelectorScrollView,
      @NonNull CustomToolbarBinding insSelectorToolbar, @NonNull ExpandableRecycler listIns,
      @NonNull ConstraintLayout main, @NonNull LinearLayout part1, @NonNull LinearLayout part2,
      @NonNull TextViewLm realName, @NonNull ConstraintLayout securityLayout,
      @NonNull TextViewLm securityTitle, @NonNull ConstraintLayout titleLayout,
      @NonNull TextViewIcon todayTxt, @NonNull LinearLayout todayTxtLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.birthdayGift = birthdayGift;
    this.btnChangePass = btnChangePass;
    this.btnInfoLayoutHide = btnInfoLayoutHide;
    this.btnSecurityQuestion = btnSecurityQuestion;
    this.genderImage = genderImage;
    this.giftButton = giftButton;
    this.infoTextPart1 = infoTextPart1;
    this.infoTextPart2 = infoTextPart2;
    this.informationLayout = informationLayout;
    this.insSelectorScrollView = insSelectorScrollView;
    this.insSelectorToolbar = insSelectorToolbar;
    this.listIns = listIns;
    this.main = main;
    this.part1 = part1;
    this.part2 = part2;
    this.realName = realName;
    this.securityLayout = securityLayout;
    this.securityTitle = securityTitle;
    this.titleLayout = titleLayout;
    this.todayTxt = todayTxt;
    this.todayTxtLayout = todayTxtLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params; the caller must add it to a window
    // or parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching, so that addView below runs only when requested
    // and only once.
    View root = inflater.inflate(R.layout.activity_ins_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding are split so that an already inflated view can also be bound directly
    // through bind.
    return bind(root);
  }

  @NonNull
  public static ActivityInsSelectorBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Each step stores the id before searching, so the label block below knows which view
      // failed. Reordering the steps changes only which id is reported when more than one view is
      // missing.
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      ConstraintLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.birthday_gift;
      BirthdayGift birthdayGift = ViewBindings.findChildViewById(rootView, id);
      if (birthdayGift == null) {
        break missingId;
      }

      id = R.id.btn_change_pass;
      ButtonLm btnChangePass = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePass == null) {
        break missingId;
      }

      id = R.id.btn_info_layout_hide;
      ButtonLm btnInfoLayoutHide = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoLayoutHide == null) {
        break missingId;
      }

      id = R.id.btn_security_question;
      ButtonLm btnSecurityQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnSecurityQuestion == null) {
        break missingId;
      }

      id = R.id.gender_image;
      ImageView genderImage = ViewBindings.findChildViewById(rootView, id);
      if (genderImage == null) {
        break missingId;
      }

      id = R.id.gift_button;
      FrameLayout giftButton = ViewBindings.findChildViewById(rootView, id);
      if (giftButton == null) {
        break missingId;
      }

      id = R.id.info_text_part1;
      TextViewLm infoTextPart1 = ViewBindings.findChildViewById(rootView, id);
      if (infoTextPart1 == null) {
        break missingId;
      }

      id = R.id.info_text_part2;
      TextViewLm infoTextPart2 = ViewBindings.findChildViewById(rootView, id);
      if (infoTextPart2 == null) {
        break missingId;
      }

      id = R.id.information_layout;
      ConstraintLayout informationLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationLayout == null) {
        break missingId;
      }

      id = R.id.ins_selector_scroll_view;
      NestedScrollView insSelectorScrollView = ViewBindings.findChildViewById(rootView, id);
      if (insSelectorScrollView == null) {
        break missingId;
      }

      id = R.id.ins_selector_toolbar;
      // Typed as View because the included layout's root is wrapped in a binding rather than
      // stored directly.
      View insSelectorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (insSelectorToolbar == null) {
        break missingId;
      }
      // Runs inside the block, so anything thrown by the nested bind leaves through this method
      // instead of reaching the missing-id message.
      CustomToolbarBinding binding_insSelectorToolbar = CustomToolbarBinding.bind(insSelectorToolbar);

      id = R.id.list_ins;
      ExpandableRecycler listIns = ViewBindings.findChildViewById(rootView, id);
      if (listIns == null) {
        break missingId;
      }

      // Placed in alphabetical order among the lookups. A root that is not a ConstraintLayout
      // throws ClassCastException here, after the earlier views have already been found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.part1;
      LinearLayout part1 = ViewBindings.findChildViewById(rootView, id);
      if (part1 == null) {
        break missingId;
      }

      id = R.id.part2;
      LinearLayout part2 = ViewBindings.findChildViewById(rootView, id);
      if (part2 == null) {
        break missingId;
      }

      id = R.id.real_name;
      TextViewLm realName = ViewBindings.findChildViewById(rootView, id);
      if (realName == null) {
        break missingId;
      }

      id = R.id.security_layout;
      ConstraintLayout securityLayout = ViewBindings.findChildViewById(rootView, id);
      if (securityLayout == null) {
        break missingId;
      }

      id = R.id.security_title;
      TextViewLm securityTitle = ViewBindings.findChildViewById(rootView, id);
      if (securityTitle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.today_txt;
      TextViewIcon todayTxt = ViewBindings.findChildViewById(rootView, id);
      if (todayTxt == null) {
        break missingId;
      }

      id = R.id.today_txt_layout;
      LinearLayout todayTxtLayout = ViewBindings.findChildViewById(rootView, id);
      if (todayTxtLayout == null) {
        break missingId;
      }

      // The same root is passed twice: once as the private rootView returned by getRoot() and once
      // as main.
      return new ActivityInsSelectorBinding((ConstraintLayout) rootView, avatar, avatarLayout,
          birthdayGift, btnChangePass, btnInfoLayoutHide, btnSecurityQuestion, genderImage,
          giftButton, infoTextPart1, infoTextPart2, informationLayout, insSelectorScrollView,
          binding_insSelectorToolbar, listIns, main, part1, part2, realName, securityLayout,
          securityTitle, titleLayout, todayTxt, todayTxtLayout);
    }
    // Reached only by a break, and id then names the last lookup tried, which is the one that
    // returned null. For example, a missing today_txt_layout yields a message ending in that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
