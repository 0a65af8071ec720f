/*
 * Holds typed references to the views of the purchase-product layout so that callers reach them
 * through fields instead of repeated lookups. An instance comes either from one of the two inflate
 * methods or from passing an already inflated tree to bind, and both inflate paths end in bind.
 * bind resolves each view by its resource id in a fixed order and builds the object only when
 * every lookup succeeds; otherwise it throws, naming the first id it could not find. The root of
 * the tree must be a NestedScrollView, which getRoot returns and which is also exposed as
 * scrollView. Every reference is final, so the binding keeps pointing at the views it was built
 * with.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Implementing ViewBinding lets code that holds only the interface ask for the root view without
 * knowing this layout's fields.
 */
public final class FragmentPurchaseProductBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind passes the same object to the scrollView parameter, so the two
   * fields always hold one NestedScrollView instance.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public field here, it is set once in the constructor, never reassigned, and
   * non-null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ImageView backToWebsite;

  @NonNull
  public final TextViewLm currentServiceDescription;

  /**
   * Each ButtonLm ending in AddToInvoice shares a prefix with a Spinner: exam, host, plan,
   * register, sms and training, plus siteAddToInvoice with sitesSpinner.
   * onlineTrainingAddToInvoice has no matching spinner in this binding.
   */
  @NonNull
  public final ButtonLm examAddToInvoice;

  @NonNull
  public final Spinner examSpinner;

  /**
   * extraProductLayout, onlineTrainingLayout, selectSiteLayout and planLayout are containers.
   * Exposing a container as well as its children lets a caller change a whole section, for example
   * its visibility, through one view.
   */
  @NonNull
  public final LinearLayout extraProductLayout;

  @NonNull
  public final ButtonLm hostAddToInvoice;

  @NonNull
  public final Spinner hostSpinner;

  @NonNull
  public final ButtonLm onlineTrainingAddToInvoice;

  @NonNull
  public final LinearLayout onlineTrainingLayout;

  @NonNull
  public final ButtonLm planAddToInvoice;

  /**
   * Duration, exam, host, price, register and sms each come as four plan fields: a LinearLayout, a
   * FrameLayout ending in Top, and two TextViewLm ending in Text and Value. Each is resolved
   * separately, so any one of them can be updated without walking the tree.
   */
  @NonNull
  public final LinearLayout planDurationLayout;

  @NonNull
  public final TextViewLm planDurationText;

  @NonNull
  public final FrameLayout planDurationTop;

  @NonNull
  public final TextViewLm planDurationValue;

  @NonNull
  public final LinearLayout planExamLayout;

  @NonNull
  public final TextViewLm planExamText;

  @NonNull
  public final FrameLayout planExamTop;

  @NonNull
  public final TextViewLm planExamValue;

  @NonNull
  public final LinearLayout planHostLayout;

  @NonNull
  public final TextViewLm planHostText;

  @NonNull
  public final FrameLayout planHostTop;

  @NonNull
  public final TextViewLm planHostValue;

  @NonNull
  public final LinearLayout planLayout;

  @NonNull
  public final LinearLayout planPriceLayout;

  @NonNull
  public final TextViewLm planPriceText;

  @NonNull
  public final FrameLayout planPriceTop;

  @NonNull
  public final TextViewLm planPriceValue;

  @NonNull
  public final LinearLayout planRegisterLayout;

  @NonNull
  public final TextViewLm planRegisterText;

  @NonNull
  public final FrameLayout planRegisterTop;

  @NonNull
  public final TextViewLm planRegisterValue;

  @NonNull
  public final LinearLayout planSmsLayout;

  @NonNull
  public final TextViewLm planSmsText;

  @NonNull
  public final FrameLayout planSmsTop;

  @NonNull
  public final TextViewLm planSmsValue;

  @NonNull
  public final Spinner planSpinner;

  @NonNull
  public final ButtonLm registerAddToInvoice;

  @NonNull
  public final Spinner registerSpinner;

  /**
   * Not found by id. bind fills it by casting the root, so it is the same instance that getRoot
   * returns.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ButtonLm selectCurrentService;

  @NonNull
  public final ButtonLm selectDomain;

  @NonNull
  public final LinearLayout selectSiteLayout;

  /**
   * The three service spinners have no AddToInvoice button of their own here. The nearby
   * selectCurrentService and selectDomain buttons are not paired with any spinner.
   */
  @NonNull
  public final Spinner serviceDurationSpinner;

  @NonNull
  public final Spinner serviceTypeSpinner;

  @NonNull
  public final Spinner serviceUserCountSpinner;

  @NonNull
  public final ButtonLm siteAddToInvoice;

  @NonNull
  public final Spinner sitesSpinner;

  @NonNull
  public final ButtonLm smsAddToInvoice;

  @NonNull
  public final Spinner smsSpinner;

  @NonNull
  public final ButtonLm trainingAddToInvoice;

  @NonNull
  public final Spinner trainingSpinner;

  /**
   * websiteSpinner is separate from sitesSpinner, and no button in this class shares its prefix.
   */
  @NonNull
  public final Spinner websiteSpinner;

  /**
   * Private, so the only caller is bind, which checks every argument for null before calling.
   * Arguments are stored unchanged, one per field.
   */
  private FragmentPurchaseProductBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView backToWebsite, @NonNull TextViewLm currentServiceDescription,
      @NonNull ButtonLm examAddToInvoice, @NonNull Spinner examSpinner,
      @NonNull LinearLayout extraProductLayout, @NonNull ButtonLm hostAddToInvoice,
      @NonNull Spinner hostSpinner, @NonNull ButtonLm onlineTrainingAddToInvoice,
      @NonNull LinearLayout onlineTrainingLayout, @NonNull ButtonLm planAddToInvoice,
      @NonNull LinearLayout planDurationLayout, @NonNull TextViewLm planDurationText,
      @NonNull FrameLayout planDurationTop, @NonNull TextViewLm planDurationValue,
      @NonNull LinearLayout planExamLayout, @NonNull TextViewLm planExamText,
      @NonNull FrameLayout planExamTop, @NonNull TextViewLm planExamValue,
      @NonNull LinearLayout planHostLayout, @NonNull TextViewLm planHostText,
      @NonNull FrameLayout planHostTop, @NonNull TextViewLm planHostValue,
      @NonNull LinearLayout planLayout, @NonNull LinearLayout planPriceLayout,
      @NonNull TextViewLm planPriceText, @NonNull FrameLayout planPriceTop,
      @NonNull TextViewLm planPriceValue, @NonNull LinearLayout planRegisterLayout,
      @NonNull TextViewLm planRegisterText, @NonNull FrameLayout planRegisterTop,
      @NonNull TextViewLm planRegisterValue, @NonNull LinearLayout planSmsLayout,
      @NonNull TextViewLm planSmsText, @NonNull FrameLayout planSmsTop,
      @NonNull TextViewLm planSmsValue, @NonNull Spinner planSpinner,
      @NonNull ButtonLm registerAddToInvoice, @NonNull Spinner registerSpinner,
      @NonNull NestedScrollView scrollView, @NonNull ButtonLm selectCurrentService,
      @NonNull ButtonLm selectDomain, @NonNull LinearLayout selectSiteLayout,
      @NonNull Spinner serviceDurationSpinner, @NonNull Spinner serviceTypeSpinner,
      @NonNull Spinner serviceUserCountSpinner, @NonNull ButtonLm siteAddToInvoice,
      @NonNull Spinner sitesSpinner, @NonNull ButtonLm smsAddToInvoice, @NonNull Spinner smsSpinner,
      @NonNull ButtonLm trainingAddToInvoice, @NonNull Spinner trainingSpinner,
      @NonNull Spinner websiteSpinner) {
    this.rootView = rootView;
    this.backToWebsite = backToWebsite;
    this.currentServiceDescription = currentServiceDescription;
    this.examAddToInvoice = examAddToInvoice;
    this.examSpinner = examSpinner;
    this.extraProductLayout = extraProductLayout;
    this.hostAddToInvoice = hostAddToInvoice;
    this.hostSpinner = hostSpinner;
    this.onlineTrainingAddToInvoice = onlineTrainingAddToInvoice;
    this.onlineTrainingLayout = onlineTrainingLayout;
    this.planAddToInvoice = planAddToInvoice;
    this.planDurationLayout = planDurationLayout;
    this.planDurationText = planDurationText;
    this.planDurationTop = planDurationTop;
    this.planDurationValue = planDurationValue;
    this.planExamLayout = planExamLayout;
    this.planExamText = planExamText;
    this.planExamTop = planExamTop;
    this.planExamValue = planExamValue;
    this.planHostLayout = planHostLayout;
    this.planHostText = planHostText;
    this.planHostTop = planHostTop;
    this.planHostValue = planHostValue;
    this.planLayout = planLayout;
    this.planPriceLayout = planPriceLayout;
    this.planPriceText = planPriceText;
    this.planPriceTop = planPriceTop;
    this.planPriceValue = planPriceValue;
    this.planRegisterLayout = planRegisterLayout;
    this.planRegisterText = planRegisterText;
    this.planRegisterTop = planRegisterTop;
    this.planRegisterValue = planRegisterValue;
    this.planSmsLayout = planSmsLayout;
    this.planSmsText = planSmsText;
    this.planSmsTop = planSmsTop;
    this.planSmsValue = planSmsValue;
    this.planSpinner = planSpinner;
    this.registerAddToInvoice = registerAddToInvoice;
    this.registerSpinner = registerSpinner;
    // bind passes rootView here as well, so scrollView and rootView never diverge.
    this.scrollView = scrollView;
    this.selectCurrentService = selectCurrentService;
    this.selectDomain = selectDomain;
    this.selectSiteLayout = selectSiteLayout;
    this.serviceDurationSpinner = serviceDurationSpinner;
    this.serviceTypeSpinner = serviceTypeSpinner;
    this.serviceUserCountSpinner = serviceUserCountSpinner;
    this.siteAddToInvoice = siteAddToInvoice;
    this.sitesSpinner = sitesSpinner;
    this.smsAddToInvoice = smsAddToInvoice;
    this.smsSpinner = smsSpinner;
    this.trainingAddToInvoice = trainingAddToInvoice;
    this.trainingSpinner = trainingSpinner;
    this.websiteSpinner = websiteSpinner;
  }

  /**
   * Satisfies ViewBinding by returning the stored root without any lookup, so repeated calls are
   * cheap and return the same object.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a container and is attached to
   * nothing. The caller must place getRoot() in a hierarchy itself, for example by returning it
   * from a Fragment's onCreateView.
   */
  @NonNull
  public static FragmentPurchaseProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, addView is called on null and throws NullPointerException.
   */
  @NonNull
  public static FragmentPurchaseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false still lets LayoutInflater build layout params from a non-null
    // parent. It also makes inflate return the layout's own root rather than parent, which bind
    // needs as its starting point. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_purchase_product, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, keeping the layout params assigned during
      // inflation.
      parent.addView(root);
    }
    // Lookups run on the tree just inflated, so a missing id at this point means the layout
    // resource and this class disagree.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a NestedScrollView, not only one inflated above, such as the
   * view a Fragment receives in onViewCreated. A root of another type throws ClassCastException
   * once the cast below is reached.
   */
  @NonNull
  public static FragmentPurchaseProductBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed, which the code after the block turns into a readable name.
    int id;
    // Labeled block used as one exit for every failure. Each null check breaks out of it, skipping
    // the constructor call, so the throw is written once instead of after each lookup.
    missingId: {
      // Lookups follow the alphabetical order of the id names, not the order of views on screen,
      // and the first null ends the scan. For example, if both exam_spinner and host_spinner are
      // absent, only exam_spinner is reported.
      id = R.id.back_to_website;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns the match typed as the variable it is assigned to. A view with this id
      // but of another class throws ClassCastException at the assignment instead of reaching the
      // null check.
      ImageView backToWebsite = ViewBindings.findChildViewById(rootView, id);
      if (backToWebsite == null) {
        break missingId;
      }

      id = R.id.current_service_description;
      TextViewLm currentServiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (currentServiceDescription == null) {
        break missingId;
      }

      id = R.id.exam_add_to_invoice;
      ButtonLm examAddToInvoice = ViewBindings.findChildViewById(rootView, id);
      if (examAddToInvoice == null) {
        break missingId;
      }

      id = R.id.exam_spinner;
      Spinner examSpinner = ViewBindings.findChildViewById(rootView, id);
      if (examSpinner == null) {
        break missingId;
      }

      id = R.id.extra_product_layout;
      LinearLayout extraProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraProductLayout == null) {
        break missingId;
      }

      id = R.id.host_add_to_invoice;
      ButtonLm hostAddToInvoice = ViewBindings.findChildViewById(rootView, id);
      if (hostAddToInvoice == null) {
        break missingId;
      }

      id = R.id.host_spinner;
      Spinner hostSpinner = ViewBindings.findChildViewById(rootView, id);
      if (hostSpinner == null) {
        break missingId;
      }

      id = R.id.online_training_add_to_invoice;
      ButtonLm onlineTrainingAddToInvoice = ViewBindings.findChildViewById(rootView, id);
      if (onlineTrainingAddToInvoice == null) {
        break missingId;
      }

      id = R.id.online_training_layout;
      LinearLayout onlineTrainingLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlineTrainingLayout == null) {
        break missingId;
      }

      // From here the plan views are resolved in id order. That is the button, then the layout,
      // text, top and value of duration, exam and host, then plan_layout, then the same four for
      // price, register and sms, then plan_spinner.
      id = R.id.plan_add_to_invoice;
      ButtonLm planAddToInvoice = ViewBindings.findChildViewById(rootView, id);
      if (planAddToInvoice == null) {
        break missingId;
      }

      id = R.id.plan_duration_layout;
      LinearLayout planDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (planDurationLayout == null) {
        break missingId;
      }

      id = R.id.plan_duration_text;
      TextViewLm planDurationText = ViewBindings.findChildViewById(rootView, id);
      if (planDurationText == null) {
        break missingId;
      }

      id = R.id.plan_duration_top;
      FrameLayout planDurationTop = ViewBindings.findChildViewById(rootView, id);
      if (planDurationTop == null) {
        break missingId;
      }

      id = R.id.plan_duration_value;
      TextViewLm planDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (planDurationValue == null) {
        break missingId;
      }

      id = R.id.plan_exam_layout;
      LinearLayout planExamLayout = ViewBindings.findChildViewById(rootView, id);
      if (planExamLayout == null) {
        break missingId;
      }

      id = R.id.plan_exam_text;
      TextViewLm planExamText = ViewBindings.findChildViewById(rootView, id);
      if (planExamText == null) {
        break missingId;
      }

      id = R.id.plan_exam_top;
      FrameLayout planExamTop = ViewBindings.findChildViewById(rootView, id);
      if (planExamTop == null) {
        break missingId;
      }

      id = R.id.plan_exam_value;
      TextViewLm planExamValue = ViewBindings.findChildViewById(rootView, id);
      if (planExamValue == null) {
        break missingId;
      }

      id = R.id.plan_host_layout;
      LinearLayout planHostLayout = ViewBindings.findChildViewById(rootView, id);
      if (planHostLayout == null) {
        break missingId;
      }

      id = R.id.plan_host_text;
      TextViewLm planHostText = ViewBindings.findChildViewById(rootView, id);
      if (planHostText == null) {
        break missingId;
      }

      id = R.id.plan_host_top;
      FrameLayout planHostTop = ViewBindings.findChildViewById(rootView, id);
      if (planHostTop == null) {
        break missingId;
      }

      id = R.id.plan_host_value;
      TextViewLm planHostValue = ViewBindings.findChildViewById(rootView, id);
      if (planHostValue == null) {
        break missingId;
      }

      // Only existence somewhere under the root is checked. Whether the plan rows actually sit
      // inside this layout is not verified here.
      id = R.id.plan_layout;
      LinearLayout planLayout = ViewBindings.findChildViewById(rootView, id);
      if (planLayout == null) {
        break missingId;
      }

      id = R.id.plan_price_layout;
      LinearLayout planPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (planPriceLayout == null) {
        break missingId;
      }

      id = R.id.plan_price_text;
      TextViewLm planPriceText = ViewBindings.findChildViewById(rootView, id);
      if (planPriceText == null) {
        break missingId;
      }

      id = R.id.plan_price_top;
      FrameLayout planPriceTop = ViewBindings.findChildViewById(rootView, id);
      if (planPriceTop == null) {
        break missingId;
      }

      id = R.id.plan_price_value;
      TextViewLm planPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (planPriceValue == null) {
        break missingId;
      }

      id = R.id.plan_register_layout;
      LinearLayout planRegisterLayout = ViewBindings.findChildViewById(rootView, id);
      if (planRegisterLayout == null) {
        break missingId;
      }

      id = R.id.plan_register_text;
      TextViewLm planRegisterText = ViewBindings.findChildViewById(rootView, id);
      if (planRegisterText == null) {
        break missingId;
      }

      id = R.id.plan_register_top;
      FrameLayout planRegisterTop = ViewBindings.findChildViewById(rootView, id);
      if (planRegisterTop == null) {
        break missingId;
      }

      id = R.id.plan_register_value;
      TextViewLm planRegisterValue = ViewBindings.findChildViewById(rootView, id);
      if (planRegisterValue == null) {
        break missingId;
      }

      id = R.id.plan_sms_layout;
      LinearLayout planSmsLayout = ViewBindings.findChildViewById(rootView, id);
      if (planSmsLayout == null) {
        break missingId;
      }

      id = R.id.plan_sms_text;
      TextViewLm planSmsText = ViewBindings.findChildViewById(rootView, id);
      if (planSmsText == null) {
        break missingId;
      }

      id = R.id.plan_sms_top;
      FrameLayout planSmsTop = ViewBindings.findChildViewById(rootView, id);
      if (planSmsTop == null) {
        break missingId;
      }

      id = R.id.plan_sms_value;
      TextViewLm planSmsValue = ViewBindings.findChildViewById(rootView, id);
      if (planSmsValue == null) {
        break missingId;
      }

      id = R.id.plan_spinner;
      Spinner planSpinner = ViewBindings.findChildViewById(rootView, id);
      if (planSpinner == null) {
        break missingId;
      }

      id = R.id.register_add_to_invoice;
      ButtonLm registerAddToInvoice = ViewBindings.findChildViewById(rootView, id);
      if (registerAddToInvoice == null) {
        break missingId;
      }

      id = R.id.register_spinner;
      Spinner registerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (registerSpinner == null) {
        break missingId;
      }

      // Not looked up: the root itself is the scroll view, so rootView is cast. This runs after
      // the register_spinner check, so a root of another type that also lacks an earlier id fails
      // with the missing-id message rather than ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.select_current_service;
      ButtonLm selectCurrentService = ViewBindings.findChildViewById(rootView, id);
      if (selectCurrentService == null) {
        break missingId;
      }

      id = R.id.select_domain;
      ButtonLm selectDomain = ViewBindings.findChildViewById(rootView, id);
      if (selectDomain == null) {
        break missingId;
      }

      id = R.id.select_site_layout;
      LinearLayout selectSiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectSiteLayout == null) {
        break missingId;
      }

      id = R.id.service_duration_spinner;
      Spinner serviceDurationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (serviceDurationSpinner == null) {
        break missingId;
      }

      id = R.id.service_type_spinner;
      Spinner serviceTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeSpinner == null) {
        break missingId;
      }

      id = R.id.service_user_count_spinner;
      Spinner serviceUserCountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (serviceUserCountSpinner == null) {
        break missingId;
      }

      id = R.id.site_add_to_invoice;
      ButtonLm siteAddToInvoice = ViewBindings.findChildViewById(rootView, id);
      if (siteAddToInvoice == null) {
        break missingId;
      }

      id = R.id.sites_spinner;
      Spinner sitesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sitesSpinner == null) {
        break missingId;
      }

      id = R.id.sms_add_to_invoice;
      ButtonLm smsAddToInvoice = ViewBindings.findChildViewById(rootView, id);
      if (smsAddToInvoice == null) {
        break missingId;
      }

      id = R.id.sms_spinner;
      Spinner smsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (smsSpinner == null) {
        break missingId;
      }

      id = R.id.training_add_to_invoice;
      ButtonLm trainingAddToInvoice = ViewBindings.findChildViewById(rootView, id);
      if (trainingAddToInvoice == null) {
        break missingId;
      }

      id = R.id.training_spinner;
      Spinner trainingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (trainingSpinner == null) {
        break missingId;
      }

      id = R.id.website_spinner;
      Spinner websiteSpinner = ViewBindings.findChildViewById(rootView, id);
      if (websiteSpinner == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again here, so the rootView and
      // scrollView arguments are one and the same object.
      return new FragmentPurchaseProductBinding((NestedScrollView) rootView, backToWebsite,
          currentServiceDescription, examAddToInvoice, examSpinner, extraProductLayout,
          hostAddToInvoice, hostSpinner, onlineTrainingAddToInvoice, onlineTrainingLayout,
          planAddToInvoice, planDurationLayout, planDurationText, planDurationTop, planDurationValue,
          planExamLayout, planExamText, planExamTop, planExamValue, planHostLayout, planHostText,
          planHostTop, planHostValue, planLayout, planPriceLayout, planPriceText, planPriceTop,
          planPriceValue, planRegisterLayout, planRegisterText, planRegisterTop, planRegisterValue,
          planSmsLayout, planSmsText, planSmsTop, planSmsValue, planSpinner, registerAddToInvoice,
          registerSpinner, scrollView, selectCurrentService, selectDomain, selectSiteLayout,
          serviceDurationSpinner, serviceTypeSpinner, serviceUserCountSpinner, siteAddToInvoice,
          sitesSpinner, smsAddToInvoice, smsSpinner, trainingAddToInvoice, trainingSpinner,
          websiteSpinner);
    }
    // Reached only through a break, so id is the one that failed. getResourceName turns it into
    // the package:type/entry form so the message shows the layout id's name instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means no caller ever receives a partly
    // filled binding. Callers of either inflate method get the same exception, since both go
    // through bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
