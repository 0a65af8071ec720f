/*
 * Fills the bottom sheet that shows a homework template. onResult reads the sheet's custom view
 * and fills it: the title, the description rendered in a WebView, and, when the template has
 * files, a download viewer listing them. Each label is its string resource followed by the colon
 * string.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.prilero.app.R;
import com.prilero.app.lib.customView.FileDownloadViewerCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.file.VmFileItem;
import com.prilero.app.lib.dto.student.homework.VmHomeworkFileSelected;
import com.prilero.app.lib.dto.teacher.homework.VmHomeworkTemplate;
import com.prilero.app.lib.helpers.ViewCreatorHelpers;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.util.ArrayList;
import java.util.List;

public class IBSShowTemplate implements ICallbackResult {

    Activity activity;
    Context context;
    BottomSheetService bottomSheet;
    ICallbackResult callback;
    VmHomeworkTemplate template;

    /**
     * Only stores the template and collaborators; nothing is rendered until onResult.
     */
    public IBSShowTemplate(BottomSheetService bottomSheet, Activity activity, VmHomeworkTemplate template, ICallbackResult callback) {
        this.bottomSheet = bottomSheet;
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.callback = callback;
        this.template = template;
    }

    @Override
    public void onResult(Boolean status, Object extraData) {
        View v = bottomSheet.getCustomView();
        TextViewLm titleKey = v.findViewById(R.id.bs_show_template_title_key);
        TextViewLm titleValue = v.findViewById(R.id.bs_show_template_title_value);
        TextViewLm descriptionKey = v.findViewById(R.id.bs_show_template_description_key);
        FrameLayout descriptionLl = v.findViewById(R.id.description_layout);
        TextViewLm fileKey = v.findViewById(R.id.bs_show_template_file_key);
        FrameLayout fileLayout = v.findViewById(R.id.bs_show_template_file_layout);
        titleKey.setText(context.getString(R.string.title) + context.getString(R.string.colon));
        titleValue.setText(template.title);

        descriptionKey.setText(context.getString(R.string.descriptions) + context.getString(R.string.colon));
        // initWebViewSafely can return null, in which case the description is not shown; otherwise
        // it is rendered with the theme's icon color converted to a hex string.
        WebView wv = ViewCreatorHelpers.initWebViewSafely(descriptionLl);
        if (wv != null) {
            PublicService.setWebView(wv, template.description, PrileroThemeUtils.intToHexColor(PrileroThemeUtils.iconColor));

        }
        // The file label and container are made visible only for a non-empty file list; when the
        // list is null or empty they keep the visibility the layout gives them.
        if (template.files != null && !template.files.isEmpty()) {
            fileKey.setText(context.getString(R.string.homework_files) + context.getString(R.string.colon));
            fileKey.setVisibility(View.VISIBLE);
            fileLayout.setVisibility(View.VISIBLE);
            setFileLayout(fileLayout);
        }
    }


    private void setFileLayout(FrameLayout fileLayout) {
        // Clearing the container first means a repeated onResult replaces the viewer instead of
        // adding a second one.
        fileLayout.removeAllViews();
        FileDownloadViewerCustom fileDownloadView = new FileDownloadViewerCustom(activity);
        List<VmFileItem> files = new ArrayList<>();
        for (VmHomeworkFileSelected item : template.files) {
            // Each template file becomes a VmFileItem carrying its caption, url and id, with true
            // and an empty string as the other two arguments.
            files.add(new VmFileItem(item.caption, item.url, true, "", item.id));
        }
        fileDownloadView.setMultipleFiles(files);
        fileLayout.addView(fileDownloadView);
    }

}
