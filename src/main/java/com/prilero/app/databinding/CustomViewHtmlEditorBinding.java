/*
 * Builds a typed handle on the custom_view_html_editor layout, whose root is a LinearLayout and
 * which contains a RichEditor, a size Spinner, two LinearLayout containers and twenty-two
 * ImageView buttons. The inflate overloads create the view tree, optionally add it to a parent,
 * and hand the root to bind. bind looks up every child by id and calls the private constructor
 * only when all of them are found, so a binding never has a null field. A caller that inflated the
 * layout some other way can call bind directly, and getRoot then returns that same root view.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;

import jp.wasabeef.richeditor.RichEditor;

public final class CustomViewHtmlEditorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAlignCenter;

  @NonNull
  public final ImageView btnAlignLeft;

  @NonNull
  public final ImageView btnAlignListNum;

  @NonNull
  public final ImageView btnAlignRight;

  @NonNull
  public final ImageView btnAudio;

  @NonNull
  public final ImageView btnBackColor;

  @NonNull
  public final ImageView btnBold;

  @NonNull
  public final ImageView btnClearFormat;

  @NonNull
  public final ImageView btnFontBgColor;

  @NonNull
  public final ImageView btnFontColor;

  @NonNull
  public final ImageView btnFormatQuote;

  @NonNull
  public final ImageView btnImage;

  @NonNull
  public final ImageView btnItalic;

  @NonNull
  public final ImageView btnLink;

  @NonNull
  public final ImageView btnList;

  @NonNull
  public final ImageView btnRedo;

  @NonNull
  public final ImageView btnStrike;

  @NonNull
  public final ImageView btnSubScript;

  @NonNull
  public final ImageView btnSuperScript;

  @NonNull
  public final ImageView btnUnderline;

  @NonNull
  public final ImageView btnUndo;

  @NonNull
  public final ImageView btnVideo;

  /**
   * Looked up by R.id.richEditor, the only camel-case id in this layout, so renaming it in the XML
   * also means changing the lookup in bind.
   */
  @NonNull
  public final RichEditor richEditor;

  @NonNull
  public final Spinner sizeSpinner;

  @NonNull
  public final LinearLayout toolBoxContainer;

  @NonNull
  public final LinearLayout toolTextContainer;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null. The parameters are in the same order as the lookups in bind.
   */
  private CustomViewHtmlEditorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnAlignCenter, @NonNull ImageView btnAlignLeft,
      @NonNull ImageView btnAlignListNum, @NonNull ImageView btnAlignRight,
      @NonNull ImageView btnAudio, @NonNull ImageView btnBackColor, @NonNull ImageView btnBold,
      @NonNull ImageView btnClearFormat, @NonNull ImageView btnFontBgColor,
      @NonNull ImageView btnFontColor, @NonNull ImageView btnFormatQuote,
      @NonNull ImageView btnImage, @NonNull ImageView btnItalic, @NonNull ImageView btnLink,
      @NonNull ImageView btnList, @NonNull ImageView btnRedo, @NonNull ImageView btnStrike,
      @NonNull ImageView btnSubScript, @NonNull ImageView btnSuperScript,
      @NonNull ImageView btnUnderline, @NonNull ImageView btnUndo, @NonNull ImageView btnVideo,
      @NonNull RichEditor richEditor, @NonNull Spinner sizeSpinner,
      @NonNull LinearLayout toolBoxContainer, @NonNull LinearLayout toolTextContainer) {
    this.rootView = rootView;
    this.btnAlignCenter = btnAlignCenter;
    this.btnAlignLeft = btnAlignLeft;
    this.btnAlignListNum = btnAlignListNum;
    this.btnAlignRight = btnAlignRight;
    this.btnAudio = btnAudio;
    this.btnBackColor = btnBackColor;
    this.btnBold = btnBold;
    this.btnClearFormat = btnClearFormat;
    this.btnFontBgColor = btnFontBgColor;
    this.btnFontColor = btnFontColor;
    this.btnFormatQuote = btnFormatQuote;
    this.btnImage = btnImage;
    this.btnItalic = btnItalic;
    this.btnLink = btnLink;
    this.btnList = btnList;
    this.btnRedo = btnRedo;
    this.btnStrike = btnStrike;
    this.btnSubScript = btnSubScript;
    this.btnSuperScript = btnSuperScript;
    this.btnUnderline = btnUnderline;
    this.btnUndo = btnUndo;
    this.btnVideo = btnVideo;
    this.richEditor = richEditor;
    this.sizeSpinner = sizeSpinner;
    this.toolBoxContainer = toolBoxContainer;
    this.toolTextContainer = toolTextContainer;
  }

  /**
   * Returns the view passed to bind, not a wrapper. When inflate was called without attaching,
   * this is the view the caller must add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attach, so the inflater has no container to resolve the root's
   * layout attributes against, and the caller must place getRoot() itself.
   */
  @NonNull
  public static CustomViewHtmlEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewHtmlEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params. With true, the
    // inflater would return the parent instead of the layout root, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.custom_view_html_editor, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all 26 child views in a fixed order, and the first id that cannot be found ends the
   * search.
   */
  @NonNull
  public static CustomViewHtmlEditorBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed, for use in the error message.
    int id;
    // Every failed lookup breaks out of this block, which skips the constructor and falls through
    // to the throw. For example, if btn_bold is absent, the first six lookups succeed, id is left
    // as R.id.btn_bold, and the exception names that resource.
    missingId: {
      // When several views are missing, only the earliest in this order is reported, so fixing one
      // missing id can reveal the next.
      id = R.id.btn_align_center;
      ImageView btnAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignCenter == null) {
        break missingId;
      }

      id = R.id.btn_align_left;
      ImageView btnAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignLeft == null) {
        break missingId;
      }

      id = R.id.btn_align_list_num;
      ImageView btnAlignListNum = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignListNum == null) {
        break missingId;
      }

      id = R.id.btn_align_right;
      ImageView btnAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignRight == null) {
        break missingId;
      }

      id = R.id.btn_audio;
      ImageView btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btn_back_color;
      ImageView btnBackColor = ViewBindings.findChildViewById(rootView, id);
      if (btnBackColor == null) {
        break missingId;
      }

      id = R.id.btn_bold;
      ImageView btnBold = ViewBindings.findChildViewById(rootView, id);
      if (btnBold == null) {
        break missingId;
      }

      id = R.id.btn_clear_format;
      ImageView btnClearFormat = ViewBindings.findChildViewById(rootView, id);
      if (btnClearFormat == null) {
        break missingId;
      }

      id = R.id.btn_font_bg_color;
      ImageView btnFontBgColor = ViewBindings.findChildViewById(rootView, id);
      if (btnFontBgColor == null) {
        break missingId;
      }

      id = R.id.btn_font_color;
      ImageView btnFontColor = ViewBindings.findChildViewById(rootView, id);
      if (btnFontColor == null) {
        break missingId;
      }

      id = R.id.btn_format_quote;
      ImageView btnFormatQuote = ViewBindings.findChildViewById(rootView, id);
      if (btnFormatQuote == null) {
        break missingId;
      }

      id = R.id.btn_image;
      ImageView btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btn_italic;
      ImageView btnItalic = ViewBindings.findChildViewById(rootView, id);
      if (btnItalic == null) {
        break missingId;
      }

      id = R.id.btn_link;
      ImageView btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.btn_list;
      ImageView btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.btn_redo;
      ImageView btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btn_strike;
      ImageView btnStrike = ViewBindings.findChildViewById(rootView, id);
      if (btnStrike == null) {
        break missingId;
      }

      id = R.id.btn_sub_script;
      ImageView btnSubScript = ViewBindings.findChildViewById(rootView, id);
      if (btnSubScript == null) {
        break missingId;
      }

      id = R.id.btn_super_script;
      ImageView btnSuperScript = ViewBindings.findChildViewById(rootView, id);
      if (btnSuperScript == null) {
        break missingId;
      }

      id = R.id.btn_underline;
      ImageView btnUnderline = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderline == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      ImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.btn_video;
      ImageView btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.richEditor;
      RichEditor richEditor = ViewBindings.findChildViewById(rootView, id);
      if (richEditor == null) {
        break missingId;
      }

      id = R.id.size_spinner;
      Spinner sizeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sizeSpinner == null) {
        break missingId;
      }

      id = R.id.tool_box_container;
      LinearLayout toolBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolBoxContainer == null) {
        break missingId;
      }

      id = R.id.tool_text_container;
      LinearLayout toolTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolTextContainer == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null. The cast assumes the layout root is a
      // LinearLayout and throws ClassCastException if bind is given any other kind of view.
      return new CustomViewHtmlEditorBinding((LinearLayout) rootView, btnAlignCenter, btnAlignLeft,
          btnAlignListNum, btnAlignRight, btnAudio, btnBackColor, btnBold, btnClearFormat,
          btnFontBgColor, btnFontColor, btnFormatQuote, btnImage, btnItalic, btnLink, btnList,
          btnRedo, btnStrike, btnSubScript, btnSuperScript, btnUnderline, btnUndo, btnVideo,
          richEditor, sizeSpinner, toolBoxContainer, toolTextContainer);
    }
    // Turns the numeric id into its package:type/entry resource name so the message is readable.
    // It throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries the resource name, rather
    // than leaving a null field behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
