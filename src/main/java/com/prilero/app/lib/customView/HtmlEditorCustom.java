/*
 * Wraps a RichEditor WebView in a vertical layout with a toolbar of formatting buttons, a
 * heading-size spinner and popup color pickers, each forwarding to the editor's own commands. The
 * page background color is kept in bodyBgColor as an uppercase "#RRGGBB" string. That value is
 * parsed out of incoming HTML, changed by the background picker, pushed into the page by
 * JavaScript passed to loadUrl, and written into the body tag again when HTML is read back. Setup
 * order matters: the layout is inflated and views are bound before any listener or editor call,
 * and styling scripts run only once the editor reports its initial load.
 */
package com.prilero.app.lib.customView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.prilero.app.R;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.adapter.PublicSpinnerAdapter;
import com.prilero.app.lib.constants.PublicConst;
import com.prilero.app.lib.dto.common.VmSettingTheme;
import com.prilero.app.lib.dto.common.VmWeekDays;
import com.prilero.app.lib.enums.FilePickerType;
import com.prilero.app.lib.interfaces.ItemBinder;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.PublicService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Orientation is forced to vertical and all children come from custom_view_html_editor, so every
 * id looked up in bindViews must exist in that layout, or the lookup returns null and the listener
 * setup in init throws.
 */
public class HtmlEditorCustom extends LinearLayout {

    private RichEditor richEditor;
    Spinner textSizes;

    ImageView btnImage, btnBold, btnItalic, btnUnderline, btnStrike, btnUndo, btnRedo,btnLink,btnVideo,btnAudio
            ,btnAlignCenter,btnAlignLeft,btnAlignRight,btnFormatQuote,btnListNum,btnList
    ,btnFontColor,btnFontBgColor,btnBackground,subScript,superScript,clearFormat
    ;

    /**
     * Current page background as "#RRGGBB". It is read by the injection scripts and by getHtml, so
     * it must be non-null before setupDefaultEditor runs, because that method already calls
     * getHtml.
     */
    String bodyBgColor;

    private ActivityResultLauncher<String> pickFileLauncher;

    /**
     * Every constructor ends in init, so a view built in code and one inflated from XML get the
     * same layout, listeners and editor setup.
     */
    public HtmlEditorCustom(Context context) {
        super(context);
        init(context);
    }


    public HtmlEditorCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HtmlEditorCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.setOrientation(VERTICAL);
        // Inflating into this attaches the layout's views as children, which bindViews then finds
        // by id.
        inflate(getContext(), R.layout.custom_view_html_editor, this);
        bindViews();
        // The resource color is stored first so the script built by getHtml inside
        // setupDefaultEditor has a value; setupDefaultEditor then overwrites it.
        bodyBgColor = getContext().getString(R.color.main_background);
        setupDefaultEditor();
        setSizeSpinner();
        // Each simple toolbar button issues one editor command at the current selection, and no
        // state is kept here.
        btnBold.setOnClickListener(v -> richEditor.setBold());
        btnItalic.setOnClickListener(v -> richEditor.setItalic());
        btnUnderline.setOnClickListener(v -> richEditor.setUnderline());
        btnStrike.setOnClickListener(v -> richEditor.setStrikeThrough());
        btnUndo.setOnClickListener(v -> richEditor.undo());
        btnRedo.setOnClickListener(v -> richEditor.redo());
        btnAlignCenter.setOnClickListener(v -> richEditor.setAlignCenter());
        btnAlignLeft.setOnClickListener(v -> richEditor.setAlignLeft());
        btnAlignRight.setOnClickListener(v -> richEditor.setAlignRight());
        btnFormatQuote.setOnClickListener(v -> richEditor.setBlockquote());
        btnListNum.setOnClickListener(v -> richEditor.setNumbers());
        btnList.setOnClickListener(v -> richEditor.setBullets());
        subScript.setOnClickListener(v -> richEditor.setSubscript());
        superScript.setOnClickListener(v -> richEditor.setSuperscript());
        clearFormat.setOnClickListener(v -> richEditor.removeFormat());

        // The picker hands back the chosen color string, and the editor applies it to the selected
        // text.
        btnFontColor.setOnClickListener(v -> showColorPicker(richEditor,true, new ICallbackResult() {
            @Override
            public void onResult(Boolean isSuccess, Object data) {
                richEditor.setTextColor(Color.parseColor((String) data));
            }
        }));
        btnFontBgColor.setOnClickListener(v -> showColorPicker(richEditor,false, new ICallbackResult() {
            @Override
            public void onResult(Boolean isSuccess, Object data) {
                richEditor.setTextBackgroundColor(Color.parseColor((String) data));
            }
        }));
        // The picked string goes through an int back to "#RRGGBB", so later scripts and getHtml
        // always see one format, and is then pushed into the live page. This button is hidden in
        // bindViews, so this path runs only if the button is shown again.
        btnBackground.setOnClickListener(v -> showColorPicker(richEditor,false, new ICallbackResult() {
            @Override
            public void onResult(Boolean isSuccess, Object data) {
                bodyBgColor = convertHexColorString(Color.parseColor((String) data));
               injectBodyBgColorIntoHtml();
            }
        }));

        // Image, link, video and audio all use the same dialog, which receives the editor and a
        // FilePickerType naming the kind of content to insert.
        btnImage.setOnClickListener(v -> {
           AlertDialogService.alertAddLink(getContext(),getContext().getString(R.string.add_image),richEditor,FilePickerType.Image);
        });
        btnLink.setOnClickListener(v -> {
            AlertDialogService.alertAddLink(getContext(),getContext().getString(R.string.add_link),richEditor,FilePickerType.Other);
        });
        btnVideo.setOnClickListener(v -> {
            AlertDialogService.alertAddLink(getContext(),getContext().getString(R.string.add_video),richEditor,FilePickerType.Video);
        });
        btnAudio.setOnClickListener(v -> {
            AlertDialogService.alertAddLink(getContext(),getContext().getString(R.string.add_audio),richEditor,FilePickerType.Audio);
        });
        	setRipples();
    }

    /**
     * Builds an uppercase "#RRGGBB" string from the red, green and blue channels and drops alpha.
     * Example: 0xFF0A7F3C gives "a", "7f" and "3c"; the single digit is padded to "0a", and the
     * result is "#0A7F3C".
     */
    private String convertHexColorString(int colorToConvert) {
        String RedString = Integer.toHexString(Color.red(colorToConvert));
        String GreenString = Integer.toHexString(Color.green(colorToConvert));
        String BlueString = Integer.toHexString(Color.blue(colorToConvert));

        // Integer.toHexString gives one digit for values below 16, so the padding keeps each
        // channel two characters wide.
        if (RedString.length() == 1)
            RedString = "0" + RedString;

        if (GreenString.length() == 1)
            GreenString = "0" + GreenString;

        if (BlueString.length() == 1)
            BlueString = "0" + BlueString;

        String ColorHexString =  RedString + GreenString + BlueString;

        return  "#" + ColorHexString.toUpperCase();
    }

    /**
     * Must run after the inflate in init and before any listener is set.
     */
    private void bindViews() {
         textSizes = findViewById(R.id.size_spinner);

         richEditor = findViewById(R.id.richEditor);

         btnImage = findViewById(R.id.btn_image);
         btnBold = findViewById(R.id.btn_bold);
         btnItalic = findViewById(R.id.btn_italic);
         btnUnderline = findViewById(R.id.btn_underline);
         btnStrike = findViewById(R.id.btn_strike);
         btnUndo = findViewById(R.id.btn_undo);
         btnRedo = findViewById(R.id.btn_redo);

         btnLink = findViewById(R.id.btn_link);
         btnVideo = findViewById(R.id.btn_video);
         btnAudio = findViewById(R.id.btn_audio);
         btnAlignCenter = findViewById(R.id.btn_align_center);

         btnAlignLeft = findViewById(R.id.btn_align_left);
         btnAlignRight = findViewById(R.id.btn_align_right);
         btnFormatQuote = findViewById(R.id.btn_format_quote);
         btnListNum = findViewById(R.id.btn_align_list_num);
         btnList = findViewById(R.id.btn_list);

         btnFontColor = findViewById(R.id.btn_font_color);
         btnFontBgColor = findViewById(R.id.btn_font_bg_color);
         subScript = findViewById(R.id.btn_sub_script);
         superScript = findViewById(R.id.btn_super_script);
         clearFormat = findViewById(R.id.btn_clear_format);

         btnBackground = findViewById(R.id.btn_back_color);
        // Hidden at start; the click listener set in init stays attached.
        btnBackground.setVisibility(GONE);
    }

    private void setRipples(){
       	         PublicService.setRippleEffect(btnImage);
                PublicService.setRippleEffect(btnLink);
                 PublicService.setRippleEffect(btnVideo);
                 PublicService.setRippleEffect(btnAudio);
        PublicService.setRippleEffect(btnBold);
        PublicService.setRippleEffect(btnItalic);
        PublicService.setRippleEffect(btnUnderline);
        PublicService.setRippleEffect(btnStrike);
        PublicService.setRippleEffect(btnUndo);
        PublicService.setRippleEffect(btnRedo);
        PublicService.setRippleEffect(btnAlignCenter);
        PublicService.setRippleEffect(btnAlignLeft);
        PublicService.setRippleEffect(btnAlignRight);
        PublicService.setRippleEffect(btnFormatQuote);
        PublicService.setRippleEffect(btnListNum);
        PublicService.setRippleEffect(btnListNum);
    	        PublicService.setRippleEffect(btnFontColor);
        PublicService.setRippleEffect(btnFontBgColor);
        PublicService.setRippleEffect(subScript);
        PublicService.setRippleEffect(superScript);
        PublicService.setRippleEffect(clearFormat);
    }

    private void setSizeSpinner() {
        // Each entry pairs a label with the value passed to RichEditor.setFontSize. The values
        // stay within the 1 to 7 scale of HTML font sizes: the first entry is the normal size 3,
        // and the heading entries count down from 7.
        List<VmWeekDays> sizes = Arrays.asList(new VmWeekDays("معمولی", 3),
                new VmWeekDays("سرنویس 1", 7),
                new VmWeekDays("سرنویس 2", 6),
                new VmWeekDays("سرنویس 3", 5),
                new VmWeekDays("سرنویس 4", 4),
                new VmWeekDays("سرنویس 5", 2),
                new VmWeekDays("سرنویس 6", 1));
        // Rows show the label at 12sp. The adapter's selected position is kept in step with the
        // spinner in the listener below.
        final PublicSpinnerAdapter<VmWeekDays> adapter = new PublicSpinnerAdapter<>(getContext(), sizes, R.layout.custom_spinner_item, (itemView, data, position) -> {
            TextViewLm tv = itemView.findViewById(R.id.spinner_item_text);
            tv.setText(data.text);
            tv.setTextSize(12);
        });
        textSizes.setAdapter(adapter);
        textSizes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                // position indexes the same list the adapter shows, so the size applied always
                // matches the row label.
                richEditor.setFontSize(sizes.get(position).value);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Builds a focusable popup with a color grid and a default button. Choosing a grid color
     * passes its string to callback and dismisses the popup. The default button skips callback and
     * directly sets either black text or a white text background, depending on isFontColor.
     */
    private void showColorPicker(View anchor,boolean isFontColor, ICallbackResult callback) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View popupView = inflater.inflate(R.layout.custom_color_picker, null);
        PopupWindow popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        GradientDrawable gd = new GradientDrawable();
        gd.setColor(ContextCompat.getColor(getContext(), R.color.main_background));
        gd.setCornerRadius(PublicService.getDimen(R.dimen.general_size_10dp));
        gd.setStroke(2, Color.LTGRAY);

        popupWindow.setBackgroundDrawable(gd);

        popupWindow.setElevation(20f);
        ExpandableRecycler recyclerView = popupView.findViewById(R.id.color_recycler);
        TextViewLm btnDefault = popupView.findViewById(R.id.color_default);
        List<String> list = new ArrayList<>();
        // Text colors use 6 columns: the primary and shadow color of each theme, then white at the
        // end. The default button is painted black with white text so its label stays readable.
        if (isFontColor) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6));
            for (VmSettingTheme theme : PublicConst.themes) {
                // getString on a color resource yields its "#AARRGGBB" text form, which
                // Color.parseColor in the item binder accepts.
                list.add(getContext().getString(theme.colorPrimary));
                list.add(getContext().getString(theme.colorShadow));
            }
            PublicService.setColorDrawable(btnDefault, Color.BLACK);
            list.add(getContext().getString(R.color.white));
            btnDefault.setTextColor(Color.WHITE);
            btnDefault.setOnClickListener(v -> {
                richEditor.setTextColor(Color.BLACK);
                popupWindow.dismiss();
            });
        } else {
            // Highlight colors use 9 columns and three colors per theme, so each row holds three
            // themes; the default button resets the background to white.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 9));
            for (VmSettingTheme theme : PublicConst.themes) {
                list.add(getContext().getString(theme.colorPrimary));
                list.add(getContext().getString(theme.colorLight));
                list.add(getContext().getString(theme.colorIcon));
            }
            PublicService.setColorDrawable(btnDefault, Color.WHITE);
            btnDefault.setOnClickListener(v -> {
                richEditor.setTextBackgroundColor(Color.WHITE);
                popupWindow.dismiss();
            });
        }
        PublicRecyclerViewAdapter<String> adapter = new PublicRecyclerViewAdapter<>(list, R.layout.custom_color_picker_item, new ItemBinder<String>() {
            @Override
            public void bind(View itemView, String color, int position) {
                // Each swatch is painted from its string, and a click hands that same string to
                // callback, which the caller parses again.
                PublicService.setColorDrawable(itemView, Color.parseColor(color));
                itemView.setOnClickListener(v -> {
                    callback.onResult(true, color);
                    popupWindow.dismiss();
                });
                // The ripple is added only when binding happens during a layout pass, and it is
                // posted so the view is changed after that pass ends.
                if (recyclerView.isComputingLayout()) {
                    recyclerView.post(() ->
                    PublicService.setRippleEffect(itemView));
                }
            }
        });
        recyclerView.setScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        PublicService.setRippleEffect(btnDefault);
        // Opens below the anchor, shifted vertically by a dimension resource; every call in this
        // class passes the editor itself as the anchor.
        popupWindow.showAsDropDown(anchor, 0, PublicService.getDimen(R.dimen.general_size_n110dp));
    }

    /**
     * Sets scrolling, placeholder and right alignment, then stretches the editor to half the
     * screen height when that height is known.
     */
    private void setupDefaultEditor() {
        richEditor.setEditorHeight(PublicService.getDimen(R.dimen.general_size_50dp));
        richEditor.setPlaceholder("متن خود را وارد کنید...");
        richEditor.setAlignRight();
        richEditor.setVerticalScrollBarEnabled(true);
        richEditor.setHorizontalScrollBarEnabled(false);
        richEditor.setNestedScrollingEnabled(true);
        richEditor.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);

        // When screenHeight is not positive, the inflated height is kept. Example: 2000 px gives a
        // height of 1000.
        if (HotValues.screenHeight > 0) {
            ViewGroup.LayoutParams params = richEditor.getLayoutParams();
            params.height = (int) (HotValues.screenHeight * 0.5);
            richEditor.setLayoutParams(params);
        }
        // getHtml reads whatever the editor holds at this moment. For null or empty content,
        // extractBodyBackgroundColor returns "#FFFFFF", which replaces the resource color set in
        // init. getHtml also sleeps 300 ms, so construction takes at least that long.
        bodyBgColor = extractBodyBackgroundColor(this.getHtml());
        // Styling needs the loaded document, so it waits for the editor's initial-load signal;
        // setHtml later replaces this listener.
        richEditor.setOnInitialLoadListener(isReady -> {
            if (isReady) {
                applyBodyStyleAndColor();
            }
        });
    }

    /**
     * Finds or creates the style tag marked main-style and overwrites its whole text. The new text
     * holds the font face, a body rule with bodyBgColor, right-to-left justified text, and a rule
     * that keeps images and video within the page width. The body's inline background is set as
     * well.
     */
    private void applyBodyStyleAndColor() {
        String script = "javascript:(function() {"

                + "var style = document.querySelector('style[data-type=\"main-style\"]');"
                + "if (!style) {"
                + "   style = document.createElement('style');"
                + "   style.setAttribute('data-type', 'main-style');"
                + "   document.head.appendChild(style);"
                + "}"

                + "style.innerHTML = '"
                + "@font-face {"
                + "font-family:\\'iran_sans\\'; "
                + "src:url(\\'file:///android_res/font/iran_sans.ttf\\');"
                + "}"
                + "body {"
                + "font-family:\\'iran_sans\\'; "
                + "background-color:" + bodyBgColor + " !important; "
                + "direction:rtl !important; "
                + "text-align:justify !important; "
                + "margin-top:10px; "
                + "border-radius:15px;"
                + "}"
                + "img, video {"
                + "display:block !important; "
                + "max-width:100% !important; "
                + "height:auto !important;"
                + "}"
                + "'; "

                + "document.body.style.backgroundColor = '" + bodyBgColor + "';"

                + "})();";

        // loadUrl with a javascript: URL runs the script in the current page instead of
        // navigating.
        richEditor.loadUrl(script);
    }

    private void forceBodyBackgroundColor(String bgColor) {
        String script =
                "javascript:(function() {"
                        + "document.body.style.backgroundColor = '" + bgColor + "';"

                        + "var style = document.querySelector('style[data-type=\"main-style\"]');"
                        + "if (!style) {"
                        + "   style = document.createElement('style');"
                        + "   style.setAttribute('data-type', 'main-style');"
                        + "   document.head.appendChild(style);"
                        + "}"

                        + "var cssText = style.innerHTML;"
                        + "var bodyRule = cssText.match(/body\\s*\\{[^}]*\\}/g) || [];"
                        + "var newBodyRule = 'body {"
                        + "background-color:" + bgColor + " !important; "
                        + "direction:rtl; "
                        + "text-align:justify; "
                        + "font-family:\\'iran_sans\\'; "
                        + "margin-top:10px; "
                        + "border-radius:15px;"
                        + "}';"
                         + "cssText = cssText.replace(/body\\s*\\{[^}]*\\}/g, '');"
                        + "cssText = cssText.replace(/@font-face[^}]*\\}/g, '@font-face {"
                        + "font-family:\\'iran_sans\\'; "
                        + "src:url(\\'file:///android_res/font/iran_sans.ttf\\');"
                        + "}');"

                        + "style.innerHTML = cssText + newBodyRule + ' " +
                        "img,video{" +
                                "display:block;max-width:100%;height:auto;}';"

                        + "})();";

        richEditor.loadUrl(script);
    }

    /**
     * Defines window.changeBodyColor in the page. It swaps only the first background-color
     * declaration in the main-style tag, if that tag exists, and always sets the inline body
     * color.
     */
    private void injectJsFunctions() {
        String jsFunctions = "javascript:window.changeBodyColor = function(color) {"
                + "   var styleTag = document.querySelector('style[data-type=\"main-style\"]');"
                + "   if (styleTag) {"
                + "       styleTag.innerHTML = styleTag.innerHTML.replace("
                + "/background-color:[^;]+;/, 'background-color:' + color + ';');"
                + "   }"
                + "   document.body.style.backgroundColor = color;"
                + "};";
        richEditor.loadUrl(jsFunctions);
    }

    public void injectBodyBgColorIntoHtml() {
        String fontUrl = "file:///android_res/font/iran_sans.ttf";
        String script =
                "javascript:(function(){"
                        + "var body = document.body;"
                        + "body.style.backgroundColor = '" + bodyBgColor + "';"
                        + "body.setAttribute('bgcolor', '" + bodyBgColor + "');"

                        + "var style = document.querySelector('style[data-type=\"main-style\"]');"
                        + "if (!style) {"
                        + "   style = document.createElement('style');"
                        + "   style.setAttribute('data-type', 'main-style');"
                        + "   document.head.appendChild(style);"
                        + "}"
                        + "var css = style.innerHTML;"

                        + "var bodyRule = 'body {"
                        + "background-color:" + bodyBgColor + " !important; "
                        + "direction:rtl; "
                        + "text-align:justify; "
                        + "font-family:\\'iran_sans\\'; "
                        + "margin-top:10px; "
                        + "border-radius:15px;"
                        + "}';"

                        + "css = css.replace(/body\\s*\\{[^}]*\\}/g, '');"

                        + "if (!css.includes('@font-face')) {"
                        + "   css = '@font-face {"
                        + "font-family:\\'iran_sans\\'; "
                        + "src:url(\\'" + fontUrl + "\\');"
                        + "}' + css;"
                        + "}"

                        + "css += ' img,video{display:block;max-width:100%;height:auto !important;}' + bodyRule;"

                        + "style.innerHTML = css;"
                        + "})();";
        richEditor.loadUrl(script);
    }


    /**
     * Pushes the current color into the page, waits 300 ms on the calling thread, then reads the
     * editor's HTML. Null or empty text is returned as is. Otherwise the first body start tag, if
     * any, is replaced by one carrying bodyBgColor, which falls back to "#FFFFFF" when null or
     * empty.
     */
    public String getHtml() {
        injectBodyBgColorIntoHtml();
        try {
            // The script passed to loadUrl does not run before loadUrl returns, so the pause gives
            // it time before the read. An interruption is swallowed and the read goes ahead.
            Thread.sleep(300);
        } catch (Exception ignored) {
        }

        String html = richEditor.getHtml();
        if (html == null || html.isEmpty()) return html;

        String bgColor = bodyBgColor;
        if (bgColor == null || bgColor.isEmpty() || bgColor.equals("#FFFFFF")) {
            bgColor = "#FFFFFF";
        }

        // Example: a body tag with class x and bodyBgColor "#0A7F3C" becomes one with bgcolor and
        // an inline background-color of "#0A7F3C" !important. The old attributes of that tag are
        // dropped; text without a body tag is returned unchanged.
        html = html.replaceFirst("<body[^>]*>",
                "<body bgcolor=\"" + bgColor + "\" style=\"background-color:" + bgColor + " !important;\">");

        return html;
    }


    /**
     * Gives callers the wrapped editor for commands this class does not wrap; changes made through
     * it do not update bodyBgColor.
     */
    public RichEditor getEditor() {
        return richEditor;
    }


    /**
     * Reads the background color from the new HTML before loading it, so bodyBgColor matches the
     * content. null is treated as empty, which yields "#FFFFFF".
     */
    public void setHtml(String html) {
        if (html == null) html = "";
        bodyBgColor = extractBodyBackgroundColor(html);

        if (bodyBgColor.equals("#FFFFFF")) {
            bodyBgColor = "#FFFFFF";
        }

        // The old load listener, including the one from setupDefaultEditor, is cleared before
        // loading, and a new one is installed afterwards. From then on the ready signal runs
        // injectBodyBgColorIntoHtml instead of applyBodyStyleAndColor.
        richEditor.setOnInitialLoadListener(null);
        richEditor.setHtml(html);

        richEditor.setOnInitialLoadListener(isReady -> {
            if (isReady) {
                injectBodyBgColorIntoHtml();
            }
        });
    }



    /**
     * Tries three sources in order and returns the first hit, normalized. First comes a bgcolor
     * attribute, then a background-color inside any style attribute (the first in the text, on any
     * element), then a CSS body rule. Empty input or no match gives "#FFFFFF".
     */
    private String extractBodyBackgroundColor(String html) {
        if (html == null || html.isEmpty())
            return "#FFFFFF";

        java.util.regex.Pattern bodyPattern = java.util.regex.Pattern.compile("bgcolor\\s*=\\s*[\"']([^\"'>]+)[\"'>]", java.util.regex.Pattern.CASE_INSENSITIVE);
        java.util.regex.Matcher matcher = bodyPattern.matcher(html);
        if (matcher.find()) {
            String color = matcher.group(1).trim();
            // A bgcolor value that is neither hash-prefixed nor letters only, such as rgb(...), is
            // skipped, and the later patterns are tried.
            if (color.startsWith("#") || color.matches("^[a-zA-Z]+$"))
                return normalizeColor(color);
        }
         // The capture stops at a semicolon, closing brace or quote. For example,
         // style="color:red; background-color: rgb(1,2,3)" yields "rgb(1,2,3)".
         java.util.regex.Pattern stylePattern = java.util.regex.Pattern.compile("style\\s*=\\s*[\"'][^\"']*background-color\\s*:\\s*([^;}\"']+)", java.util.regex.Pattern.CASE_INSENSITIVE);
        matcher = stylePattern.matcher(html);
        if (matcher.find())
            return normalizeColor(matcher.group(1).trim());

        java.util.regex.Pattern bodyCssPattern = java.util.regex.Pattern.compile( "body\\s*\\{[^}]*background-color\\s*:\\s*([^;]+)", java.util.regex.Pattern.CASE_INSENSITIVE);
        matcher = bodyCssPattern.matcher(html);
        if (matcher.find())
            return normalizeColor(matcher.group(1).trim());

        return "#FFFFFF";
    }


    /**
     * Maps a CSS color to uppercase "#RRGGBB". Three- and six-digit hex and rgb(r,g,b) are
     * converted, and six color names are known. Anything else becomes "#FFFFFF", including
     * rgba(...), eight-digit hex and unknown names.
     */
    private String normalizeColor(String color) {
        color = color.trim().toLowerCase();
        if (color.startsWith("#") || color.startsWith("rgb")) {
            if (color.matches("#[0-9a-fA-F]{3}|#[0-9a-fA-F]{6}")) {
                // The short form doubles each digit: "#1a3" becomes "#11aa33", which is returned
                // as "#11AA33".
                if (color.length() == 4) {
                    char r = color.charAt(1);
                    char g = color.charAt(2);
                    char b = color.charAt(3);
                    color = "#" + r + r + g + g + b + b;
                }
                return color.toUpperCase();
            }
            if (color.startsWith("rgb(")) {
                // Example: "rgb(10, 127, 60)" splits into "10", " 127" and " 60" and is formatted
                // as "#0A7F3C". Fewer than three parts or a non-number throws, and the catch
                // returns white.
                String[] parts = color.replace("rgb(", "").replace(")", "").split(",");
                try {
                    int r = Integer.parseInt(parts[0].trim());
                    int g = Integer.parseInt(parts[1].trim());
                    int b = Integer.parseInt(parts[2].trim());
                    return String.format("#%02X%02X%02X", r, g, b);
                } catch (Exception e) {
                    return "#FFFFFF";
                }
            }
        }
        // The input was lowercased above, so "White" also matches.
        switch (color) {
            case "white": return "#FFFFFF";
            case "black": return "#000000";
            case "red": return "#FF0000";
            case "green": return "#008000";
            case "blue": return "#0000FF";
            case "yellow": return "#FFFF00";
            default: return "#FFFFFF";
        }
    }

}
