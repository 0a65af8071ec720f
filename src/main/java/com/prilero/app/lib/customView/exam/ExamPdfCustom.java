/*
 * Builds an exam screen with a downloaded question PDF and a scrolling answer sheet stacked in one
 * body, plus three toggle buttons that show either pane or both. The constructor starts the PDF
 * download first, then builds the button row, the PDF pane with its loading animation, and the
 * answer pane. The download callback either replaces the loading views with an error and a retry
 * button, or builds the saved file's path and hands it to showPdf. showPdf then swaps the loading
 * layout for the PDF renderer. Each answer row's view is created on first bind for its position
 * and kept in multiplePdfs for reuse.
 */
package com.prilero.app.lib.customView.exam;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.prilero.app.R;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.downloadService.VmDownloadRequest;
import com.prilero.app.lib.dto.student.onlineExam.VmExamQuestion;
import com.prilero.app.lib.dto.student.onlineExam.VmMultiplePdf;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PdfPageCacheWarmer;
import com.prilero.app.lib.helpers.ViewCreatorHelpers;
import com.prilero.app.lib.interfaces.common.IDownloadCallback;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.DownloadManagerService;
import com.prilero.app.lib.services.ExamService;
import com.prilero.app.lib.services.FileManagerService;
import com.prilero.app.lib.services.PublicService;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.rajat.pdfviewer.PdfRendererView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ExamPdfCustom extends LinearLayout {


    ExamService examService;
    Context context;
    LinearLayout parentPdf;
    private IDownloadCallback callback;
    LinearLayout parentAnswer;
    DownloadManagerService downloader;
    /**
     * The one download request, kept so the retry button can restart the same download with the
     * same callback.
     */
    VmDownloadRequest item;
    LinearLayout parentBody;
    LinearLayout pdfLayout;
    LinearLayout downloadingLayout;
    PdfRendererView pdfView;
    /**
     * Local path of the saved PDF, set only when the download completes and read by showPdf.
     */
    String pdfDownloadedUrl;
    /**
     * Answer views cached by adapter position; entries are only ever added, so each position keeps
     * one view for the life of this layout.
     */
    List<VmMultiplePdf> multiplePdfs = new ArrayList<>();
    /**
     * Pixel sizes resolved once in the constructor and reused by the builders below.
     */
    int paddingSize;
    int headerSize;
    int spaceItem;


    public ExamPdfCustom(Context context, ExamService examService) {
        super(context);
        this.context = context;
        paddingSize = context.getResources().getDimensionPixelSize(R.dimen.general_size_10dp);
        spaceItem = context.getResources().getDimensionPixelSize(R.dimen.general_size_5dp);
        headerSize = context.getResources().getDimensionPixelSize(R.dimen.general_size_25dp);
        this.examService = examService;

        this.setOrientation(VERTICAL);
        this.setPadding(paddingSize, 0, paddingSize, 0);

        ViewCreatorHelpers.layoutParams(this, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0);


        // The downloader must exist before preparingPdfDownload starts the request, and init must
        // run to create pdfLayout and downloadingLayout, which the callback later fills or clears.
        downloader = new DownloadManagerService(context);
        preparingPdfDownload();
        init();
    }


    public void init() {
        LinearLayout parent = ViewCreatorHelpers.linearLayout(context);
        ViewCreatorHelpers.layoutParams(parent, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 0, paddingSize, 0, 0);
        parent.setGravity(Gravity.CENTER);
        parent.setOrientation(LinearLayout.HORIZONTAL);
        addView(parent);
        ImageView pdf = btnCreator(R.drawable.icon_pdf);

        ImageView split = btnCreator(R.drawable.icon_side);
        // Split starts highlighted because both panes are visible when first built.
        ViewCreatorHelpers.drawableBackground(split, R.drawable.back_shadow_border_primary_10);

        ImageView answer = btnCreator(R.drawable.icon_answer);
        answer.setOnClickListener(view -> {

            // Shows the answer pane, hides the PDF pane and highlights only this button.
            setupButton(answer, parentAnswer, parentPdf, answer, pdf, split);


        });
        parent.addView(answer);
        split.setOnClickListener(view -> {
            // Split shows both panes; passing null panes to setupButton means it only restyles the
            // buttons.
            AnimationService.showViewWithAnimation(parentPdf);
            AnimationService.showViewWithAnimation(parentAnswer);
            setupButton(split, null, null, split, pdf, answer);

        });
        parent.addView(split);
        pdf.setOnClickListener(view -> {

            // Shows the PDF pane, hides the answer pane and highlights only this button.
            setupButton(pdf, parentPdf, parentAnswer, pdf, split, answer);

        });
        parent.addView(pdf);


        parentBody = ViewCreatorHelpers.linearLayout(context);
        ViewCreatorHelpers.layoutParams(parentBody, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 95);
        this.addView(parentBody);
        parentBody.setOrientation(LinearLayout.VERTICAL);


        // The PDF pane is added before the answer pane, so it sits above it; both must exist
        // before any button is clicked, since the listeners read parentPdf and parentAnswer.
        pdfView();
        answerSheet();

    }

    /**
     * The first parameter is not used. selectedButton is the button that gets the selected style, and
     * every view in otherButtons gets the unselected style. Either pane argument may be null.
     */
    private void setupButton(View clickedButton, View paneToShow, View paneToHide, View selectedButton, View... otherButtons) {
        // The shown pane is animated in, while the hidden one is set to GONE so the other pane can
        // take its space.
        if (paneToShow != null)
            AnimationService.showViewWithAnimation(paneToShow);
        if (paneToHide != null)
            paneToHide.setVisibility(GONE);
        // Exactly one button gets the selected background and every view in otherButtons is reset
        // to the unselected one, so the highlight always moves rather than adds up.
        ViewCreatorHelpers.drawableBackground(selectedButton, R.drawable.back_shadow_border_primary_10);
        for (View item :
                otherButtons) {
            ViewCreatorHelpers.drawableBackground(item, R.drawable.back_icon_border_primary_10);
        }
    }


    /**
     * Returns a 35dp square icon button with 5dp inner padding, paddingSize spacing, the
     * unselected background and a ripple; the caller adds it and sets its click listener.
     */
    public ImageView btnCreator(int icon) {
        int size = context.getResources().getDimensionPixelSize(R.dimen.general_size_35dp);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.general_size_5dp);
        ImageView button = new ImageView(context);
        ViewCreatorHelpers.layoutParams(button, size, size, 0, 0, 0, paddingSize, 0);
        button.setPadding(padding, padding, padding, padding);
        Drawable iconDrawable = AppCompatResources.getDrawable(context, icon);
        ViewCreatorHelpers.drawableBackground(button, R.drawable.back_icon_border_primary_10);
        button.setImageDrawable(iconDrawable);
        PublicService.setRippleEffect(button);

        return button;
    }


    /**
     * Returns a bar of fixed headerSize height with a rounded primary background and centered
     * white, non-themed text.
     */
    public LinearLayout header(String textData) {
        LinearLayout header = ViewCreatorHelpers.linearLayout(context);
        ViewCreatorHelpers.layoutParams(header, LayoutParams.MATCH_PARENT, headerSize, 0, 0, spaceItem, 0, spaceItem);
        ViewCreatorHelpers.drawableBackground(header, R.drawable.back_public_primary_radius_5);
        header.setGravity(Gravity.CENTER);
        TextViewLm text = new TextViewLm(context);
        text.setText(textData);
        text.setThemeAble(false);
        text.setTextColor(Color.WHITE);

        header.addView(text);
        return header;
    }


    public void preparingPdfDownload() {

        // Only three end causes are handled; any other cause leaves the loading animation on
        // screen.
        callback = new IDownloadCallback() {
            @Override
            public void onDownloadError(EndCause progress) {
                // A cancel does nothing, so the loading views stay visible.
                if (progress == EndCause.CANCELED) {
                    // download cancelled, nothing to show
                } else if (progress == EndCause.ERROR) {
                    // some error occurred
                    downloadingLayout.removeAllViews();
                    // After the loading views are cleared, the layout is refilled with a centered
                    // error message and a retry button.
                    TextViewLm error = new TextViewLm(context);
                    downloadingLayout.addView(error);
                    error.setGravity(Gravity.CENTER);
                    error.setText(getContext().getString(R.string.error_download_file));
                    error.setTextSizeCustom(13);
                    int horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.general_size_10dp);
                    int verticalPadding = context.getResources().getDimensionPixelSize(R.dimen.general_size_5dp);
                    TextViewLm error_btn = new TextViewLm(context);
                    downloadingLayout.addView(error_btn);
                    error_btn.setText(R.string.retry_loading);
                    ViewCreatorHelpers.drawableBackground(error_btn, R.drawable.back_square_theme);
                    ViewCreatorHelpers.layoutParams(error_btn, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 0, 10, 0, 0);
                    error_btn.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                    error_btn.setTextColor(Color.WHITE);
                    error_btn.setTextSizeCustom(13);
                    PublicService.setRippleEffect(error_btn);
                    // Retry clears the error views, restarts the same request, and re-adds the
                    // loading views through pdfDownloading, which reuses the existing
                    // downloadingLayout; the debounce wrapper guards against repeated taps.
                    error_btn.setOnClickListener(new DebounceClickListenerHelpers(view -> {
                        downloadingLayout.removeAllViews();
                        downloader.startDownload(item);
                        pdfDownloading();
                    }));


                } else if (progress == EndCause.COMPLETED) {
                    // file downloaded successfully
                    String pdfName = FileManagerService.getFileName(examService.examData.pdf_url);
                    // The saved path is the save folder joined with the file name taken from the
                    // PDF URL; for example, a folder /data/x and a name q.pdf give /data/x/q.pdf.
                    File folder = FileManagerService.getSaveFolder(pdfName, context);
                    pdfDownloadedUrl = folder + "/" + pdfName;
                    showPdf();

                }
            }
        };
        // The request carries only the PDF URL and this callback; its other arguments are null or
        // false.
        item = new VmDownloadRequest(examService.examData.pdf_url, null, null, null, false, callback);
        downloader.startDownload(item);

    }

    /**
     * Builds the PDF pane: a header, then pdfLayout, which first holds the loading views and later
     * the renderer.
     */
    public void pdfView() {

        parentPdf = ViewCreatorHelpers.linearLayout(context);
        parentPdf.setOrientation(VERTICAL);
        ViewCreatorHelpers.layoutParams(parentPdf, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1F);
        parentBody.addView(parentPdf);
        parentPdf.addView(header(context.getString(R.string.questions)));
        pdfLayout = ViewCreatorHelpers.linearLayout(context);
        ViewCreatorHelpers.layoutParams(pdfLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0);
        parentPdf.addView(pdfLayout);
        // pdfLayout must be assigned before this call, because the first pdfDownloading call
        // attaches downloadingLayout to it.
        pdfDownloading();

        // The renderer is created hidden and stays unattached until showPdf adds it to pdfLayout.
        pdfView = new PdfRendererView(context);
        pdfView.setVisibility(View.INVISIBLE);
        ViewCreatorHelpers.layoutParams(pdfView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0);

    }

    public void showPdf() {

        File file = new File(pdfDownloadedUrl);
        // The view swap runs only in the callback given to PdfPageCacheWarmer.warmAsync.
        PdfPageCacheWarmer.warmAsync(context, file, () -> {
            AnimationService.hideViewWithAnimation(downloadingLayout);
            // The clear is posted at 550 ms and the add at 560 ms so pdfLayout is emptied before
            // pdfView is added; in the other order, removeAllViews would also remove the renderer.
            new Handler().postDelayed(() -> {
                pdfLayout.removeAllViews();
            }, 550);
            new Handler().postDelayed(() -> {
                pdfLayout.addView(pdfView);
                AnimationService.showViewWithAnimation(pdfView);
                // The file is loaded only after the renderer is attached and animated in.
                pdfView.initWithFile(file);
            }, 560);
        });



    }


    public void pdfDownloading() {
        // downloadingLayout is created and attached only on the first call; later calls reuse it.
        if (downloadingLayout == null) {
            downloadingLayout = ViewCreatorHelpers.linearLayout(context);
            downloadingLayout.setOrientation(VERTICAL);
            ViewCreatorHelpers.layoutParams(downloadingLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0);
            downloadingLayout.setGravity(Gravity.CENTER);
            pdfLayout.addView(downloadingLayout);
        }


        //downloading lottie
        LottieAnimationView animationLoading = new LottieAnimationView(context);
        // Each call appends a new animation and text, so callers clear downloadingLayout first to
        // avoid duplicates.
        downloadingLayout.addView(animationLoading);
        ViewCreatorHelpers.layoutParams(animationLoading,
                getResources().getDimensionPixelSize(R.dimen.general_size_180dp),
                getResources().getDimensionPixelSize(R.dimen.general_size_130dp),
                0);

        animationLoading.setAnimation("downloading.json");
        // The animation loops until its views are removed.
        animationLoading.setRepeatCount(ValueAnimator.INFINITE);
        animationLoading.playAnimation();
        TextViewLm textViewLm = new TextViewLm(context);
        textViewLm.setGravity(Gravity.CENTER);
        textViewLm.setText(R.string.downloading);
        downloadingLayout.addView(textViewLm);


    }

    /**
     * Builds the answer pane: a header, then a rounded body holding the column header and the
     * question list.
     */
    public void answerSheet() {
        parentAnswer = ViewCreatorHelpers.linearLayout(context);
        // parentPdf and parentAnswer have equal weights in the vertical body, so with both visible
        // they share it.
        ViewCreatorHelpers.layoutParams(parentAnswer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);

        parentAnswer.setOrientation(VERTICAL);
        parentBody.addView(parentAnswer);

        parentAnswer.addView(header(getContext().getString(R.string.answer_sheet)));

        LinearLayout body = ViewCreatorHelpers.linearLayout(context);
        body.setOrientation(VERTICAL);
        ViewCreatorHelpers.layoutParams(body, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,0);
        ViewCreatorHelpers.drawableBackground(body,R.drawable.back_public_icon_radius_5);
        parentAnswer.addView(body);

        body.addView(answerHeader());
        body.addView(initQuestions());


    }

    /**
     * Binds each question row by placing a cached or newly created PdfQuestionCustom into the
     * row's parent container.
     */
    public ExpandableRecycler initQuestions() {
        ExpandableRecycler recyclerView = new ExpandableRecycler(context);
        ViewCreatorHelpers.layoutParams(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0);
        PublicPagingAdapter<VmExamQuestion> adapter = new PublicPagingAdapter<>(
                examService.examData.questions,
                R.layout.custom_pdf_multiple,
                (view, q, position) -> {
                    LinearLayout parent = view.findViewById(R.id.parent);
                    // Recycled rows may still hold another position's view, so the container is
                    // emptied first.
                    parent.removeAllViews();
                    PdfQuestionCustom multipleCustom = null;
                    // Linear search of the cache by adapter position; the first match wins.
                    for (VmMultiplePdf item : multiplePdfs) {
                        if (position == item.position) {
                            multipleCustom = item.multipleCustom;
                            break;
                        }
                    }


                    // On the first bind for a position, the view is created and cached so its
                    // state survives scrolling.
                    if (multipleCustom == null) {
                        multipleCustom = new PdfQuestionCustom(context, examService, q, position);
                        VmMultiplePdf pdf = new VmMultiplePdf();
                        pdf.multipleCustom = multipleCustom;
                        pdf.position = position;
                        multiplePdfs.add(pdf);

                    }

                    // A cached view may still be attached to an older recycled row, and Android
                    // allows only one parent per view, so it is detached before being added here.
                    if (multipleCustom.getParent() != null)
                        ((ViewGroup) multipleCustom.getParent()).removeView(multipleCustom);
                    parent.addView(multipleCustom);

                }, recyclerView, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * Builds the answer sheet's column header: an options part with one 40dp cell per label, and a
     * question part.
     */
    public LinearLayout answerHeader() {
        LinearLayout header = ViewCreatorHelpers.linearLayout(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        header.setOrientation(LinearLayout.HORIZONTAL);


        LinearLayout part1 = ViewCreatorHelpers.linearLayout(context);
        part1.setOrientation(LinearLayout.VERTICAL);
        ViewCreatorHelpers.layoutParams(part1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        header.addView(part1);
////////////options
        TextViewLm textViewOption = new TextViewLm(context);
        part1.addView(textViewOption);
        textViewOption.setGravity(Gravity.CENTER);
        textViewOption.setText(context.getString(R.string.options));
        ////////labels
        LinearLayout labels = ViewCreatorHelpers.linearLayout(context);
        // RTL direction places the first label at the right edge.
        labels.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        ViewCreatorHelpers.drawableBackground(labels, R.drawable.back_border_top);
        ViewCreatorHelpers.layoutParams(labels, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
        labels.setOrientation(LinearLayout.HORIZONTAL);
        part1.addView(labels);

        int width = context.getResources().getDimensionPixelSize(R.dimen.general_size_40dp);
        // One cell per entry of ops_label_array, in array order.
        for (String i : examService.examData.ops_label_array) {
            LinearLayout item = ViewCreatorHelpers.linearLayout(context, width, LayoutParams.WRAP_CONTENT);
            labels.addView(item);
            item.setOrientation(LinearLayout.HORIZONTAL);
            item.setHorizontalGravity(Gravity.CENTER);
            TextViewLm label = new TextViewLm(context);
            label.setText(i);
            item.addView(label);
        }


/////part2////
        LinearLayout part2 = ViewCreatorHelpers.linearLayout(context);
        part2.setOrientation(HORIZONTAL);
        part2.setGravity(Gravity.CENTER);
        // part1 uses weight 1 and part2 weight 5 in the horizontal header; part2 also has a left
        // border.
        ViewCreatorHelpers.layoutParams(part2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 5);
        ViewCreatorHelpers.drawableBackground(part2,R.drawable.back_border_left);
        TextViewLm question = new TextViewLm(context);
        ViewCreatorHelpers.layoutParams(question, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 0);
        question.setGravity(Gravity.CENTER);
        part2.addView(question);
        question.setText(context.getString(R.string.question));

        header.addView(part2);
        return header;
    }


}
