/*
 * Binds the activity_memory_storage layout to typed fields so callers reach its views without
 * lookups of their own. Either inflate overload inflates the layout and hands the root to bind,
 * which is also the entry point for a root that is already inflated. bind fetches each child by
 * resource id in a fixed order, stops at the first one that is absent and reports that id's
 * resource name in a NullPointerException. On success, every lookup result and a nested binding
 * for the toolbar go through the private constructor into final fields, so a returned instance
 * holds no null views and its references never change.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.FileDownloadViewerCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.customView.chart.PieChartCustom;

/**
 * Instances come only from bind, directly or through an inflate overload, since the constructor is
 * private; each instance wraps one view tree.
 */
public final class ActivityMemoryStorageBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot to satisfy ViewBinding; it is the same object as
   * main, so either reference attaches or detaches the whole layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself rather than a child; bind fills it by casting rootView, not by a lookup, so it
   * can never be the cause of the missing-view error.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * Category row for audio: icon, container, divider line and label. Rows of the same four view
   * types follow for file, image and video; "other" has an item row but no category row.
   */
  @NonNull
  public final ImageView memoryUsageAudioCategoryIcon;

  @NonNull
  public final LinearLayout memoryUsageAudioCategoryLayout;

  @NonNull
  public final MaterialDivider memoryUsageAudioCategoryLine;

  @NonNull
  public final TextViewLm memoryUsageAudioCategoryText;

  /**
   * Item row for audio: container, size, label and tick. Image, video and other have rows of the
   * same shape; the size is a plain TextView while the label is a TextViewLm, so code setting both
   * must use the declared types.
   */
  @NonNull
  public final LinearLayout memoryUsageAudioItemLayout;

  @NonNull
  public final TextView memoryUsageAudioItemSize;

  @NonNull
  public final TextViewLm memoryUsageAudioItemText;

  @NonNull
  public final ShapeableImageView memoryUsageAudioItemTick;

  /**
   * Looked up like the rest and non-null once bind returns; the binding attaches no listener, so
   * any click handling is up to the owner.
   */
  @NonNull
  public final ButtonLm memoryUsageClearCacheBtn;

  /**
   * Delete group: apply and cancel buttons, count and size labels, and their container. The
   * binding only exposes them; showing, hiding or filling them is left to the caller.
   */
  @NonNull
  public final ButtonLm memoryUsageDeleteFileApply;

  @NonNull
  public final ButtonLm memoryUsageDeleteFileCancel;

  @NonNull
  public final TextViewLm memoryUsageDeleteFileCount;

  @NonNull
  public final LinearLayout memoryUsageDeleteFileLayout;

  @NonNull
  public final TextViewLm memoryUsageDeleteFileSize;

  @NonNull
  public final ImageView memoryUsageFileCategoryIcon;

  @NonNull
  public final LinearLayout memoryUsageFileCategoryLayout;

  @NonNull
  public final MaterialDivider memoryUsageFileCategoryLine;

  @NonNull
  public final TextViewLm memoryUsageFileCategoryText;

  /**
   * Custom views are typed by their own classes, so the class declared in the layout must match; a
   * mismatch fails with a ClassCastException at the assignment in bind, not with the missing-view
   * message.
   */
  @NonNull
  public final PieChartCustom memoryUsageFileChart;

  @NonNull
  public final ExpandableRecycler memoryUsageFilesRecycler;

  @NonNull
  public final FileDownloadViewerCustom memoryUsageFilesViewer;

  @NonNull
  public final ImageView memoryUsageImageCategoryIcon;

  @NonNull
  public final LinearLayout memoryUsageImageCategoryLayout;

  @NonNull
  public final MaterialDivider memoryUsageImageCategoryLine;

  @NonNull
  public final TextViewLm memoryUsageImageCategoryText;

  @NonNull
  public final LinearLayout memoryUsageImageItemLayout;

  @NonNull
  public final TextView memoryUsageImageItemSize;

  @NonNull
  public final TextViewLm memoryUsageImageItemText;

  @NonNull
  public final ShapeableImageView memoryUsageImageItemTick;

  /**
   * Container whose id names no category, unlike the per-category item layouts; it is bound like
   * any other child.
   */
  @NonNull
  public final LinearLayout memoryUsageItemLayout;

  @NonNull
  public final LinearLayout memoryUsageOtherItemLayout;

  @NonNull
  public final TextView memoryUsageOtherItemSize;

  @NonNull
  public final TextViewLm memoryUsageOtherItemText;

  @NonNull
  public final ShapeableImageView memoryUsageOtherItemTick;

  @NonNull
  public final ImageView memoryUsageVideoCategoryIcon;

  @NonNull
  public final LinearLayout memoryUsageVideoCategoryLayout;

  @NonNull
  public final MaterialDivider memoryUsageVideoCategoryLine;

  @NonNull
  public final TextViewLm memoryUsageVideoCategoryText;

  @NonNull
  public final LinearLayout memoryUsageVideoItemLayout;

  @NonNull
  public final TextView memoryUsageVideoItemSize;

  @NonNull
  public final TextViewLm memoryUsageVideoItemText;

  @NonNull
  public final ShapeableImageView memoryUsageVideoItemTick;

  /**
   * Looked up as a child of the root like every other view, so it must sit beneath the root
   * LinearLayout rather than be the root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Nested binding, not a View: bind finds the toolbar's root by id and passes it to
   * CustomToolbarBinding.bind, so views inside the toolbar are reached through this field, and the
   * container itself through toolbar.getRoot().
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * Only stores references; all checks happen in bind before this runs. Many neighbouring
   * parameters share a type, so the argument list in bind must keep this exact order, because
   * swapping two LinearLayouts or two TextViewLm would still compile.
   */
  private ActivityMemoryStorageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull ImageView memoryUsageAudioCategoryIcon,
      @NonNull LinearLayout memoryUsageAudioCategoryLayout,
      @NonNull MaterialDivider memoryUsageAudioCategoryLine,
      @NonNull TextViewLm memoryUsageAudioCategoryText,
      @NonNull LinearLayout memoryUsageAudioItemLayout, @NonNull TextView memoryUsageAudioItemSize,
      @NonNull TextViewLm memoryUsageAudioItemText,
      @NonNull ShapeableImageView memoryUsageAudioItemTick,
      @NonNull ButtonLm memoryUsageClearCacheBtn, @NonNull ButtonLm memoryUsageDeleteFileApply,
      @NonNull ButtonLm memoryUsageDeleteFileCancel,
      @NonNull TextViewLm memoryUsageDeleteFileCount,
      @NonNull LinearLayout memoryUsageDeleteFileLayout,
      @NonNull TextViewLm memoryUsageDeleteFileSize, @NonNull ImageView memoryUsageFileCategoryIcon,
      @NonNull LinearLayout memoryUsageFileCategoryLayout,
      @NonNull MaterialDivider memoryUsageFileCategoryLine,
      @NonNull TextViewLm memoryUsageFileCategoryText,
      @NonNull PieChartCustom memoryUsageFileChart,
      @NonNull ExpandableRecycler memoryUsageFilesRecycler,
      @NonNull FileDownloadViewerCustom memoryUsageFilesViewer,
      @NonNull ImageView memoryUsageImageCategoryIcon,
      @NonNull LinearLayout memoryUsageImageCategoryLayout,
      @NonNull MaterialDivider memoryUsageImageCategoryLine,
      @NonNull TextViewLm memoryUsageImageCategoryText,
      @NonNull LinearLayout memoryUsageImageItemLayout, @NonNull TextView memoryUsageImageItemSize,
      @NonNull TextViewLm memoryUsageImageItemText,
      @NonNull ShapeableImageView memoryUsageImageItemTick,
      @NonNull LinearLayout memoryUsageItemLayout,
      @NonNull LinearLayout memoryUsageOtherItemLayout,
      @NonNull TextView memoryUsageOtherItemSize,
      @NonNull TextViewLm memoryUsageOtherItemText,
      @NonNull ShapeableImageView memoryUsageOtherItemTick,
      @NonNull ImageView memoryUsageVideoCategoryIcon,
      @NonNull LinearLayout memoryUsageVideoCategoryLayout,
      @NonNull MaterialDivider memoryUsageVideoCategoryLine,
      @NonNull TextViewLm memoryUsageVideoCategoryText,
      @NonNull LinearLayout memoryUsageVideoItemLayout, @NonNull TextView memoryUsageVideoItemSize,
      @NonNull TextViewLm memoryUsageVideoItemText,
      @NonNull ShapeableImageView memoryUsageVideoItemTick, @NonNull NestedScrollView scrollView,
      @NonNull CustomToolbarBinding toolbar) {
    // Reference assignments only, so each field is the very view instance inside the inflated
    // tree; later changes made through a field show on screen.
    this.rootView = rootView;
    this.main = main;
    this.memoryUsageAudioCategoryIcon = memoryUsageAudioCategoryIcon;
    this.memoryUsageAudioCategoryLayout = memoryUsageAudioCategoryLayout;
    this.memoryUsageAudioCategoryLine = memoryUsageAudioCategoryLine;
    this.memoryUsageAudioCategoryText = memoryUsageAudioCategoryText;
    this.memoryUsageAudioItemLayout = memoryUsageAudioItemLayout;
    this.memoryUsageAudioItemSize = memoryUsageAudioItemSize;
    this.memoryUsageAudioItemText = memoryUsageAudioItemText;
    this.memoryUsageAudioItemTick = memoryUsageAudioItemTick;
    this.memoryUsageClearCacheBtn = memoryUsageClearCacheBtn;
    this.memoryUsageDeleteFileApply = memoryUsageDeleteFileApply;
    this.memoryUsageDeleteFileCancel = memoryUsageDeleteFileCancel;
    this.memoryUsageDeleteFileCount = memoryUsageDeleteFileCount;
    this.memoryUsageDeleteFileLayout = memoryUsageDeleteFileLayout;
    this.memoryUsageDeleteFileSize = memoryUsageDeleteFileSize;
    this.memoryUsageFileCategoryIcon = memoryUsageFileCategoryIcon;
    this.memoryUsageFileCategoryLayout = memoryUsageFileCategoryLayout;
    this.memoryUsageFileCategoryLine = memoryUsageFileCategoryLine;
    this.memoryUsageFileCategoryText = memoryUsageFileCategoryText;
    this.memoryUsageFileChart = memoryUsageFileChart;
    this.memoryUsageFilesRecycler = memoryUsageFilesRecycler;
    this.memoryUsageFilesViewer = memoryUsageFilesViewer;
    this.memoryUsageImageCategoryIcon = memoryUsageImageCategoryIcon;
    this.memoryUsageImageCategoryLayout = memoryUsageImageCategoryLayout;
    this.memoryUsageImageCategoryLine = memoryUsageImageCategoryLine;
    this.memoryUsageImageCategoryText = memoryUsageImageCategoryText;
    this.memoryUsageImageItemLayout = memoryUsageImageItemLayout;
    this.memoryUsageImageItemSize = memoryUsageImageItemSize;
    this.memoryUsageImageItemText = memoryUsageImageItemText;
    this.memoryUsageImageItemTick = memoryUsageImageItemTick;
    this.memoryUsageItemLayout = memoryUsageItemLayout;
    this.memoryUsageOtherItemLayout = memoryUsageOtherItemLayout;
    this.memoryUsageOtherItemSize = memoryUsageOtherItemSize;
    this.memoryUsageOtherItemText = memoryUsageOtherItemText;
    this.memoryUsageOtherItemTick = memoryUsageOtherItemTick;
    this.memoryUsageVideoCategoryIcon = memoryUsageVideoCategoryIcon;
    this.memoryUsageVideoCategoryLayout = memoryUsageVideoCategoryLayout;
    this.memoryUsageVideoCategoryLine = memoryUsageVideoCategoryLine;
    this.memoryUsageVideoCategoryText = memoryUsageVideoCategoryText;
    this.memoryUsageVideoItemLayout = memoryUsageVideoItemLayout;
    this.memoryUsageVideoItemSize = memoryUsageVideoItemSize;
    this.memoryUsageVideoItemText = memoryUsageVideoItemText;
    this.memoryUsageVideoItemTick = memoryUsageVideoItemTick;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the inflated root typed as LinearLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: LayoutInflater then ignores the layout params written on the XML
   * root, and the caller attaches the returned root itself.
   */
  @NonNull
  public static ActivityMemoryStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it; when
   * false, parent may be null and serves only to build the root's layout params.
   */
  @NonNull
  public static ActivityMemoryStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root, not the parent, since bind
    // needs that root; attaching, if asked for, is done separately just below.
    View root = inflater.inflate(R.layout.activity_memory_storage, parent, false);
    // Attaching happens before bind, so if a required child is missing the root is already inside
    // parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflating, only lookups and construction, so it accepts a root inflated elsewhere as
   * long as it is this layout's LinearLayout root.
   */
  @NonNull
  public static ActivityMemoryStorageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error below.
    int id;
    // One labeled block lets every failed check jump to the error code below with a single break,
    // leaving the success path as one return at the end.
    missingId: {
      // If rootView is not a LinearLayout this cast throws ClassCastException before any lookup
      // runs.
      LinearLayout main = (LinearLayout) rootView;

      // Lookups run in alphabetical id order and id is overwritten before each one, so after a
      // break it holds the first id that failed; later ids are not checked, so restoring one
      // missing view may reveal the next.
      id = R.id.memory_usage_audio_category_icon;
      ImageView memoryUsageAudioCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageAudioCategoryIcon == null) {
        break missingId;
      }

      id = R.id.memory_usage_audio_category_layout;
      LinearLayout memoryUsageAudioCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageAudioCategoryLayout == null) {
        break missingId;
      }

      id = R.id.memory_usage_audio_category_line;
      MaterialDivider memoryUsageAudioCategoryLine = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageAudioCategoryLine == null) {
        break missingId;
      }

      id = R.id.memory_usage_audio_category_text;
      TextViewLm memoryUsageAudioCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageAudioCategoryText == null) {
        break missingId;
      }

      id = R.id.memory_usage_audio_item_layout;
      LinearLayout memoryUsageAudioItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageAudioItemLayout == null) {
        break missingId;
      }

      id = R.id.memory_usage_audio_item_size;
      TextView memoryUsageAudioItemSize = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageAudioItemSize == null) {
        break missingId;
      }

      id = R.id.memory_usage_audio_item_text;
      TextViewLm memoryUsageAudioItemText = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageAudioItemText == null) {
        break missingId;
      }

      id = R.id.memory_usage_audio_item_tick;
      ShapeableImageView memoryUsageAudioItemTick = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageAudioItemTick == null) {
        break missingId;
      }

      id = R.id.memory_usage_clear_cache_btn;
      ButtonLm memoryUsageClearCacheBtn = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageClearCacheBtn == null) {
        break missingId;
      }

      id = R.id.memory_usage_delete_file_apply;
      ButtonLm memoryUsageDeleteFileApply = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageDeleteFileApply == null) {
        break missingId;
      }

      id = R.id.memory_usage_delete_file_cancel;
      ButtonLm memoryUsageDeleteFileCancel = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageDeleteFileCancel == null) {
        break missingId;
      }

      id = R.id.memory_usage_delete_file_count;
      TextViewLm memoryUsageDeleteFileCount = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageDeleteFileCount == null) {
        break missingId;
      }

      id = R.id.memory_usage_delete_file_layout;
      LinearLayout memoryUsageDeleteFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageDeleteFileLayout == null) {
        break missingId;
      }

      id = R.id.memory_usage_delete_file_size;
      TextViewLm memoryUsageDeleteFileSize = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageDeleteFileSize == null) {
        break missingId;
      }

      id = R.id.memory_usage_file_category_icon;
      ImageView memoryUsageFileCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageFileCategoryIcon == null) {
        break missingId;
      }

      id = R.id.memory_usage_file_category_layout;
      LinearLayout memoryUsageFileCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageFileCategoryLayout == null) {
        break missingId;
      }

      id = R.id.memory_usage_file_category_line;
      MaterialDivider memoryUsageFileCategoryLine = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageFileCategoryLine == null) {
        break missingId;
      }

      id = R.id.memory_usage_file_category_text;
      TextViewLm memoryUsageFileCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageFileCategoryText == null) {
        break missingId;
      }

      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none carries the id; that null is what triggers the break.
      id = R.id.memory_usage_file_chart;
      PieChartCustom memoryUsageFileChart = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageFileChart == null) {
        break missingId;
      }

      id = R.id.memory_usage_files_recycler;
      ExpandableRecycler memoryUsageFilesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageFilesRecycler == null) {
        break missingId;
      }

      id = R.id.memory_usage_files_viewer;
      FileDownloadViewerCustom memoryUsageFilesViewer = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageFilesViewer == null) {
        break missingId;
      }

      id = R.id.memory_usage_image_category_icon;
      ImageView memoryUsageImageCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageImageCategoryIcon == null) {
        break missingId;
      }

      id = R.id.memory_usage_image_category_layout;
      LinearLayout memoryUsageImageCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageImageCategoryLayout == null) {
        break missingId;
      }

      id = R.id.memory_usage_image_category_line;
      MaterialDivider memoryUsageImageCategoryLine = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageImageCategoryLine == null) {
        break missingId;
      }

      id = R.id.memory_usage_image_category_text;
      TextViewLm memoryUsageImageCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageImageCategoryText == null) {
        break missingId;
      }

      id = R.id.memory_usage_image_item_layout;
      LinearLayout memoryUsageImageItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageImageItemLayout == null) {
        break missingId;
      }

      id = R.id.memory_usage_image_item_size;
      TextView memoryUsageImageItemSize = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageImageItemSize == null) {
        break missingId;
      }

      id = R.id.memory_usage_image_item_text;
      TextViewLm memoryUsageImageItemText = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageImageItemText == null) {
        break missingId;
      }

      id = R.id.memory_usage_image_item_tick;
      ShapeableImageView memoryUsageImageItemTick = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageImageItemTick == null) {
        break missingId;
      }

      id = R.id.memory_usage_item_layout;
      LinearLayout memoryUsageItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageItemLayout == null) {
        break missingId;
      }

      id = R.id.memory_usage_other_item_layout;
      LinearLayout memoryUsageOtherItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageOtherItemLayout == null) {
        break missingId;
      }

      id = R.id.memory_usage_other_item_size;
      TextView memoryUsageOtherItemSize = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageOtherItemSize == null) {
        break missingId;
      }

      id = R.id.memory_usage_other_item_text;
      TextViewLm memoryUsageOtherItemText = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageOtherItemText == null) {
        break missingId;
      }

      id = R.id.memory_usage_other_item_tick;
      ShapeableImageView memoryUsageOtherItemTick = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageOtherItemTick == null) {
        break missingId;
      }

      id = R.id.memory_usage_video_category_icon;
      ImageView memoryUsageVideoCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageVideoCategoryIcon == null) {
        break missingId;
      }

      id = R.id.memory_usage_video_category_layout;
      LinearLayout memoryUsageVideoCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageVideoCategoryLayout == null) {
        break missingId;
      }

      id = R.id.memory_usage_video_category_line;
      MaterialDivider memoryUsageVideoCategoryLine = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageVideoCategoryLine == null) {
        break missingId;
      }

      id = R.id.memory_usage_video_category_text;
      TextViewLm memoryUsageVideoCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageVideoCategoryText == null) {
        break missingId;
      }

      id = R.id.memory_usage_video_item_layout;
      LinearLayout memoryUsageVideoItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageVideoItemLayout == null) {
        break missingId;
      }

      id = R.id.memory_usage_video_item_size;
      TextView memoryUsageVideoItemSize = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageVideoItemSize == null) {
        break missingId;
      }

      id = R.id.memory_usage_video_item_text;
      TextViewLm memoryUsageVideoItemText = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageVideoItemText == null) {
        break missingId;
      }

      id = R.id.memory_usage_video_item_tick;
      ShapeableImageView memoryUsageVideoItemTick = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageVideoItemTick == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The toolbar root is checked here only for being present; it is held as a plain View
      // because only the nested binding needs its own type.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs after every lookup in this layout has succeeded, so a missing toolbar root is
      // reported by this method before the nested binding starts.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // rootView goes in twice, as the private root and as main, so both fields refer to one
      // object.
      return new ActivityMemoryStorageBinding((LinearLayout) rootView, main,
          memoryUsageAudioCategoryIcon, memoryUsageAudioCategoryLayout,
          memoryUsageAudioCategoryLine, memoryUsageAudioCategoryText, memoryUsageAudioItemLayout,
          memoryUsageAudioItemSize, memoryUsageAudioItemText, memoryUsageAudioItemTick,
          memoryUsageClearCacheBtn, memoryUsageDeleteFileApply, memoryUsageDeleteFileCancel,
          memoryUsageDeleteFileCount, memoryUsageDeleteFileLayout, memoryUsageDeleteFileSize,
          memoryUsageFileCategoryIcon, memoryUsageFileCategoryLayout, memoryUsageFileCategoryLine,
          memoryUsageFileCategoryText, memoryUsageFileChart, memoryUsageFilesRecycler,
          memoryUsageFilesViewer, memoryUsageImageCategoryIcon, memoryUsageImageCategoryLayout,
          memoryUsageImageCategoryLine, memoryUsageImageCategoryText, memoryUsageImageItemLayout,
          memoryUsageImageItemSize, memoryUsageImageItemText, memoryUsageImageItemTick,
          memoryUsageItemLayout, memoryUsageOtherItemLayout, memoryUsageOtherItemSize,
          memoryUsageOtherItemText, memoryUsageOtherItemTick, memoryUsageVideoCategoryIcon,
          memoryUsageVideoCategoryLayout, memoryUsageVideoCategoryLine, memoryUsageVideoCategoryText,
          memoryUsageVideoItemLayout, memoryUsageVideoItemSize, memoryUsageVideoItemText,
          memoryUsageVideoItemTick, scrollView, binding_toolbar);
    }
    // getResourceName turns the numeric id into a package:type/entry string. For example, if
    // memory_usage_delete_file_count were absent, the audio views, clear-cache button and apply
    // and cancel buttons would be found first, id would hold R.id.memory_usage_delete_file_count,
    // and the message would end in id/memory_usage_delete_file_count.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and both inflate overloads get no compile-time prompt to
    // handle it, and the message names only the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
