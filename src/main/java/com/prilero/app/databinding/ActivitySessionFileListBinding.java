/*
 * Binds the session file list screen to typed view references held in one immutable object.
 * inflate expands the layout, attaches it by hand if asked, and passes the root to bind. bind
 * looks up every required child by ID in a fixed order and constructs the holder only when all of
 * them are present. The views fall into five file categories: audio, compress, image, pdf and
 * video. Each category has an item header trio and a section/list pair, and the layout also has a
 * swiper, a nested toolbar binding and the root itself. The root must be a ConstraintLayout
 * because it is cast for both rootView and main.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.SwiperLm;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Instances exist only through bind; every field is final, non-null once constructed, and never
 * reassigned.
 */
public final class ActivitySessionFileListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each category has three item views: an image container, a title text and a top container. The
   * audio ones come first, and the other four categories repeat the same shape.
   */
  @NonNull
  public final ConstraintLayout audioItemImageLayout;

  @NonNull
  public final TextViewLm audioItemTitle;

  @NonNull
  public final ConstraintLayout audioItemTop;

  @NonNull
  public final ConstraintLayout compressItemImageLayout;

  @NonNull
  public final TextViewLm compressItemTitle;

  @NonNull
  public final ConstraintLayout compressItemTop;

  @NonNull
  public final ConstraintLayout imageItemImageLayout;

  @NonNull
  public final TextViewLm imageItemTitle;

  @NonNull
  public final ConstraintLayout imageItemTop;

  /**
   * The layout root itself, cast rather than looked up, so it is the same object held in rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout pdfItemImageLayout;

  @NonNull
  public final TextViewLm pdfItemTitle;

  @NonNull
  public final ConstraintLayout pdfItemTop;

  /**
   * For each category, a LinearLayout section is paired with a FrameLayout that holds that
   * category's list. The audio pair is followed by the compress, image, pdf and video pairs.
   */
  @NonNull
  public final LinearLayout sessionFileListAudioLayout;

  @NonNull
  public final FrameLayout sessionFileListAudioList;

  @NonNull
  public final LinearLayout sessionFileListCompressLayout;

  @NonNull
  public final FrameLayout sessionFileListCompressList;

  @NonNull
  public final LinearLayout sessionFileListImageLayout;

  @NonNull
  public final FrameLayout sessionFileListImageList;

  @NonNull
  public final LinearLayout sessionFileListPdfLayout;

  @NonNull
  public final FrameLayout sessionFileListPdfList;

  /**
   * Typed as SwiperLm; the typed assignment in bind throws ClassCastException if the view under
   * this ID is of another class.
   */
  @NonNull
  public final SwiperLm sessionFileListSwiper;

  /**
   * A nested binding for the included toolbar, so its child views are reached through this object
   * rather than by separate lookups here.
   */
  @NonNull
  public final CustomToolbarBinding sessionFileListToolbar;

  @NonNull
  public final LinearLayout sessionFileListVideoLayout;

  @NonNull
  public final FrameLayout sessionFileListVideoList;

  @NonNull
  public final ConstraintLayout videoItemImageLayout;

  @NonNull
  public final TextViewLm videoItemTitle;

  @NonNull
  public final ConstraintLayout videoItemTop;

  /**
   * Private so that only bind constructs it, after checking that all 28 view arguments after
   * rootView were found; rootView and main receive the same reference.
   */
  private ActivitySessionFileListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout audioItemImageLayout, @NonNull TextViewLm audioItemTitle,
      @NonNull ConstraintLayout audioItemTop, @NonNull ConstraintLayout compressItemImageLayout,
      @NonNull TextViewLm compressItemTitle, @NonNull ConstraintLayout compressItemTop,
      @NonNull ConstraintLayout imageItemImageLayout, @NonNull TextViewLm imageItemTitle,
      @NonNull ConstraintLayout imageItemTop, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout pdfItemImageLayout, @NonNull TextViewLm pdfItemTitle,
      @NonNull ConstraintLayout pdfItemTop, @NonNull LinearLayout sessionFileListAudioLayout,
      @NonNull FrameLayout sessionFileListAudioList,
      @NonNull LinearLayout sessionFileListCompressLayout,
      @NonNull FrameLayout sessionFileListCompressList,
      @NonNull LinearLayout sessionFileListImageLayout,
      @NonNull FrameLayout sessionFileListImageList,
      @NonNull LinearLayout sessionFileListPdfLayout, @NonNull FrameLayout sessionFileListPdfList,
      @NonNull SwiperLm sessionFileListSwiper,
      @NonNull CustomToolbarBinding sessionFileListToolbar,
      @NonNull LinearLayout sessionFileListVideoLayout,
      @NonNull FrameLayout sessionFileListVideoList,
      @NonNull ConstraintLayout videoItemImageLayout, @NonNull TextViewLm videoItemTitle,
      @NonNull ConstraintLayout videoItemTop) {
    this.rootView = rootView;
    this.audioItemImageLayout = audioItemImageLayout;
    this.audioItemTitle = audioItemTitle;
    this.audioItemTop = audioItemTop;
    this.compressItemImageLayout = compressItemImageLayout;
    this.compressItemTitle = compressItemTitle;
    this.compressItemTop = compressItemTop;
    this.imageItemImageLayout = imageItemImageLayout;
    this.imageItemTitle = imageItemTitle;
    this.imageItemTop = imageItemTop;
    this.main = main;
    this.pdfItemImageLayout = pdfItemImageLayout;
    this.pdfItemTitle = pdfItemTitle;
    this.pdfItemTop = pdfItemTop;
    this.sessionFileListAudioLayout = sessionFileListAudioLayout;
    this.sessionFileListAudioList = sessionFileListAudioList;
    this.sessionFileListCompressLayout = sessionFileListCompressLayout;
    this.sessionFileListCompressList = sessionFileListCompressList;
    this.sessionFileListImageLayout = sessionFileListImageLayout;
    this.sessionFileListImageList = sessionFileListImageList;
    this.sessionFileListPdfLayout = sessionFileListPdfLayout;
    this.sessionFileListPdfList = sessionFileListPdfList;
    this.sessionFileListSwiper = sessionFileListSwiper;
    this.sessionFileListToolbar = sessionFileListToolbar;
    this.sessionFileListVideoLayout = sessionFileListVideoLayout;
    this.sessionFileListVideoList = sessionFileListVideoList;
    this.videoItemImageLayout = videoItemImageLayout;
    this.videoItemTitle = videoItemTitle;
    this.videoItemTop = videoItemTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself, not the parent;
    // attaching, when asked, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_session_file_list, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate variants end here, so the lookups and their failure reporting are shared.
    return bind(root);
  }

  @NonNull
  public static ActivitySessionFileListBinding bind(@NonNull View rootView) {
    // Every view below is required; the first one missing is reported by its resource name.
    int id;
    // A break from this labeled block leaves id set to the ID whose lookup returned null and skips
    // the constructor call. The block cannot simply fall through, because it ends in a return.
    missingId: {
      id = R.id.audio_item_image_layout;
      // Assigning the generic result to a typed local inserts a cast, so a view of another class
      // under this ID throws ClassCastException instead of counting as missing.
      ConstraintLayout audioItemImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioItemImageLayout == null) {
        break missingId;
      }

      id = R.id.audio_item_title;
      TextViewLm audioItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioItemTitle == null) {
        break missingId;
      }

      id = R.id.audio_item_top;
      ConstraintLayout audioItemTop = ViewBindings.findChildViewById(rootView, id);
      if (audioItemTop == null) {
        break missingId;
      }

      // Example: if the audio views exist but compress_item_image_layout does not, the three audio
      // lookups pass, this one breaks out, and the thrown message names
      // compress_item_image_layout.
      id = R.id.compress_item_image_layout;
      ConstraintLayout compressItemImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (compressItemImageLayout == null) {
        break missingId;
      }

      id = R.id.compress_item_title;
      TextViewLm compressItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (compressItemTitle == null) {
        break missingId;
      }

      id = R.id.compress_item_top;
      ConstraintLayout compressItemTop = ViewBindings.findChildViewById(rootView, id);
      if (compressItemTop == null) {
        break missingId;
      }

      id = R.id.image_item_image_layout;
      ConstraintLayout imageItemImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageItemImageLayout == null) {
        break missingId;
      }

      id = R.id.image_item_title;
      TextViewLm imageItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageItemTitle == null) {
        break missingId;
      }

      id = R.id.image_item_top;
      ConstraintLayout imageItemTop = ViewBindings.findChildViewById(rootView, id);
      if (imageItemTop == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing. This cast runs only after the nine item
      // lookups above succeed, so a root that is not a ConstraintLayout is reported here as
      // ClassCastException rather than as a missing view.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pdf_item_image_layout;
      ConstraintLayout pdfItemImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfItemImageLayout == null) {
        break missingId;
      }

      id = R.id.pdf_item_title;
      TextViewLm pdfItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdfItemTitle == null) {
        break missingId;
      }

      id = R.id.pdf_item_top;
      ConstraintLayout pdfItemTop = ViewBindings.findChildViewById(rootView, id);
      if (pdfItemTop == null) {
        break missingId;
      }

      // Each category's section and list are checked as a pair, section first, so a missing list
      // is reported only when its section exists.
      id = R.id.session_file_list_audio_layout;
      LinearLayout sessionFileListAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionFileListAudioLayout == null) {
        break missingId;
      }

      id = R.id.session_file_list_audio_list;
      FrameLayout sessionFileListAudioList = ViewBindings.findChildViewById(rootView, id);
      if (sessionFileListAudioList == null) {
        break missingId;
      }

      id = R.id.session_file_list_compress_layout;
      LinearLayout sessionFileListCompressLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionFileListCompressLayout == null) {
        break missingId;
      }

      id = R.id.session_file_list_compress_list;
      FrameLayout sessionFileListCompressList = ViewBindings.findChildViewById(rootView, id);
      if (sessionFileListCompressList == null) {
        break missingId;
      }

      id = R.id.session_file_list_image_layout;
      LinearLayout sessionFileListImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionFileListImageLayout == null) {
        break missingId;
      }

      id = R.id.session_file_list_image_list;
      FrameLayout sessionFileListImageList = ViewBindings.findChildViewById(rootView, id);
      if (sessionFileListImageList == null) {
        break missingId;
      }

      id = R.id.session_file_list_pdf_layout;
      LinearLayout sessionFileListPdfLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionFileListPdfLayout == null) {
        break missingId;
      }

      id = R.id.session_file_list_pdf_list;
      FrameLayout sessionFileListPdfList = ViewBindings.findChildViewById(rootView, id);
      if (sessionFileListPdfList == null) {
        break missingId;
      }

      id = R.id.session_file_list_swiper;
      SwiperLm sessionFileListSwiper = ViewBindings.findChildViewById(rootView, id);
      if (sessionFileListSwiper == null) {
        break missingId;
      }

      id = R.id.session_file_list_toolbar;
      // Found as a plain View and handed to CustomToolbarBinding.bind, which resolves the
      // toolbar's own children and can fail on its own.
      View sessionFileListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sessionFileListToolbar == null) {
        break missingId;
      }
      // Called before the video lookups, so a failure inside the toolbar's bind surfaces even if
      // later views are also absent.
      CustomToolbarBinding binding_sessionFileListToolbar = CustomToolbarBinding.bind(sessionFileListToolbar);

      id = R.id.session_file_list_video_layout;
      LinearLayout sessionFileListVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionFileListVideoLayout == null) {
        break missingId;
      }

      id = R.id.session_file_list_video_list;
      FrameLayout sessionFileListVideoList = ViewBindings.findChildViewById(rootView, id);
      if (sessionFileListVideoList == null) {
        break missingId;
      }

      // The video item views are checked last, so a missing one is reported only when every view
      // before it, toolbar included, has resolved.
      id = R.id.video_item_image_layout;
      ConstraintLayout videoItemImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoItemImageLayout == null) {
        break missingId;
      }

      id = R.id.video_item_title;
      TextViewLm videoItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoItemTitle == null) {
        break missingId;
      }

      id = R.id.video_item_top;
      ConstraintLayout videoItemTop = ViewBindings.findChildViewById(rootView, id);
      if (videoItemTop == null) {
        break missingId;
      }

      // The root is passed twice, once through this cast as rootView and once as main, so both
      // fields refer to one view.
      return new ActivitySessionFileListBinding((ConstraintLayout) rootView, audioItemImageLayout,
          audioItemTitle, audioItemTop, compressItemImageLayout, compressItemTitle, compressItemTop,
          imageItemImageLayout, imageItemTitle, imageItemTop, main, pdfItemImageLayout,
          pdfItemTitle, pdfItemTop, sessionFileListAudioLayout, sessionFileListAudioList,
          sessionFileListCompressLayout, sessionFileListCompressList, sessionFileListImageLayout,
          sessionFileListImageList, sessionFileListPdfLayout, sessionFileListPdfList,
          sessionFileListSwiper, binding_sessionFileListToolbar, sessionFileListVideoLayout,
          sessionFileListVideoList, videoItemImageLayout, videoItemTitle, videoItemTop);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying that name; in the example traced above, the
    // message ends with the name of compress_item_image_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
