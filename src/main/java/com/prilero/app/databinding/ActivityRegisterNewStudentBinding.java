/*
 * Binds the views of the activity_register_new_student layout to typed final fields, so callers
 * get them without looking each one up again. Both inflate overloads inflate that layout and pass
 * the root to bind, and callers with an already inflated root can call bind directly. bind looks
 * up each required child by id, wraps the toolbar child in its own CustomToolbarBinding, and
 * builds the instance through the private constructor. If any child is missing, bind throws a
 * NullPointerException naming that id, so no instance is made with a field left empty.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.EditTextLabelCustom;
import com.prilero.app.lib.customView.SwiperLm;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Instances never change after construction, and the private constructor makes bind the only way
 * to create one.
 */
public final class ActivityRegisterNewStudentBinding implements ViewBinding {
  /**
   * Holds the same object as main, the root given to bind, and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView basicArrow;

  @NonNull
  public final FrameLayout basicIcon;

  @NonNull
  public final ConstraintLayout basicInformationLayout;

  @NonNull
  public final LinearLayout basicInformationTopLayout;

  @NonNull
  public final RecyclerView basicRecycler;

  @NonNull
  public final LinearLayout detailBoxALayout;

  @NonNull
  public final LinearLayout detailBoxBLayout;

  @NonNull
  public final EditTextLM editTextLM;

  @NonNull
  public final TextViewIcon exampleThree;

  @NonNull
  public final TextViewIcon exampleTwo;

  @NonNull
  public final TextViewLm guide;

  @NonNull
  public final ConstraintLayout helpBoxBLayout;

  @NonNull
  public final TextViewIcon importantOne;

  @NonNull
  public final TextViewIcon importantOneStepTwo;

  @NonNull
  public final TextViewIcon importantPointTitle;

  @NonNull
  public final TextViewIcon importantThree;

  @NonNull
  public final TextViewIcon importantTwo;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView optionalArrow;

  @NonNull
  public final LinearLayout optionalDetailTopLayout;

  @NonNull
  public final FrameLayout optionalIcon;

  @NonNull
  public final EditTextLabelCustom password;

  @NonNull
  public final RecyclerView recyclerOptionalDetail;

  @NonNull
  public final EditTextLabelCustom repPassword;

  @NonNull
  public final SwiperLm swiper;

  @NonNull
  public final TextViewLm textViewLm2;

  /**
   * Holds the nested binding made from the toolbar view rather than the view itself, so the
   * toolbar's own children are reached through this object.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final EditTextLabelCustom userName;

  /**
   * Only stores its arguments and checks nothing; non-null values are guaranteed because bind, its
   * only caller, returns before this call if any lookup fails.
   */
  private ActivityRegisterNewStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView basicArrow, @NonNull FrameLayout basicIcon,
      @NonNull ConstraintLayout basicInformationLayout,
      @NonNull LinearLayout basicInformationTopLayout, @NonNull RecyclerView basicRecycler,
      @NonNull LinearLayout detailBoxALayout, @NonNull LinearLayout detailBoxBLayout,
      @NonNull EditTextLM editTextLM, @NonNull TextViewIcon exampleThree,
      @NonNull TextViewIcon exampleTwo, @NonNull TextViewLm guide,
      @NonNull ConstraintLayout helpBoxBLayout, @NonNull TextViewIcon importantOne,
      @NonNull TextViewIcon importantOneStepTwo, @NonNull TextViewIcon importantPointTitle,
      @NonNull TextViewIcon importantThree, @NonNull TextViewIcon importantTwo,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout15,
      @NonNull ConstraintLayout linearLayout2, @NonNull ConstraintLayout main,
      @NonNull ImageView optionalArrow, @NonNull LinearLayout optionalDetailTopLayout,
      @NonNull FrameLayout optionalIcon, @NonNull EditTextLabelCustom password,
      @NonNull RecyclerView recyclerOptionalDetail, @NonNull EditTextLabelCustom repPassword,
      @NonNull SwiperLm swiper, @NonNull TextViewLm textViewLm2, @NonNull CustomToolbarBinding toolbar,
      @NonNull EditTextLabelCustom userName) {
    this.rootView = rootView;
    this.basicArrow = basicArrow;
    this.basicIcon = basicIcon;
    this.basicInformationLayout = basicInformationLayout;
    this.basicInformationTopLayout = basicInformationTopLayout;
    this.basicRecycler = basicRecycler;
    this.detailBoxALayout = detailBoxALayout;
    this.detailBoxBLayout = detailBoxBLayout;
    this.editTextLM = editTextLM;
    this.exampleThree = exampleThree;
    this.exampleTwo = exampleTwo;
    this.guide = guide;
    this.helpBoxBLayout = helpBoxBLayout;
    this.importantOne = importantOne;
    this.importantOneStepTwo = importantOneStepTwo;
    this.importantPointTitle = importantPointTitle;
    this.importantThree = importantThree;
    this.importantTwo = importantTwo;
    this.linearLayout1 = linearLayout1;
    this.linearLayout15 = linearLayout15;
    this.linearLayout2 = linearLayout2;
    this.main = main;
    this.optionalArrow = optionalArrow;
    this.optionalDetailTopLayout = optionalDetailTopLayout;
    this.optionalIcon = optionalIcon;
    this.password = password;
    this.recyclerOptionalDetail = recyclerOptionalDetail;
    this.repPassword = repPassword;
    this.swiper = swiper;
    this.textViewLm2 = textViewLm2;
    this.toolbar = toolbar;
    this.userName = userName;
  }

  /**
   * Returns the view that was passed to bind, which is the same object as the public field main.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is not attached anywhere, so
   * the caller must place it in a hierarchy itself.
   */
  @NonNull
  public static ActivityRegisterNewStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterNewStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params suited to the parent's
    // type without adding the view yet; attaching is left to the next step so it happens only when
    // asked.
    View root = inflater.inflate(R.layout.activity_register_new_student, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException
    // before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only when the root is a ConstraintLayout and every required child exists; otherwise
   * it throws instead of returning a partial binding.
   */
  @NonNull
  public static ActivityRegisterNewStudentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The success path returns from inside this block, so control reaches the code after it only
    // through a break from a failed lookup.
    missingId: {
      // Lookups run in the alphabetical order of the field names, not in layout order, so the
      // error names the first missing id in that order; if basic_icon and password were both
      // missing, basic_icon is the one reported.
      id = R.id.basic_arrow;
      // findChildViewById searches the children of rootView, not rootView itself, and its generic
      // result is cast to the declared type, so a view of another class with this id throws
      // ClassCastException here instead of the missing-id error.
      ImageView basicArrow = ViewBindings.findChildViewById(rootView, id);
      if (basicArrow == null) {
        break missingId;
      }

      id = R.id.basic_icon;
      FrameLayout basicIcon = ViewBindings.findChildViewById(rootView, id);
      if (basicIcon == null) {
        break missingId;
      }

      id = R.id.basic_information_layout;
      ConstraintLayout basicInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (basicInformationLayout == null) {
        break missingId;
      }

      id = R.id.basic_information_top_layout;
      LinearLayout basicInformationTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (basicInformationTopLayout == null) {
        break missingId;
      }

      id = R.id.basic_recycler;
      RecyclerView basicRecycler = ViewBindings.findChildViewById(rootView, id);
      if (basicRecycler == null) {
        break missingId;
      }

      id = R.id.detail_box_a_layout;
      LinearLayout detailBoxALayout = ViewBindings.findChildViewById(rootView, id);
      if (detailBoxALayout == null) {
        break missingId;
      }

      id = R.id.detail_box_b_layout;
      LinearLayout detailBoxBLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailBoxBLayout == null) {
        break missingId;
      }

      id = R.id.editTextLM;
      EditTextLM editTextLM = ViewBindings.findChildViewById(rootView, id);
      if (editTextLM == null) {
        break missingId;
      }

      id = R.id.example_three;
      TextViewIcon exampleThree = ViewBindings.findChildViewById(rootView, id);
      if (exampleThree == null) {
        break missingId;
      }

      id = R.id.example_two;
      TextViewIcon exampleTwo = ViewBindings.findChildViewById(rootView, id);
      if (exampleTwo == null) {
        break missingId;
      }

      id = R.id.guide;
      TextViewLm guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.help_box_b_layout;
      ConstraintLayout helpBoxBLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpBoxBLayout == null) {
        break missingId;
      }

      id = R.id.important_one;
      TextViewIcon importantOne = ViewBindings.findChildViewById(rootView, id);
      if (importantOne == null) {
        break missingId;
      }

      id = R.id.important_one_step_two;
      TextViewIcon importantOneStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (importantOneStepTwo == null) {
        break missingId;
      }

      id = R.id.important_point_title;
      TextViewIcon importantPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (importantPointTitle == null) {
        break missingId;
      }

      id = R.id.important_three;
      TextViewIcon importantThree = ViewBindings.findChildViewById(rootView, id);
      if (importantThree == null) {
        break missingId;
      }

      id = R.id.important_two;
      TextViewIcon importantTwo = ViewBindings.findChildViewById(rootView, id);
      if (importantTwo == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout15;
      LinearLayout linearLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout15 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      ConstraintLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The root is taken directly instead of looked up because the child search never matches the
      // root; if the root is not a ConstraintLayout, this cast throws ClassCastException after all
      // earlier lookups have already succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.optional_arrow;
      ImageView optionalArrow = ViewBindings.findChildViewById(rootView, id);
      if (optionalArrow == null) {
        break missingId;
      }

      id = R.id.optional_detail_top_layout;
      LinearLayout optionalDetailTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionalDetailTopLayout == null) {
        break missingId;
      }

      id = R.id.optional_icon;
      FrameLayout optionalIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionalIcon == null) {
        break missingId;
      }

      id = R.id.password;
      EditTextLabelCustom password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.recycler_optional_detail;
      RecyclerView recyclerOptionalDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOptionalDetail == null) {
        break missingId;
      }

      id = R.id.rep_password;
      EditTextLabelCustom repPassword = ViewBindings.findChildViewById(rootView, id);
      if (repPassword == null) {
        break missingId;
      }

      id = R.id.swiper;
      SwiperLm swiper = ViewBindings.findChildViewById(rootView, id);
      if (swiper == null) {
        break missingId;
      }

      id = R.id.textViewLm2;
      TextViewLm textViewLm2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLm2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is only handed on to the nested binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown inside CustomToolbarBinding.bind propagates straight out of this
      // method and never reaches the missing-id message below.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      id = R.id.user_name;
      EditTextLabelCustom userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as main, so both fields refer
      // to the same view.
      return new ActivityRegisterNewStudentBinding((ConstraintLayout) rootView, basicArrow,
          basicIcon, basicInformationLayout, basicInformationTopLayout, basicRecycler,
          detailBoxALayout, detailBoxBLayout, editTextLM, exampleThree, exampleTwo, guide,
          helpBoxBLayout, importantOne, importantOneStepTwo, importantPointTitle, importantThree,
          importantTwo, linearLayout1, linearLayout15, linearLayout2, main, optionalArrow,
          optionalDetailTopLayout, optionalIcon, password, recyclerOptionalDetail, repPassword,
          swiper, textViewLm2, binding_toolbar, userName);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the full package:type/entry name, such as one ending in id/user_name when only
    // user_name is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
