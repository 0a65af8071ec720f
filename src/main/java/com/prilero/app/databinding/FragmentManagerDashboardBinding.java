/*
 * Holds typed, final references to the views of the manager dashboard layout, so screen code reads
 * fields instead of searching the view tree each time. Callers can inflate, which inflates
 * R.layout.fragment_manager_dashboard, may add it to a parent, and passes it on. They can also
 * call bind on a view tree they already have. bind looks up every required id under the root in
 * one fixed order and stops at the first absent one with a NullPointerException naming it.
 * Otherwise it casts the root and hands everything to the private constructor, wrapping the
 * toolbar in its own CustomToolbarBinding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.AnnouncePopupViewCustom;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.ReorderableLinearLayout;
import com.prilero.app.lib.customView.SegmentBarCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.customView.chart.SemiPieChartCustom;

/**
 * Instances come only from bind, because the constructor is private, so every instance has passed
 * all of bind's lookups. No field is ever null, and none is reassigned after construction. While
 * an instance is referenced, it keeps the whole view tree it points into reachable.
 */
public final class FragmentManagerDashboardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the view bind received, cast to
   * ConstraintLayout, so a layout whose outermost element is another type fails that cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.announce_view, the first id bind checks, so if it is absent the error names it
   * even when later ids are missing too. The field's type is the target of an unchecked cast in
   * bind: the layout must place this class or a subclass at that id, or bind throws
   * ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final AnnouncePopupViewCustom announceView;

  /**
   * Declared as the platform ImageView, so any ImageView subclass the layout places under
   * announcement_icon satisfies the binding; code needing a subclass API has to cast.
   */
  @NonNull
  public final ImageView announcementIcon;

  /**
   * The icon, this badge and announcementIconLayout are separate lookups from the root. bind does
   * not check that the badge or icon sits inside the frame, only that each id exists somewhere
   * below the root.
   */
  @NonNull
  public final TextViewLm announcementIconBadge;

  @NonNull
  public final FrameLayout announcementIconLayout;

  /**
   * These four checkReceived fields are looked up one after another in bind, from
   * check_received_count through check_received_total, so if more than one is absent the error
   * names the earliest of them in that order.
   */
  @NonNull
  public final TextViewLm checkReceivedCount;

  @NonNull
  public final LinearLayout checkReceivedLayout;

  @NonNull
  public final TextViewLm checkReceivedTitle;

  @NonNull
  public final TextViewLm checkReceivedTotal;

  /**
   * Same four-part shape as the checkReceived group and the paidCheck group further down: a
   * LinearLayout container plus TextViewLm count, title and total fields, each bound by its own
   * id.
   */
  @NonNull
  public final TextViewLm deferredInstallmentsCount;

  @NonNull
  public final LinearLayout deferredInstallmentsLayout;

  @NonNull
  public final TextViewLm deferredInstallmentsTitle;

  @NonNull
  public final TextViewLm deferredInstallmentsTotal;

  /**
   * examInf and regInf are both LottieAnimationView; bind only stores the references and neither
   * starts, configures nor stops any animation on them.
   */
  @NonNull
  public final LottieAnimationView examInf;

  /**
   * Typed as ConstraintLayout, so constraint APIs are available without casting; it is unrelated
   * to the separate tabLayout field further down, which is bound to tab_layout.
   */
  @NonNull
  public final ConstraintLayout examTabLayout;

  @NonNull
  public final LinearLayout financialWarningsLayout;

  /**
   * The only field of type ButtonLm; every other insAccount field is either a layout container or
   * a TextViewLm.
   */
  @NonNull
  public final ButtonLm insAccountAllWebsite;

  @NonNull
  public final ConstraintLayout insAccountExamInfLayout;

  @NonNull
  public final LinearLayout insAccountExamLayout;

  @NonNull
  public final LinearLayout insAccountExamValueLayout;

  @NonNull
  public final TextViewLm insAccountExtraExam;

  @NonNull
  public final TextViewLm insAccountExtraReg;

  @NonNull
  public final TextViewLm insAccountExtraSms;

  /**
   * Belongs with insAccountTitleHost, insAccountTotalHost and insAccountRemainedHost declared
   * below. Within the insAccount prefix the fields sort by name, so related views are not adjacent
   * in this class.
   */
  @NonNull
  public final LinearLayout insAccountHostLayout;

  /**
   * The insExpiration fields (date, days, layout, text, title) mirror the siteExpiration fields
   * below with the same types in the same order. The title in each group is a FrameLayout, not a
   * text view.
   */
  @NonNull
  public final TextViewLm insAccountInsExpirationDate;

  @NonNull
  public final TextViewLm insAccountInsExpirationDays;

  @NonNull
  public final LinearLayout insAccountInsExpirationLayout;

  @NonNull
  public final TextViewLm insAccountInsExpirationText;

  @NonNull
  public final FrameLayout insAccountInsExpirationTitle;

  @NonNull
  public final LinearLayout insAccountLayout;

  /**
   * Plan, extra and title fields come in Exam, Reg and Sms variants, all TextViewLm. Because they
   * share a type, mixing two of them up in the constructor call would still compile.
   */
  @NonNull
  public final TextViewLm insAccountPlanExam;

  @NonNull
  public final TextViewLm insAccountPlanReg;

  @NonNull
  public final TextViewLm insAccountPlanSms;

  @NonNull
  public final ConstraintLayout insAccountRegInfLayout;

  @NonNull
  public final LinearLayout insAccountRegValueLayout;

  @NonNull
  public final LinearLayout insAccountRegisterLayout;

  @NonNull
  public final TextViewLm insAccountRemainedHost;

  @NonNull
  public final TextViewLm insAccountSiteExpirationDate;

  @NonNull
  public final TextViewLm insAccountSiteExpirationDays;

  @NonNull
  public final LinearLayout insAccountSiteExpirationLayout;

  @NonNull
  public final TextViewLm insAccountSiteExpirationText;

  @NonNull
  public final FrameLayout insAccountSiteExpirationTitle;

  @NonNull
  public final LinearLayout insAccountSmsLayout;

  /**
   * There are four Title fields (Exam, Host, Reg, Sms), but plan and extra fields exist only for
   * Exam, Reg and Sms. The Host title instead pairs with insAccountTotalHost and
   * insAccountRemainedHost.
   */
  @NonNull
  public final TextViewLm insAccountTitleExam;

  @NonNull
  public final TextViewLm insAccountTitleHost;

  @NonNull
  public final TextViewLm insAccountTitleReg;

  @NonNull
  public final TextViewLm insAccountTitleSms;

  @NonNull
  public final TextViewLm insAccountTotalHost;

  @NonNull
  public final TextViewLm insAccountWebsiteAddress;

  @NonNull
  public final ConstraintLayout insNameBack;

  /**
   * Declared as LinearLayout despite the Btn suffix, so the binding exposes no button API; click
   * handling goes through the View methods it inherits.
   */
  @NonNull
  public final LinearLayout prileroStoreBtn;

  @NonNull
  public final LinearLayout prileroStoreLayout;

  /**
   * The last3term fields form two parallel blocks, receives and registers, each with a
   * LinearLayout, SegmentBarCustom bars and three term labels. Receives has two bars (normal and
   * online price), while registers has four (normal and online, each by count and by price).
   */
  @NonNull
  public final LinearLayout last3termLayout;

  @NonNull
  public final LinearLayout last3termReceivesLayout;

  /**
   * bind only stores the SegmentBarCustom references; it sets no segments or values on them.
   */
  @NonNull
  public final SegmentBarCustom last3termReceivesNormalPrice;

  @NonNull
  public final SegmentBarCustom last3termReceivesOnlinePrice;

  /**
   * Term1 to Term3 are three separate fields rather than an array, so code that loops over terms
   * has to list them itself. The registers block below has its own matching trio.
   */
  @NonNull
  public final TextViewLm last3termReceivesTerm1;

  @NonNull
  public final TextViewLm last3termReceivesTerm2;

  @NonNull
  public final TextViewLm last3termReceivesTerm3;

  @NonNull
  public final LinearLayout last3termRegistersLayout;

  @NonNull
  public final SegmentBarCustom last3termRegistersNormalCount;

  @NonNull
  public final SegmentBarCustom last3termRegistersNormalPrice;

  @NonNull
  public final SegmentBarCustom last3termRegistersOnlineCount;

  @NonNull
  public final SegmentBarCustom last3termRegistersOnlinePrice;

  @NonNull
  public final TextViewLm last3termRegistersTerm1;

  @NonNull
  public final TextViewLm last3termRegistersTerm2;

  @NonNull
  public final TextViewLm last3termRegistersTerm3;

  /**
   * The managerAlertTickets and managerAlertWebsite fields form two alert blocks of like shape: a
   * ConstraintLayout, a FrameLayout polygon and TextViewLm counters. Only the tickets block also
   * has a LinearLayout text container, managerAlertTicketsTextLy.
   */
  @NonNull
  public final TextViewLm managerAlertTicketsAnswered;

  @NonNull
  public final ConstraintLayout managerAlertTicketsLayout;

  @NonNull
  public final FrameLayout managerAlertTicketsPolygon;

  @NonNull
  public final LinearLayout managerAlertTicketsTextLy;

  @NonNull
  public final TextViewLm managerAlertTicketsWaitingResponse;

  @NonNull
  public final TextViewLm managerAlertWebsiteConsultation;

  @NonNull
  public final TextViewLm managerAlertWebsiteHiring;

  @NonNull
  public final ConstraintLayout managerAlertWebsiteLayout;

  @NonNull
  public final FrameLayout managerAlertWebsitePolygon;

  @NonNull
  public final TextViewLm managerAlertWebsiteUnverifiedComments;

  /**
   * Each managerDashAlert item pairs a LinearLayout with a TextViewLm badge: documents,
   * imageUsers, settle and store. managerDashAlertItemsLayout is the one container without a
   * badge.
   */
  @NonNull
  public final TextViewLm managerDashAlertDocumentsBadge;

  @NonNull
  public final LinearLayout managerDashAlertDocumentsLayout;

  @NonNull
  public final TextViewLm managerDashAlertImageUsersBadge;

  @NonNull
  public final LinearLayout managerDashAlertImageUsersLayout;

  @NonNull
  public final LinearLayout managerDashAlertItemsLayout;

  @NonNull
  public final TextViewLm managerDashAlertSettleBadge;

  @NonNull
  public final LinearLayout managerDashAlertSettleLayout;

  @NonNull
  public final TextViewLm managerDashAlertStoreBadge;

  @NonNull
  public final LinearLayout managerDashAlertStoreLayout;

  /**
   * These section containers are plain LinearLayouts; bind does not touch their visibility or
   * order.
   */
  @NonNull
  public final LinearLayout managerDashOtServiceLayout;

  @NonNull
  public final LinearLayout managerDashSettleStatisticsLayout;

  @NonNull
  public final LinearLayout managerDashStatisticsInsLayout;

  /**
   * Declared as plain View, so any class placed at this id is accepted and the cast in bind cannot
   * fail for it. The matching Text field is a separate TextViewLm lookup, and the same pairing
   * holds for the bank-transfer and cash fields below.
   */
  @NonNull
  public final View managerDashStatisticsPaymentGateway;

  @NonNull
  public final TextViewLm managerDashStatisticsPaymentGatewayText;

  @NonNull
  public final View managerDashStatisticsReceivedBankTransfer;

  @NonNull
  public final TextViewLm managerDashStatisticsReceivedBankTransferText;

  @NonNull
  public final View managerDashStatisticsReceivedCash;

  @NonNull
  public final TextViewLm managerDashStatisticsReceivedCashText;

  @NonNull
  public final LinearLayout managerDashStatisticsReceivedLayout;

  /**
   * Typed as the app's SemiPieChartCustom; bind supplies no chart data, only the reference.
   */
  @NonNull
  public final SemiPieChartCustom managerDashboardChart;

  /**
   * A Material ShapeableImageView; its shape and image come from the layout or later code, not
   * from bind.
   */
  @NonNull
  public final ShapeableImageView managerDashboardInsAvatar;

  @NonNull
  public final ConstraintLayout managerDashboardInsAvatarLayout;

  @NonNull
  public final ConstraintLayout managerDashboardInsLayout;

  @NonNull
  public final ImageView managerDashboardInsPerson;

  /**
   * The app's own ReorderableLinearLayout. The fields of this class hold view references rather
   * than positions, so moving children of this container at runtime does not make any field point
   * at a different view.
   */
  @NonNull
  public final ReorderableLinearLayout managerDashboardLayout;

  /**
   * bind neither saves nor restores this scroll view's position.
   */
  @NonNull
  public final NestedScrollView managerDashboardScrollview;

  /**
   * Same four-part shape as checkReceived: container, count, title and total.
   */
  @NonNull
  public final TextViewLm paidCheckCount;

  @NonNull
  public final LinearLayout paidCheckLayout;

  @NonNull
  public final TextViewLm paidCheckTitle;

  @NonNull
  public final TextViewLm paidCheckTotal;

  @NonNull
  public final TextViewLm realName;

  /**
   * The second Lottie view. Like examInf it is only stored, and this class never stops or releases
   * an animation running on it.
   */
  @NonNull
  public final LottieAnimationView regInf;

  /**
   * The shimmer-prefixed fields are bound exactly like the others; bind treats them no differently
   * and requires each of them to exist.
   */
  @NonNull
  public final FrameLayout shimmerLayout;

  /**
   * One of two ExpandableRecycler fields, with todayExamRecycler; bind attaches nothing to either
   * of them.
   */
  @NonNull
  public final ExpandableRecycler shimmerTodaySessionStatusRecycler;

  @NonNull
  public final TextViewLm shimmerTodaySessionStatusTabHoldingOn;

  @NonNull
  public final TextViewLm shimmerTodaySessionStatusTabOnWaitingHolding;

  @NonNull
  public final TextViewLm shoppingBalance;

  /**
   * The four statisticsIns TextViewLm fields sit alongside statisticsInsSpinner; bind writes no
   * text into any of them.
   */
  @NonNull
  public final TextViewLm statisticsInsLevelDetermine;

  @NonNull
  public final TextViewLm statisticsInsNewStudent;

  @NonNull
  public final TextViewLm statisticsInsPreRegister;

  @NonNull
  public final TextViewLm statisticsInsRegister;

  /**
   * Both Spinner fields are platform Spinners, so any Spinner subclass at these ids passes bind;
   * no adapter or selection listener is set on them here.
   */
  @NonNull
  public final Spinner statisticsInsSpinner;

  @NonNull
  public final Spinner statisticsReceivedSpinner;

  /**
   * A ConstraintLayout, not a tab widget, despite the field name, so its API is that of
   * ConstraintLayout; tabNotConfirmed is a separate TextViewLm lookup.
   */
  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final TextViewLm tabNotConfirmed;

  /**
   * The todayExam block is a LinearLayout, an ExpandableRecycler, two tab TextViewLm fields and a
   * FrameLayout shadow.
   */
  @NonNull
  public final LinearLayout todayExamLayout;

  @NonNull
  public final ExpandableRecycler todayExamRecycler;

  @NonNull
  public final TextViewLm todayExamTabHeld;

  @NonNull
  public final TextViewLm todayExamTabOnWaitingHolding;

  @NonNull
  public final FrameLayout todayExamTabShadow;

  /**
   * Besides this layout, the todaySessionStatus block has only a held tab and a shadow. In this
   * class the session-status recycler and its other two tabs exist only under shimmer-prefixed
   * ids.
   */
  @NonNull
  public final LinearLayout todaySessionStatusLayout;

  @NonNull
  public final TextViewLm todaySessionStatusTabHeld;

  @NonNull
  public final FrameLayout todaySessionStatusTabShadow;

  /**
   * Unlike every other public field, this is a binding rather than a view: bind builds it with
   * CustomToolbarBinding.bind from the view found under R.id.toolbar.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * Private, so bind is the only caller. Arguments are positional, and many share the TextViewLm,
   * LinearLayout or SegmentBarCustom types. Adding or moving a view therefore means editing the
   * field list, this parameter list, the assignments and bind's call in the same order. Swapping
   * two same-typed arguments compiles and quietly puts the wrong view in a field.
   */
  private FragmentManagerDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnnouncePopupViewCustom announceView, @NonNull ImageView announcementIcon,
      @NonNull TextViewLm announcementIconBadge, @NonNull FrameLayout announcementIconLayout,
      @NonNull TextViewLm checkReceivedCount, @NonNull LinearLayout checkReceivedLayout,
      @NonNull TextViewLm checkReceivedTitle, @NonNull TextViewLm checkReceivedTotal,
      @NonNull TextViewLm deferredInstallmentsCount,
      @NonNull LinearLayout deferredInstallmentsLayout,
      @NonNull TextViewLm deferredInstallmentsTitle, @NonNull TextViewLm deferredInstallmentsTotal,
      @NonNull LottieAnimationView examInf, @NonNull ConstraintLayout examTabLayout,
      @NonNull LinearLayout financialWarningsLayout, @NonNull ButtonLm insAccountAllWebsite,
      @NonNull ConstraintLayout insAccountExamInfLayout, @NonNull LinearLayout insAccountExamLayout,
      @NonNull LinearLayout insAccountExamValueLayout, @NonNull TextViewLm insAccountExtraExam,
      @NonNull TextViewLm insAccountExtraReg, @NonNull TextViewLm insAccountExtraSms,
      @NonNull LinearLayout insAccountHostLayout, @NonNull TextViewLm insAccountInsExpirationDate,
      @NonNull TextViewLm insAccountInsExpirationDays,
      @NonNull LinearLayout insAccountInsExpirationLayout,
      @NonNull TextViewLm insAccountInsExpirationText,
      @NonNull FrameLayout insAccountInsExpirationTitle, @NonNull LinearLayout insAccountLayout,
      @NonNull TextViewLm insAccountPlanExam, @NonNull TextViewLm insAccountPlanReg,
      @NonNull TextViewLm insAccountPlanSms, @NonNull ConstraintLayout insAccountRegInfLayout,
      @NonNull LinearLayout insAccountRegValueLayout,
      @NonNull LinearLayout insAccountRegisterLayout,
      @NonNull TextViewLm insAccountRemainedHost,
      @NonNull TextViewLm insAccountSiteExpirationDate,
      @NonNull TextViewLm insAccountSiteExpirationDays,
      @NonNull LinearLayout insAccountSiteExpirationLayout,
      @NonNull TextViewLm insAccountSiteExpirationText,
      @NonNull FrameLayout insAccountSiteExpirationTitle,
      @NonNull LinearLayout insAccountSmsLayout, @NonNull TextViewLm insAccountTitleExam,
      @NonNull TextViewLm insAccountTitleHost, @NonNull TextViewLm insAccountTitleReg,
      @NonNull TextViewLm insAccountTitleSms, @NonNull TextViewLm insAccountTotalHost,
      @NonNull TextViewLm insAccountWebsiteAddress, @NonNull ConstraintLayout insNameBack,
      @NonNull LinearLayout prileroStoreBtn, @NonNull LinearLayout prileroStoreLayout,
      @NonNull LinearLayout last3termLayout, @NonNull LinearLayout last3termReceivesLayout,
      @NonNull SegmentBarCustom last3termReceivesNormalPrice,
      @NonNull SegmentBarCustom last3termReceivesOnlinePrice,
      @NonNull TextViewLm last3termReceivesTerm1, @NonNull TextViewLm last3termReceivesTerm2,
      @NonNull TextViewLm last3termReceivesTerm3, @NonNull LinearLayout last3termRegistersLayout,
      @NonNull SegmentBarCustom last3termRegistersNormalCount,
      @NonNull SegmentBarCustom last3termRegistersNormalPrice,
      @NonNull SegmentBarCustom last3termRegistersOnlineCount,
      @NonNull SegmentBarCustom last3termRegistersOnlinePrice,
      @NonNull TextViewLm last3termRegistersTerm1, @NonNull TextViewLm last3termRegistersTerm2,
      @NonNull TextViewLm last3termRegistersTerm3, @NonNull TextViewLm managerAlertTicketsAnswered,
      @NonNull ConstraintLayout managerAlertTicketsLayout,
      @NonNull FrameLayout managerAlertTicketsPolygon,
      @NonNull LinearLayout managerAlertTicketsTextLy,
      @NonNull TextViewLm managerAlertTicketsWaitingResponse,
      @NonNull TextViewLm managerAlertWebsiteConsultation,
      @NonNull TextViewLm managerAlertWebsiteHiring,
      @NonNull ConstraintLayout managerAlertWebsiteLayout,
      @NonNull FrameLayout managerAlertWebsitePolygon,
      @NonNull TextViewLm managerAlertWebsiteUnverifiedComments,
      @NonNull TextViewLm managerDashAlertDocumentsBadge,
      @NonNull LinearLayout managerDashAlertDocumentsLayout,
      @NonNull TextViewLm managerDashAlertImageUsersBadge,
      @NonNull LinearLayout managerDashAlertImageUsersLayout,
      @NonNull LinearLayout managerDashAlertItemsLayout,
      @NonNull TextViewLm managerDashAlertSettleBadge,
      @NonNull LinearLayout managerDashAlertSettleLayout,
      @NonNull TextViewLm managerDashAlertStoreBadge,
      @NonNull LinearLayout managerDashAlertStoreLayout,
      @NonNull LinearLayout managerDashOtServiceLayout,
      @NonNull LinearLayout managerDashSettleStatisticsLayout,
      @NonNull LinearLayout managerDashStatisticsInsLayout,
      @NonNull View managerDashStatisticsPaymentGateway,
      @NonNull TextViewLm managerDashStatisticsPaymentGatewayText,
      @NonNull View managerDashStatisticsReceivedBankTransfer,
      @NonNull TextViewLm managerDashStatisticsReceivedBankTransferText,
      @NonNull View managerDashStatisticsReceivedCash,
      @NonNull TextViewLm managerDashStatisticsReceivedCashText,
      @NonNull LinearLayout managerDashStatisticsReceivedLayout,
      @NonNull SemiPieChartCustom managerDashboardChart,
      @NonNull ShapeableImageView managerDashboardInsAvatar,
      @NonNull ConstraintLayout managerDashboardInsAvatarLayout,
      @NonNull ConstraintLayout managerDashboardInsLayout,
      @NonNull ImageView managerDashboardInsPerson,
      @NonNull ReorderableLinearLayout managerDashboardLayout,
      @NonNull NestedScrollView managerDashboardScrollview, @NonNull TextViewLm paidCheckCount,
      @NonNull LinearLayout paidCheckLayout, @NonNull TextViewLm paidCheckTitle,
      @NonNull TextViewLm paidCheckTotal, @NonNull TextViewLm realName,
      @NonNull LottieAnimationView regInf, @NonNull FrameLayout shimmerLayout,
      @NonNull ExpandableRecycler shimmerTodaySessionStatusRecycler,
      @NonNull TextViewLm shimmerTodaySessionStatusTabHoldingOn,
      @NonNull TextViewLm shimmerTodaySessionStatusTabOnWaitingHolding,
      @NonNull TextViewLm shoppingBalance, @NonNull TextViewLm statisticsInsLevelDetermine,
      @NonNull TextViewLm statisticsInsNewStudent, @NonNull TextViewLm statisticsInsPreRegister,
      @NonNull TextViewLm statisticsInsRegister, @NonNull Spinner statisticsInsSpinner,
      @NonNull Spinner statisticsReceivedSpinner, @NonNull ConstraintLayout tabLayout,
      @NonNull TextViewLm tabNotConfirmed, @NonNull LinearLayout todayExamLayout,
      @NonNull ExpandableRecycler todayExamRecycler, @NonNull TextViewLm todayExamTabHeld,
      @NonNull TextViewLm todayExamTabOnWaitingHolding, @NonNull FrameLayout todayExamTabShadow,
      @NonNull LinearLayout todaySessionStatusLayout, @NonNull TextViewLm todaySessionStatusTabHeld,
      @NonNull FrameLayout todaySessionStatusTabShadow, @NonNull CustomToolbarBinding toolbar) {
    // No null checks here: every argument has already passed bind's null test, which is what makes
    // the @NonNull on each field hold.
    this.rootView = rootView;
    this.announceView = announceView;
    this.announcementIcon = announcementIcon;
    this.announcementIconBadge = announcementIconBadge;
    this.announcementIconLayout = announcementIconLayout;
    this.checkReceivedCount = checkReceivedCount;
    this.checkReceivedLayout = checkReceivedLayout;
    this.checkReceivedTitle = checkReceivedTitle;
    this.checkReceivedTotal = checkReceivedTotal;
    this.deferredInstallmentsCount = deferredInstallmentsCount;
    this.deferredInstallmentsLayout = deferredInstallmentsLayout;
    this.deferredInstallmentsTitle = deferredInstallmentsTitle;
    this.deferredInstallmentsTotal = deferredInstallmentsTotal;
    this.examInf = examInf;
    this.examTabLayout = examTabLayout;
    this.financialWarningsLayout = financialWarningsLayout;
    this.insAccountAllWebsite = insAccountAllWebsite;
    this.insAccountExamInfLayout = insAccountExamInfLayout;
    this.insAccountExamLayout = insAccountExamLayout;
    this.insAccountExamValueLayout = insAccountExamValueLayout;
    this.insAccountExtraExam = insAccountExtraExam;
    this.insAccountExtraReg = insAccountExtraReg;
    this.insAccountExtraSms = insAccountExtraSms;
    this.insAccountHostLayout = insAccountHostLayout;
    this.insAccountInsExpirationDate = insAccountInsExpirationDate;
    this.insAccountInsExpirationDays = insAccountInsExpirationDays;
    this.insAccountInsExpirationLayout = insAccountInsExpirationLayout;
    this.insAccountInsExpirationText = insAccountInsExpirationText;
    this.insAccountInsExpirationTitle = insAccountInsExpirationTitle;
    this.insAccountLayout = insAccountLayout;
    this.insAccountPlanExam = insAccountPlanExam;
    this.insAccountPlanReg = insAccountPlanReg;
    this.insAccountPlanSms = insAccountPlanSms;
    this.insAccountRegInfLayout = insAccountRegInfLayout;
    this.insAccountRegValueLayout = insAccountRegValueLayout;
    this.insAccountRegisterLayout = insAccountRegisterLayout;
    this.insAccountRemainedHost = insAccountRemainedHost;
    this.insAccountSiteExpirationDate = insAccountSiteExpirationDate;
    this.insAccountSiteExpirationDays = insAccountSiteExpirationDays;
    this.insAccountSiteExpirationLayout = insAccountSiteExpirationLayout;
    this.insAccountSiteExpirationText = insAccountSiteExpirationText;
    this.insAccountSiteExpirationTitle = insAccountSiteExpirationTitle;
    this.insAccountSmsLayout = insAccountSmsLayout;
    this.insAccountTitleExam = insAccountTitleExam;
    this.insAccountTitleHost = insAccountTitleHost;
    this.insAccountTitleReg = insAccountTitleReg;
    this.insAccountTitleSms = insAccountTitleSms;
    this.insAccountTotalHost = insAccountTotalHost;
    this.insAccountWebsiteAddress = insAccountWebsiteAddress;
    this.insNameBack = insNameBack;
    this.prileroStoreBtn = prileroStoreBtn;
    this.prileroStoreLayout = prileroStoreLayout;
    this.last3termLayout = last3termLayout;
    this.last3termReceivesLayout = last3termReceivesLayout;
    this.last3termReceivesNormalPrice = last3termReceivesNormalPrice;
    this.last3termReceivesOnlinePrice = last3termReceivesOnlinePrice;
    this.last3termReceivesTerm1 = last3termReceivesTerm1;
    this.last3termReceivesTerm2 = last3termReceivesTerm2;
    this.last3termReceivesTerm3 = last3termReceivesTerm3;
    this.last3termRegistersLayout = last3termRegistersLayout;
    this.last3termRegistersNormalCount = last3termRegistersNormalCount;
    this.last3termRegistersNormalPrice = last3termRegistersNormalPrice;
    this.last3termRegistersOnlineCount = last3termRegistersOnlineCount;
    this.last3termRegistersOnlinePrice = last3termRegistersOnlinePrice;
    this.last3termRegistersTerm1 = last3termRegistersTerm1;
    this.last3termRegistersTerm2 = last3termRegistersTerm2;
    this.last3termRegistersTerm3 = last3termRegistersTerm3;
    this.managerAlertTicketsAnswered = managerAlertTicketsAnswered;
    this.managerAlertTicketsLayout = managerAlertTicketsLayout;
    this.managerAlertTicketsPolygon = managerAlertTicketsPolygon;
    this.managerAlertTicketsTextLy = managerAlertTicketsTextLy;
    this.managerAlertTicketsWaitingResponse = managerAlertTicketsWaitingResponse;
    this.managerAlertWebsiteConsultation = managerAlertWebsiteConsultation;
    this.managerAlertWebsiteHiring = managerAlertWebsiteHiring;
    this.managerAlertWebsiteLayout = managerAlertWebsiteLayout;
    this.managerAlertWebsitePolygon = managerAlertWebsitePolygon;
    this.managerAlertWebsiteUnverifiedComments = managerAlertWebsiteUnverifiedComments;
    this.managerDashAlertDocumentsBadge = managerDashAlertDocumentsBadge;
    this.managerDashAlertDocumentsLayout = managerDashAlertDocumentsLayout;
    this.managerDashAlertImageUsersBadge = managerDashAlertImageUsersBadge;
    this.managerDashAlertImageUsersLayout = managerDashAlertImageUsersLayout;
    this.managerDashAlertItemsLayout = managerDashAlertItemsLayout;
    this.managerDashAlertSettleBadge = managerDashAlertSettleBadge;
    this.managerDashAlertSettleLayout = managerDashAlertSettleLayout;
    this.managerDashAlertStoreBadge = managerDashAlertStoreBadge;
    this.managerDashAlertStoreLayout = managerDashAlertStoreLayout;
    this.managerDashOtServiceLayout = managerDashOtServiceLayout;
    this.managerDashSettleStatisticsLayout = managerDashSettleStatisticsLayout;
    this.managerDashStatisticsInsLayout = managerDashStatisticsInsLayout;
    this.managerDashStatisticsPaymentGateway = managerDashStatisticsPaymentGateway;
    this.managerDashStatisticsPaymentGatewayText = managerDashStatisticsPaymentGatewayText;
    this.managerDashStatisticsReceivedBankTransfer = managerDashStatisticsReceivedBankTransfer;
    this.managerDashStatisticsReceivedBankTransferText = managerDashStatisticsReceivedBankTransferText;
    this.managerDashStatisticsReceivedCash = managerDashStatisticsReceivedCash;
    this.managerDashStatisticsReceivedCashText = managerDashStatisticsReceivedCashText;
    this.managerDashStatisticsReceivedLayout = managerDashStatisticsReceivedLayout;
    this.managerDashboardChart = managerDashboardChart;
    this.managerDashboardInsAvatar = managerDashboardInsAvatar;
    this.managerDashboardInsAvatarLayout = managerDashboardInsAvatarLayout;
    this.managerDashboardInsLayout = managerDashboardInsLayout;
    this.managerDashboardInsPerson = managerDashboardInsPerson;
    this.managerDashboardLayout = managerDashboardLayout;
    this.managerDashboardScrollview = managerDashboardScrollview;
    this.paidCheckCount = paidCheckCount;
    this.paidCheckLayout = paidCheckLayout;
    this.paidCheckTitle = paidCheckTitle;
    this.paidCheckTotal = paidCheckTotal;
    this.realName = realName;
    this.regInf = regInf;
    this.shimmerLayout = shimmerLayout;
    this.shimmerTodaySessionStatusRecycler = shimmerTodaySessionStatusRecycler;
    this.shimmerTodaySessionStatusTabHoldingOn = shimmerTodaySessionStatusTabHoldingOn;
    this.shimmerTodaySessionStatusTabOnWaitingHolding = shimmerTodaySessionStatusTabOnWaitingHolding;
    this.shoppingBalance = shoppingBalance;
    this.statisticsInsLevelDetermine = statisticsInsLevelDetermine;
    this.statisticsInsNewStudent = statisticsInsNewStudent;
    this.statisticsInsPreRegister = statisticsInsPreRegister;
    this.statisticsInsRegister = statisticsInsRegister;
    this.statisticsInsSpinner = statisticsInsSpinner;
    this.statisticsReceivedSpinner = statisticsReceivedSpinner;
    this.tabLayout = tabLayout;
    this.tabNotConfirmed = tabNotConfirmed;
    this.todayExamLayout = todayExamLayout;
    this.todayExamRecycler = todayExamRecycler;
    this.todayExamTabHeld = todayExamTabHeld;
    this.todayExamTabOnWaitingHolding = todayExamTabOnWaitingHolding;
    this.todayExamTabShadow = todayExamTabShadow;
    this.todaySessionStatusLayout = todaySessionStatusLayout;
    this.todaySessionStatusTabHeld = todaySessionStatusTabHeld;
    this.todaySessionStatusTabShadow = todaySessionStatusTabShadow;
    // Assigned last, matching its place at the end of bind, where it is built only after every
    // plain view lookup has succeeded.
    this.toolbar = toolbar;
  }

  /**
   * The narrower ConstraintLayout return type still satisfies ViewBinding's getRoot, which
   * declares View. Every call returns the same object bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so LayoutInflater ignores the layout_ attributes on the
   * layout's root element, since there is no parent to build layout params from.
   */
  @NonNull
  public static FragmentManagerDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With attachToParent false, the null parent is never dereferenced, so this overload cannot
    // hit the addView failure of the other one.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null. Otherwise parent.addView
   * throws NullPointerException after inflation has already run. When attachToParent is false,
   * parent may be null; when given, it only supplies layout params for the root.
   */
  @NonNull
  public static FragmentManagerDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so LayoutInflater returns the layout's own root rather than
    // parent. bind needs that root, and attaching is done by hand below. Had true been passed with
    // a parent, bind would receive the parent and the root cast would be applied to the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_manager_dashboard, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws, the inflated view stays added to
      // parent.
      parent.addView(root);
    }
    // Both inflate overloads end here, so inflating callers and direct bind callers share the same
    // lookups and the same error.
    return bind(root);
  }

  /**
   * Walks a fixed sequence of ids under rootView and checks each for null in turn. It either
   * returns a fully filled binding or throws; there is never a partial result. rootView must have
   * a ConstraintLayout as its own type and must contain every id below. Each id triggers its own
   * search of the tree, so cost grows with the tree's size.
   */
  @NonNull
  public static FragmentManagerDashboardBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so it survives the break: afterwards it still holds the id
    // whose lookup failed, which the code after the block turns into the error message.
    int id;
    // break missingId jumps to the first statement after this block. The success path returns from
    // inside the block, so code after the block runs only on failure. The label shares its name
    // with the String declared later, which Java allows because labels and local variables are
    // separate namespaces.
    missingId: {
      // Setting id before each lookup keeps the error accurate. For example, if announce_view
      // exists but announcement_icon does not, id is R.id.announcement_icon when the break
      // happens, and that is the name reported.
      id = R.id.announce_view;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns the
      // first match. Its generic result is cast to the variable's declared type at assignment, so
      // a view of the wrong class at this id throws ClassCastException here instead of reaching
      // the missing-id error.
      AnnouncePopupViewCustom announceView = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view below the root carries this id. The break skips every
      // remaining lookup, so any later missing ids go unreported until this one is present.
      if (announceView == null) {
        break missingId;
      }

      id = R.id.announcement_icon;
      ImageView announcementIcon = ViewBindings.findChildViewById(rootView, id);
      if (announcementIcon == null) {
        break missingId;
      }

      id = R.id.announcement_icon_badge;
      TextViewLm announcementIconBadge = ViewBindings.findChildViewById(rootView, id);
      if (announcementIconBadge == null) {
        break missingId;
      }

      id = R.id.announcement_icon_layout;
      FrameLayout announcementIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (announcementIconLayout == null) {
        break missingId;
      }

      // If the layout declares two views with check_received_count, the first one reached in the
      // child-by-child, depth-first search is bound, and this class never sees the other.
      id = R.id.check_received_count;
      TextViewLm checkReceivedCount = ViewBindings.findChildViewById(rootView, id);
      if (checkReceivedCount == null) {
        break missingId;
      }

      id = R.id.check_received_layout;
      LinearLayout checkReceivedLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkReceivedLayout == null) {
        break missingId;
      }

      id = R.id.check_received_title;
      TextViewLm checkReceivedTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkReceivedTitle == null) {
        break missingId;
      }

      id = R.id.check_received_total;
      TextViewLm checkReceivedTotal = ViewBindings.findChildViewById(rootView, id);
      if (checkReceivedTotal == null) {
        break missingId;
      }

      id = R.id.deferred_installments_count;
      TextViewLm deferredInstallmentsCount = ViewBindings.findChildViewById(rootView, id);
      if (deferredInstallmentsCount == null) {
        break missingId;
      }

      id = R.id.deferred_installments_layout;
      LinearLayout deferredInstallmentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (deferredInstallmentsLayout == null) {
        break missingId;
      }

      id = R.id.deferred_installments_title;
      TextViewLm deferredInstallmentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (deferredInstallmentsTitle == null) {
        break missingId;
      }

      id = R.id.deferred_installments_total;
      TextViewLm deferredInstallmentsTotal = ViewBindings.findChildViewById(rootView, id);
      if (deferredInstallmentsTotal == null) {
        break missingId;
      }

      // LottieAnimationView is the cast target. A plain ImageView or other view placed at exam_inf
      // would pass the null check and then fail the cast, since the type comes from the variable,
      // not from the lookup.
      id = R.id.exam_inf;
      LottieAnimationView examInf = ViewBindings.findChildViewById(rootView, id);
      if (examInf == null) {
        break missingId;
      }

      id = R.id.exam_tab_layout;
      ConstraintLayout examTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (examTabLayout == null) {
        break missingId;
      }

      id = R.id.financial_warnings_layout;
      LinearLayout financialWarningsLayout = ViewBindings.findChildViewById(rootView, id);
      if (financialWarningsLayout == null) {
        break missingId;
      }

      // The cast target is the app's ButtonLm. A platform Button under this id would throw
      // ClassCastException during bind even though a view was found.
      id = R.id.ins_account_all_website;
      ButtonLm insAccountAllWebsite = ViewBindings.findChildViewById(rootView, id);
      if (insAccountAllWebsite == null) {
        break missingId;
      }

      id = R.id.ins_account_exam_inf_layout;
      ConstraintLayout insAccountExamInfLayout = ViewBindings.findChildViewById(rootView, id);
      if (insAccountExamInfLayout == null) {
        break missingId;
      }

      id = R.id.ins_account_exam_layout;
      LinearLayout insAccountExamLayout = ViewBindings.findChildViewById(rootView, id);
      if (insAccountExamLayout == null) {
        break missingId;
      }

      id = R.id.ins_account_exam_value_layout;
      LinearLayout insAccountExamValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (insAccountExamValueLayout == null) {
        break missingId;
      }

      id = R.id.ins_account_extra_exam;
      TextViewLm insAccountExtraExam = ViewBindings.findChildViewById(rootView, id);
      if (insAccountExtraExam == null) {
        break missingId;
      }

      id = R.id.ins_account_extra_reg;
      TextViewLm insAccountExtraReg = ViewBindings.findChildViewById(rootView, id);
      if (insAccountExtraReg == null) {
        break missingId;
      }

      id = R.id.ins_account_extra_sms;
      TextViewLm insAccountExtraSms = ViewBindings.findChildViewById(rootView, id);
      if (insAccountExtraSms == null) {
        break missingId;
      }

      id = R.id.ins_account_host_layout;
      LinearLayout insAccountHostLayout = ViewBindings.findChildViewById(rootView, id);
      if (insAccountHostLayout == null) {
        break missingId;
      }

      id = R.id.ins_account_ins_expiration_date;
      TextViewLm insAccountInsExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (insAccountInsExpirationDate == null) {
        break missingId;
      }

      id = R.id.ins_account_ins_expiration_days;
      TextViewLm insAccountInsExpirationDays = ViewBindings.findChildViewById(rootView, id);
      if (insAccountInsExpirationDays == null) {
        break missingId;
      }

      id = R.id.ins_account_ins_expiration_layout;
      LinearLayout insAccountInsExpirationLayout = ViewBindings.findChildViewById(rootView, id);
      if (insAccountInsExpirationLayout == null) {
        break missingId;
      }

      id = R.id.ins_account_ins_expiration_text;
      TextViewLm insAccountInsExpirationText = ViewBindings.findChildViewById(rootView, id);
      if (insAccountInsExpirationText == null) {
        break missingId;
      }

      id = R.id.ins_account_ins_expiration_title;
      FrameLayout insAccountInsExpirationTitle = ViewBindings.findChildViewById(rootView, id);
      if (insAccountInsExpirationTitle == null) {
        break missingId;
      }

      // Lookups follow the field sequence, not the nesting of the layout, so a container may be
      // checked after views it contains. Nesting has no effect on the result, because every search
      // starts from the root.
      id = R.id.ins_account_layout;
      LinearLayout insAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (insAccountLayout == null) {
        break missingId;
      }

      id = R.id.ins_account_plan_exam;
      TextViewLm insAccountPlanExam = ViewBindings.findChildViewById(rootView, id);
      if (insAccountPlanExam == null) {
        break missingId;
      }

      id = R.id.ins_account_plan_reg;
      TextViewLm insAccountPlanReg = ViewBindings.findChildViewById(rootView, id);
      if (insAccountPlanReg == null) {
        break missingId;
      }

      id = R.id.ins_account_plan_sms;
      TextViewLm insAccountPlanSms = ViewBindings.findChildViewById(rootView, id);
      if (insAccountPlanSms == null) {
        break missingId;
      }

      id = R.id.ins_account_reg_inf_layout;
      ConstraintLayout insAccountRegInfLayout = ViewBindings.findChildViewById(rootView, id);
      if (insAccountRegInfLayout == null) {
        break missingId;
      }

      id = R.id.ins_account_reg_value_layout;
      LinearLayout insAccountRegValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (insAccountRegValueLayout == null) {
        break missingId;
      }

      id = R.id.ins_account_register_layout;
      LinearLayout insAccountRegisterLayout = ViewBindings.findChildViewById(rootView, id);
      if (insAccountRegisterLayout == null) {
        break missingId;
      }

      id = R.id.ins_account_remained_host;
      TextViewLm insAccountRemainedHost = ViewBindings.findChildViewById(rootView, id);
      if (insAccountRemainedHost == null) {
        break missingId;
      }

      id = R.id.ins_account_site_expiration_date;
      TextViewLm insAccountSiteExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (insAccountSiteExpirationDate == null) {
        break missingId;
      }

      id = R.id.ins_account_site_expiration_days;
      TextViewLm insAccountSiteExpirationDays = ViewBindings.findChildViewById(rootView, id);
      if (insAccountSiteExpirationDays == null) {
        break missingId;
      }

      id = R.id.ins_account_site_expiration_layout;
      LinearLayout insAccountSiteExpirationLayout = ViewBindings.findChildViewById(rootView, id);
      if (insAccountSiteExpirationLayout == null) {
        break missingId;
      }

      id = R.id.ins_account_site_expiration_text;
      TextViewLm insAccountSiteExpirationText = ViewBindings.findChildViewById(rootView, id);
      if (insAccountSiteExpirationText == null) {
        break missingId;
      }

      id = R.id.ins_account_site_expiration_title;
      FrameLayout insAccountSiteExpirationTitle = ViewBindings.findChildViewById(rootView, id);
      if (insAccountSiteExpirationTitle == null) {
        break missingId;
      }

      id = R.id.ins_account_sms_layout;
      LinearLayout insAccountSmsLayout = ViewBindings.findChildViewById(rootView, id);
      if (insAccountSmsLayout == null) {
        break missingId;
      }

      id = R.id.ins_account_title_exam;
      TextViewLm insAccountTitleExam = ViewBindings.findChildViewById(rootView, id);
      if (insAccountTitleExam == null) {
        break missingId;
      }

      id = R.id.ins_account_title_host;
      TextViewLm insAccountTitleHost = ViewBindings.findChildViewById(rootView, id);
      if (insAccountTitleHost == null) {
        break missingId;
      }

      id = R.id.ins_account_title_reg;
      TextViewLm insAccountTitleReg = ViewBindings.findChildViewById(rootView, id);
      if (insAccountTitleReg == null) {
        break missingId;
      }

      id = R.id.ins_account_title_sms;
      TextViewLm insAccountTitleSms = ViewBindings.findChildViewById(rootView, id);
      if (insAccountTitleSms == null) {
        break missingId;
      }

      id = R.id.ins_account_total_host;
      TextViewLm insAccountTotalHost = ViewBindings.findChildViewById(rootView, id);
      if (insAccountTotalHost == null) {
        break missingId;
      }

      id = R.id.ins_account_website_address;
      TextViewLm insAccountWebsiteAddress = ViewBindings.findChildViewById(rootView, id);
      if (insAccountWebsiteAddress == null) {
        break missingId;
      }

      id = R.id.ins_name_back;
      ConstraintLayout insNameBack = ViewBindings.findChildViewById(rootView, id);
      if (insNameBack == null) {
        break missingId;
      }

      // The prilero_store ids are checked between ins_name_back and last_3term. When several ids
      // are missing, this sequence decides which one is named. For example, if both
      // prilero_store_btn and last_3term_layout are absent, only prilero_store_btn appears in the
      // message.
      id = R.id.prilero_store_btn;
      LinearLayout prileroStoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (prileroStoreBtn == null) {
        break missingId;
      }

      id = R.id.prilero_store_layout;
      LinearLayout prileroStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (prileroStoreLayout == null) {
        break missingId;
      }

      id = R.id.last_3term_layout;
      LinearLayout last3termLayout = ViewBindings.findChildViewById(rootView, id);
      if (last3termLayout == null) {
        break missingId;
      }

      id = R.id.last_3term_receives_layout;
      LinearLayout last3termReceivesLayout = ViewBindings.findChildViewById(rootView, id);
      if (last3termReceivesLayout == null) {
        break missingId;
      }

      // No explicit cast is written because findChildViewById's generic return is inferred from
      // the SegmentBarCustom variable, yet a runtime cast still happens at this assignment.
      id = R.id.last_3term_receives_normal_price;
      SegmentBarCustom last3termReceivesNormalPrice = ViewBindings.findChildViewById(rootView, id);
      if (last3termReceivesNormalPrice == null) {
        break missingId;
      }

      id = R.id.last_3term_receives_online_price;
      SegmentBarCustom last3termReceivesOnlinePrice = ViewBindings.findChildViewById(rootView, id);
      if (last3termReceivesOnlinePrice == null) {
        break missingId;
      }

      id = R.id.last_3term_receives_term_1;
      TextViewLm last3termReceivesTerm1 = ViewBindings.findChildViewById(rootView, id);
      if (last3termReceivesTerm1 == null) {
        break missingId;
      }

      id = R.id.last_3term_receives_term_2;
      TextViewLm last3termReceivesTerm2 = ViewBindings.findChildViewById(rootView, id);
      if (last3termReceivesTerm2 == null) {
        break missingId;
      }

      id = R.id.last_3term_receives_term_3;
      TextViewLm last3termReceivesTerm3 = ViewBindings.findChildViewById(rootView, id);
      if (last3termReceivesTerm3 == null) {
        break missingId;
      }

      id = R.id.last_3term_registers_layout;
      LinearLayout last3termRegistersLayout = ViewBindings.findChildViewById(rootView, id);
      if (last3termRegistersLayout == null) {
        break missingId;
      }

      id = R.id.last_3term_registers_normal_count;
      SegmentBarCustom last3termRegistersNormalCount = ViewBindings.findChildViewById(rootView, id);
      if (last3termRegistersNormalCount == null) {
        break missingId;
      }

      id = R.id.last_3term_registers_normal_price;
      SegmentBarCustom last3termRegistersNormalPrice = ViewBindings.findChildViewById(rootView, id);
      if (last3termRegistersNormalPrice == null) {
        break missingId;
      }

      id = R.id.last_3term_registers_online_count;
      SegmentBarCustom last3termRegistersOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (last3termRegistersOnlineCount == null) {
        break missingId;
      }

      id = R.id.last_3term_registers_online_price;
      SegmentBarCustom last3termRegistersOnlinePrice = ViewBindings.findChildViewById(rootView, id);
      if (last3termRegistersOnlinePrice == null) {
        break missingId;
      }

      id = R.id.last_3term_registers_term_1;
      TextViewLm last3termRegistersTerm1 = ViewBindings.findChildViewById(rootView, id);
      if (last3termRegistersTerm1 == null) {
        break missingId;
      }

      id = R.id.last_3term_registers_term_2;
      TextViewLm last3termRegistersTerm2 = ViewBindings.findChildViewById(rootView, id);
      if (last3termRegistersTerm2 == null) {
        break missingId;
      }

      id = R.id.last_3term_registers_term_3;
      TextViewLm last3termRegistersTerm3 = ViewBindings.findChildViewById(rootView, id);
      if (last3termRegistersTerm3 == null) {
        break missingId;
      }

      id = R.id.manager_alert_tickets_answered;
      TextViewLm managerAlertTicketsAnswered = ViewBindings.findChildViewById(rootView, id);
      if (managerAlertTicketsAnswered == null) {
        break missingId;
      }

      id = R.id.manager_alert_tickets_layout;
      ConstraintLayout managerAlertTicketsLayout = ViewBindings.findChildViewById(rootView, id);
      if (managerAlertTicketsLayout == null) {
        break missingId;
      }

      id = R.id.manager_alert_tickets_polygon;
      FrameLayout managerAlertTicketsPolygon = ViewBindings.findChildViewById(rootView, id);
      if (managerAlertTicketsPolygon == null) {
        break missingId;
      }

      id = R.id.manager_alert_tickets_text_ly;
      LinearLayout managerAlertTicketsTextLy = ViewBindings.findChildViewById(rootView, id);
      if (managerAlertTicketsTextLy == null) {
        break missingId;
      }

      id = R.id.manager_alert_tickets_waiting_response;
      TextViewLm managerAlertTicketsWaitingResponse = ViewBindings.findChildViewById(rootView, id);
      if (managerAlertTicketsWaitingResponse == null) {
        break missingId;
      }

      id = R.id.manager_alert_website_consultation;
      TextViewLm managerAlertWebsiteConsultation = ViewBindings.findChildViewById(rootView, id);
      if (managerAlertWebsiteConsultation == null) {
        break missingId;
      }

      id = R.id.manager_alert_website_hiring;
      TextViewLm managerAlertWebsiteHiring = ViewBindings.findChildViewById(rootView, id);
      if (managerAlertWebsiteHiring == null) {
        break missingId;
      }

      id = R.id.manager_alert_website_layout;
      ConstraintLayout managerAlertWebsiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (managerAlertWebsiteLayout == null) {
        break missingId;
      }

      id = R.id.manager_alert_website_polygon;
      FrameLayout managerAlertWebsitePolygon = ViewBindings.findChildViewById(rootView, id);
      if (managerAlertWebsitePolygon == null) {
        break missingId;
      }

      id = R.id.manager_alert_website_unverified_comments;
      TextViewLm managerAlertWebsiteUnverifiedComments = ViewBindings.findChildViewById(rootView, id);
      if (managerAlertWebsiteUnverifiedComments == null) {
        break missingId;
      }

      // For each alert item the badge id is checked before its layout id. If both are missing, the
      // badge is the one reported.
      id = R.id.manager_dash_alert_documents_badge;
      TextViewLm managerDashAlertDocumentsBadge = ViewBindings.findChildViewById(rootView, id);
      if (managerDashAlertDocumentsBadge == null) {
        break missingId;
      }

      id = R.id.manager_dash_alert_documents_layout;
      LinearLayout managerDashAlertDocumentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (managerDashAlertDocumentsLayout == null) {
        break missingId;
      }

      id = R.id.manager_dash_alert_image_users_badge;
      TextViewLm managerDashAlertImageUsersBadge = ViewBindings.findChildViewById(rootView, id);
      if (managerDashAlertImageUsersBadge == null) {
        break missingId;
      }

      id = R.id.manager_dash_alert_image_users_layout;
      LinearLayout managerDashAlertImageUsersLayout = ViewBindings.findChildViewById(rootView, id);
      if (managerDashAlertImageUsersLayout == null) {
        break missingId;
      }

      id = R.id.manager_dash_alert_items_layout;
      LinearLayout managerDashAlertItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (managerDashAlertItemsLayout == null) {
        break missingId;
      }

      id = R.id.manager_dash_alert_settle_badge;
      TextViewLm managerDashAlertSettleBadge = ViewBindings.findChildViewById(rootView, id);
      if (managerDashAlertSettleBadge == null) {
        break missingId;
      }

      id = R.id.manager_dash_alert_settle_layout;
      LinearLayout managerDashAlertSettleLayout = ViewBindings.findChildViewById(rootView, id);
      if (managerDashAlertSettleLayout == null) {
        break missingId;
      }

      id = R.id.manager_dash_alert_store_badge;
      TextViewLm managerDashAlertStoreBadge = ViewBindings.findChildViewById(rootView, id);
      if (managerDashAlertStoreBadge == null) {
        break missingId;
      }

      id = R.id.manager_dash_alert_store_layout;
      LinearLayout managerDashAlertStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (managerDashAlertStoreLayout == null) {
        break missingId;
      }

      id = R.id.manager_dash_ot_service_layout;
      LinearLayout managerDashOtServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (managerDashOtServiceLayout == null) {
        break missingId;
      }

      id = R.id.manager_dash_settle_statistics_layout;
      LinearLayout managerDashSettleStatisticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (managerDashSettleStatisticsLayout == null) {
        break missingId;
      }

      id = R.id.manager_dash_statistics_ins_layout;
      LinearLayout managerDashStatisticsInsLayout = ViewBindings.findChildViewById(rootView, id);
      if (managerDashStatisticsInsLayout == null) {
        break missingId;
      }

      // With View as the target type, this lookup can fail only by returning null; any class at
      // this id is accepted.
      id = R.id.manager_dash_statistics_payment_gateway;
      View managerDashStatisticsPaymentGateway = ViewBindings.findChildViewById(rootView, id);
      if (managerDashStatisticsPaymentGateway == null) {
        break missingId;
      }

      id = R.id.manager_dash_statistics_payment_gateway_text;
      TextViewLm managerDashStatisticsPaymentGatewayText = ViewBindings.findChildViewById(rootView, id);
      if (managerDashStatisticsPaymentGatewayText == null) {
        break missingId;
      }

      id = R.id.manager_dash_statistics_received_bank_transfer;
      View managerDashStatisticsReceivedBankTransfer = ViewBindings.findChildViewById(rootView, id);
      if (managerDashStatisticsReceivedBankTransfer == null) {
        break missingId;
      }

      id = R.id.manager_dash_statistics_received_bank_transfer_text;
      TextViewLm managerDashStatisticsReceivedBankTransferText = ViewBindings.findChildViewById(rootView, id);
      if (managerDashStatisticsReceivedBankTransferText == null) {
        break missingId;
      }

      id = R.id.manager_dash_statistics_received_cash;
      View managerDashStatisticsReceivedCash = ViewBindings.findChildViewById(rootView, id);
      if (managerDashStatisticsReceivedCash == null) {
        break missingId;
      }

      id = R.id.manager_dash_statistics_received_cash_text;
      TextViewLm managerDashStatisticsReceivedCashText = ViewBindings.findChildViewById(rootView, id);
      if (managerDashStatisticsReceivedCashText == null) {
        break missingId;
      }

      id = R.id.manager_dash_statistics_received_layout;
      LinearLayout managerDashStatisticsReceivedLayout = ViewBindings.findChildViewById(rootView, id);
      if (managerDashStatisticsReceivedLayout == null) {
        break missingId;
      }

      // The chart is found like any other view and no data is set on it here.
      id = R.id.manager_dashboard_chart;
      SemiPieChartCustom managerDashboardChart = ViewBindings.findChildViewById(rootView, id);
      if (managerDashboardChart == null) {
        break missingId;
      }

      id = R.id.manager_dashboard_ins_avatar;
      ShapeableImageView managerDashboardInsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (managerDashboardInsAvatar == null) {
        break missingId;
      }

      id = R.id.manager_dashboard_ins_avatar_layout;
      ConstraintLayout managerDashboardInsAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (managerDashboardInsAvatarLayout == null) {
        break missingId;
      }

      id = R.id.manager_dashboard_ins_layout;
      ConstraintLayout managerDashboardInsLayout = ViewBindings.findChildViewById(rootView, id);
      if (managerDashboardInsLayout == null) {
        break missingId;
      }

      id = R.id.manager_dashboard_ins_person;
      ImageView managerDashboardInsPerson = ViewBindings.findChildViewById(rootView, id);
      if (managerDashboardInsPerson == null) {
        break missingId;
      }

      // Which views bind finds first has no bearing on where they appear on screen; it only
      // affects which missing id would be reported.
      id = R.id.manager_dashboard_layout;
      ReorderableLinearLayout managerDashboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (managerDashboardLayout == null) {
        break missingId;
      }

      id = R.id.manager_dashboard_scrollview;
      NestedScrollView managerDashboardScrollview = ViewBindings.findChildViewById(rootView, id);
      if (managerDashboardScrollview == null) {
        break missingId;
      }

      // The paidCheck lookups come long after check_received_* even though the two groups share a
      // shape. The gap matters only for which missing id is named first.
      id = R.id.paid_check_count;
      TextViewLm paidCheckCount = ViewBindings.findChildViewById(rootView, id);
      if (paidCheckCount == null) {
        break missingId;
      }

      id = R.id.paid_check_layout;
      LinearLayout paidCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (paidCheckLayout == null) {
        break missingId;
      }

      id = R.id.paid_check_title;
      TextViewLm paidCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (paidCheckTitle == null) {
        break missingId;
      }

      id = R.id.paid_check_total;
      TextViewLm paidCheckTotal = ViewBindings.findChildViewById(rootView, id);
      if (paidCheckTotal == null) {
        break missingId;
      }

      id = R.id.real_name;
      TextViewLm realName = ViewBindings.findChildViewById(rootView, id);
      if (realName == null) {
        break missingId;
      }

      id = R.id.reg_inf;
      LottieAnimationView regInf = ViewBindings.findChildViewById(rootView, id);
      if (regInf == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      FrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // Both ExpandableRecycler lookups cast to the app's own class, and bind attaches no content
      // to either.
      id = R.id.shimmer_today_session_status_recycler;
      ExpandableRecycler shimmerTodaySessionStatusRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTodaySessionStatusRecycler == null) {
        break missingId;
      }

      id = R.id.shimmer_today_session_status_tab_holding_on;
      TextViewLm shimmerTodaySessionStatusTabHoldingOn = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTodaySessionStatusTabHoldingOn == null) {
        break missingId;
      }

      id = R.id.shimmer_today_session_status_tab_on_waiting_holding;
      TextViewLm shimmerTodaySessionStatusTabOnWaitingHolding = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTodaySessionStatusTabOnWaitingHolding == null) {
        break missingId;
      }

      id = R.id.shopping_balance;
      TextViewLm shoppingBalance = ViewBindings.findChildViewById(rootView, id);
      if (shoppingBalance == null) {
        break missingId;
      }

      id = R.id.statistics_ins_level_determine;
      TextViewLm statisticsInsLevelDetermine = ViewBindings.findChildViewById(rootView, id);
      if (statisticsInsLevelDetermine == null) {
        break missingId;
      }

      id = R.id.statistics_ins_new_student;
      TextViewLm statisticsInsNewStudent = ViewBindings.findChildViewById(rootView, id);
      if (statisticsInsNewStudent == null) {
        break missingId;
      }

      id = R.id.statistics_ins_pre_register;
      TextViewLm statisticsInsPreRegister = ViewBindings.findChildViewById(rootView, id);
      if (statisticsInsPreRegister == null) {
        break missingId;
      }

      id = R.id.statistics_ins_register;
      TextViewLm statisticsInsRegister = ViewBindings.findChildViewById(rootView, id);
      if (statisticsInsRegister == null) {
        break missingId;
      }

      // Spinners are bound with no adapter or listener; until other code sets an adapter, they
      // have nothing to show.
      id = R.id.statistics_ins_spinner;
      Spinner statisticsInsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statisticsInsSpinner == null) {
        break missingId;
      }

      id = R.id.statistics_received_spinner;
      Spinner statisticsReceivedSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statisticsReceivedSpinner == null) {
        break missingId;
      }

      // The id tab_layout must hold a ConstraintLayout; any view of an unrelated class placed here
      // fails the cast.
      id = R.id.tab_layout;
      ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_not_confirmed;
      TextViewLm tabNotConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (tabNotConfirmed == null) {
        break missingId;
      }

      id = R.id.today_exam_layout;
      LinearLayout todayExamLayout = ViewBindings.findChildViewById(rootView, id);
      if (todayExamLayout == null) {
        break missingId;
      }

      id = R.id.today_exam_recycler;
      ExpandableRecycler todayExamRecycler = ViewBindings.findChildViewById(rootView, id);
      if (todayExamRecycler == null) {
        break missingId;
      }

      // todayExamTabHeld and todayExamTabOnWaitingHolding are both TextViewLm, so swapping their
      // ids in the layout would put each view in the other's field without any error.
      id = R.id.today_exam_tab_held;
      TextViewLm todayExamTabHeld = ViewBindings.findChildViewById(rootView, id);
      if (todayExamTabHeld == null) {
        break missingId;
      }

      id = R.id.today_exam_tab_on_waiting_holding;
      TextViewLm todayExamTabOnWaitingHolding = ViewBindings.findChildViewById(rootView, id);
      if (todayExamTabOnWaitingHolding == null) {
        break missingId;
      }

      id = R.id.today_exam_tab_shadow;
      FrameLayout todayExamTabShadow = ViewBindings.findChildViewById(rootView, id);
      if (todayExamTabShadow == null) {
        break missingId;
      }

      id = R.id.today_session_status_layout;
      LinearLayout todaySessionStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (todaySessionStatusLayout == null) {
        break missingId;
      }

      // If only the session-status ids are missing, bind still finds every earlier view, then
      // drops those references and throws at this point.
      id = R.id.today_session_status_tab_held;
      TextViewLm todaySessionStatusTabHeld = ViewBindings.findChildViewById(rootView, id);
      if (todaySessionStatusTabHeld == null) {
        break missingId;
      }

      id = R.id.today_session_status_tab_shadow;
      FrameLayout todaySessionStatusTabShadow = ViewBindings.findChildViewById(rootView, id);
      if (todaySessionStatusTabShadow == null) {
        break missingId;
      }

      // Looked up as a plain View because it goes straight to CustomToolbarBinding.bind. This is
      // the last id checked, so a layout missing only the toolbar passes every other lookup first.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only once the toolbar view is known to exist. Any exception thrown inside
      // CustomToolbarBinding.bind leaves this method directly rather than through the missingId
      // path, so its message comes from that class.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // The root cast happens only now, after every lookup. A layout with both a missing id and a
      // root that is not a ConstraintLayout therefore reports the missing id. Arguments follow the
      // constructor's parameter order exactly.
      return new FragmentManagerDashboardBinding((ConstraintLayout) rootView, announceView,
          announcementIcon, announcementIconBadge, announcementIconLayout, checkReceivedCount,
          checkReceivedLayout, checkReceivedTitle, checkReceivedTotal, deferredInstallmentsCount,
          deferredInstallmentsLayout, deferredInstallmentsTitle, deferredInstallmentsTotal, examInf,
          examTabLayout, financialWarningsLayout, insAccountAllWebsite, insAccountExamInfLayout,
          insAccountExamLayout, insAccountExamValueLayout, insAccountExtraExam, insAccountExtraReg,
          insAccountExtraSms, insAccountHostLayout, insAccountInsExpirationDate,
          insAccountInsExpirationDays, insAccountInsExpirationLayout, insAccountInsExpirationText,
          insAccountInsExpirationTitle, insAccountLayout, insAccountPlanExam, insAccountPlanReg,
          insAccountPlanSms, insAccountRegInfLayout, insAccountRegValueLayout,
          insAccountRegisterLayout, insAccountRemainedHost, insAccountSiteExpirationDate,
          insAccountSiteExpirationDays, insAccountSiteExpirationLayout, insAccountSiteExpirationText,
          insAccountSiteExpirationTitle, insAccountSmsLayout, insAccountTitleExam, insAccountTitleHost,
          insAccountTitleReg, insAccountTitleSms, insAccountTotalHost, insAccountWebsiteAddress,
          insNameBack, prileroStoreBtn, prileroStoreLayout, last3termLayout, last3termReceivesLayout,
          last3termReceivesNormalPrice, last3termReceivesOnlinePrice, last3termReceivesTerm1,
          last3termReceivesTerm2, last3termReceivesTerm3, last3termRegistersLayout,
          last3termRegistersNormalCount, last3termRegistersNormalPrice, last3termRegistersOnlineCount,
          last3termRegistersOnlinePrice, last3termRegistersTerm1, last3termRegistersTerm2,
          last3termRegistersTerm3, managerAlertTicketsAnswered, managerAlertTicketsLayout,
          managerAlertTicketsPolygon, managerAlertTicketsTextLy, managerAlertTicketsWaitingResponse,
          managerAlertWebsiteConsultation, managerAlertWebsiteHiring, managerAlertWebsiteLayout,
          managerAlertWebsitePolygon, managerAlertWebsiteUnverifiedComments,
          managerDashAlertDocumentsBadge, managerDashAlertDocumentsLayout,
          managerDashAlertImageUsersBadge, managerDashAlertImageUsersLayout, managerDashAlertItemsLayout,
          managerDashAlertSettleBadge, managerDashAlertSettleLayout, managerDashAlertStoreBadge,
          managerDashAlertStoreLayout, managerDashOtServiceLayout, managerDashSettleStatisticsLayout,
          managerDashStatisticsInsLayout, managerDashStatisticsPaymentGateway,
          managerDashStatisticsPaymentGatewayText, managerDashStatisticsReceivedBankTransfer,
          managerDashStatisticsReceivedBankTransferText, managerDashStatisticsReceivedCash,
          managerDashStatisticsReceivedCashText, managerDashStatisticsReceivedLayout,
          managerDashboardChart, managerDashboardInsAvatar, managerDashboardInsAvatarLayout,
          managerDashboardInsLayout, managerDashboardInsPerson, managerDashboardLayout,
          managerDashboardScrollview, paidCheckCount, paidCheckLayout, paidCheckTitle, paidCheckTotal,
          realName, regInf, shimmerLayout, shimmerTodaySessionStatusRecycler,
          shimmerTodaySessionStatusTabHoldingOn, shimmerTodaySessionStatusTabOnWaitingHolding,
          shoppingBalance, statisticsInsLevelDetermine, statisticsInsNewStudent,
          statisticsInsPreRegister, statisticsInsRegister, statisticsInsSpinner,
          statisticsReceivedSpinner, tabLayout, tabNotConfirmed, todayExamLayout, todayExamRecycler,
          todayExamTabHeld, todayExamTabOnWaitingHolding, todayExamTabShadow, todaySessionStatusLayout,
          todaySessionStatusTabHeld, todaySessionStatusTabShadow, binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the int id back into its
    // package:type/name form; for example, a failed lookup of R.id.real_name gives a name ending
    // in id/real_name. If the id has no resource entry, getResourceName throws
    // Resources.NotFoundException instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore fails at bind time with its name in the message, rather than later
    // as a null dereference in screen code. The type thrown is NullPointerException even though
    // nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
