/*
 * Runs a student's online exam screen. It reads exam, holding, student and correction ids from the
 * intent, sets up a shared ExamService, and loads exam data from the start, review or correction
 * endpoint. On success it sorts options, prepares option labels, and starts a countdown only when
 * the exam is being taken. It then builds either one view per question with a numbered footer, or
 * a PDF view. ExamService is the shared state: this activity writes the current question into it,
 * and it calls back here to refresh the footer or jump to a question; finishing posts all
 * questions, while correction mode posts to the correction save endpoint instead.
 */
package com.prilero.app.activities.student.onlineExam;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityExamPaperBinding;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.customView.exam.ExamPdfCustom;
import com.prilero.app.lib.customView.exam.RenderQuestionCustom;
import com.prilero.app.lib.customView.exam.UploadFileCustom;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.student.onlineExam.VmComprehension;
import com.prilero.app.lib.dto.student.onlineExam.VmExamCrudResult;
import com.prilero.app.lib.dto.student.onlineExam.VmExamQuestion;
import com.prilero.app.lib.dto.student.onlineExam.VmExamSubmitCorrection;
import com.prilero.app.lib.dto.student.onlineExam.VmFinishExam;
import com.prilero.app.lib.dto.student.onlineExam.VmQuestionRendered;
import com.prilero.app.lib.enums.ExamTypes;
import com.prilero.app.lib.enums.QuestionTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.ExamHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.helpers.ViewCreatorHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.IAlertYesNo;
import com.prilero.app.lib.interfaces.exam.IExamCallback;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.ExamService;
import com.prilero.app.lib.services.FileManagerService;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExamPaper extends BaseActivity {
    ActivityExamPaperBinding binding;
    /**
     * Question views taller than this many pixels are shown without animation by
     * showQuestionWithSafeAnimation.
     */
    private static final int MAX_ANIMATED_QUESTION_HEIGHT = 12_000;
    /**
     * -1 means no question is shown yet, so generateQuestion has no previous view to hide; the
     * footer compares it with each bubble's position to choose the highlighted border.
     */
    int currentQuestionPosition=-1;
    List<VmExamQuestion> allQuestions;
    int examId,holdingId,studentId;
    PublicRecyclerViewAdapter<VmExamQuestion> footerAdapter;
    Context context;
    CountDownTimer timer;
    ConstraintLayout footerCurrentQuestion;
    ExamService examService;
    HttpHandlerService http;
    /**
     * A positive value switches handleRequest into correction mode and is sent as
     * correction_res_id.
     */
    int resultIdForCorrection=0;
    boolean  isReview=false;
    /**
     * Cache of question views already added to pageParent, keyed by question position, so that
     * revisiting a question shows the existing view instead of building a new one.
     */
    List<VmQuestionRendered> questionRendered=new ArrayList<>();
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from posting a finish request after the screen is gone.
        if (timer!=null){
            timer.cancel();
        }
        // Returns early unless exam data has loaded and is a PDF exam, so destroying the screen
        // before the response arrives is harmless.
        this.deletePdfFileInStorage();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExamPaperBinding.inflate(getLayoutInflater());
        setupKeyboardInsets();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE); // block screenshot in this page
        setContentView(binding.getRoot());
        context=this;
        // Kept disabled until exam data arrives, so a correction cannot be submitted while
        // examData is still null.
        binding.correction.setBtnEnabled(false);
        PublicService.setClipPadding(binding.scrollView,PublicService.getDimen(R.dimen.general_size_20dp).intValue(),PublicService.getDimen(R.dimen.nav_clip_padding_bottom).intValue());
        // The order matters: bundle fills the ids before fillExamService copies them, generateHttp
        // needs examService to exist, and handleRequest needs both http and the ids.
        bundle();
        fillExamService();
        generateHttp();
        onChangeQuestionPosition();
        handleRequest();

        // The upload view is given the same ExamService instance that the question and PDF views
        // share.
        UploadFileCustom uploadFileCustom = new UploadFileCustom(context,examService);
        binding.uploadFileLayout.addView(uploadFileCustom);

    }
    private void setupKeyboardInsets() {
        View root = binding.getRoot();
        View decorView = getWindow().getDecorView();

        // The bottom padding becomes the stored original padding plus the larger of the keyboard
        // and system-bar insets. For example, original 16, keyboard 800 and nav bar 48 give 816;
        // with the keyboard hidden it is 64.
        ViewCompat.setOnApplyWindowInsetsListener(decorView, (v, insets) -> {
            int imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
            int systemBottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
            int newBottom = Math.max(imeBottom, systemBottom);

            // The change is posted to the view's queue, and it is skipped when the padding already
            // matches, so an unchanged inset causes no relayout.
            root.post(() -> {
                Object tag = root.getTag(R.id.nav_bar_original_padding);
                // With no original padding stored under the tag, the base padding is taken as 0.
                int originalPadding = (tag instanceof Integer) ? (Integer) tag : 0;
                int finalBottom = originalPadding + newBottom;
                if (root.getPaddingBottom() != finalBottom) {
                    root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), finalBottom);
                }
            });
            // The insets are returned unchanged, so other views still receive them.
            return insets;
        });
        ViewCompat.requestApplyInsets(decorView);
    }
    public void bundle() {
        // Without extras all ids stay 0, and handleRequest then treats the exam as not found and
        // closes.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            examId = bundle.getInt("examId");
            holdingId = bundle.getInt("holdingId");
            isReview = bundle.getBoolean("isReview");
            studentId = bundle.getInt("examStudentId");
            resultIdForCorrection = bundle.getInt("resultIdForCorrection");
        }
        binding.back.setOnClickListener(v->finish());

    }
    public void fillExamService(){
        examService = new ExamService(context);
        examService.examId =  examId;
        examService.holdingId = holdingId;
        examService.studentId = studentId;
        // Answers are view-only when correcting or reviewing; isCorrection itself is set later in
        // handleRequest.
        examService.isViewMode=resultIdForCorrection>0 || isReview;
        examService.isReview=isReview;
        examService.context=this;
        PublicService.setRippleEffect(binding.finish);
        PublicService.setRippleEffect(binding.correction);
        binding.finish.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            v.requestFocus();
            manualFinishExam();
        }));
        binding.correction.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            submitCorrection();
        }));
    }
    private void generateHttp() {
        List options = PublicService.getOptionsForDeviceInfo(getApplicationContext());
        http = new HttpHandlerService(activity, HttpHandlerService.getServerAddress("https://portal.example/"),options,true);
        http.isCheckInternetConnect=false;
        examService.http=http;
    }
    public void handleRequest(){
        // Without both exam and holding ids, only correction mode is valid. For example, examId 5,
        // holdingId 0 and resultId 0 shows a toast and closes.
        if ((examId==0 || holdingId==0) && resultIdForCorrection<=0 ){
            ToastService.info(getString(R.string.not_found_exam),getApplicationContext());
            backToList(false);
            return;
        }

        //for isViewMode
        String url;
        // Correction mode takes priority over review: it forces the review flags on, shows the
        // correction button and hides finish.
        if (resultIdForCorrection>0){
            url = "api/exam/student/correction?resultId=" + resultIdForCorrection;
            examService.isReview=true;
            examService.isCorrection=true;
            isReview=true;
            binding.correction.setVisibility(View.VISIBLE);
            binding.finish.setVisibility(View.GONE);
        }
        else {
            // Review loads the exam for viewing only; start is the only branch that later starts
            // the countdown.
            url = isReview ? "api/exam/student/review?examId=" + examId + "&holdingId=" + holdingId : "api/exam/student/start?examId=" + examId + "&holdingId=" + holdingId;
        }
        //view only
        if (isReview){
            binding.finish.setVisibility(View.GONE);
            binding.title.setVisibility(View.VISIBLE);
            binding.title.setText(R.string.show_exam);
        }

        http.get(url, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                VmExamCrudResult result = PublicHelpers.fromJson(data,VmExamCrudResult.class);
                // A refused load closes the screen without opening the stats screen.
                if (!result.succeed){
                    ToastService.error(result.message,getApplicationContext());
                    backToList(false);
                    return;
                }
                examService.examData = result.other_data;
                binding.correction.setBtnEnabled(true);
                // Rendering is deferred by 10 ms. The font loop below runs synchronously first, so
                // fonts are already applied when the question views are built.
                postUiDelayed(()->{
                    setLabelsForMultiChoice();
                    if (!isReview && resultIdForCorrection<=0){  //timer not for only view
                        getRemainingTime((long) examService.examData.remained_seconds);
                    }
                    // Sorting happens before allQuestions is assigned and any view is built, so
                    // options appear in their order value.
                    sortSubQuestions();
                    allQuestions = examService.examData.questions;
                    if (examService.examData.exam_type==ExamTypes.QuestionalExam)
                        questionalExam();
                    else
                        pdfExam();
                },10);
                Context context =getApplicationContext();
                for (VmExamQuestion q:examService.examData.questions){
                    ExamHelpers.applyFontPersianLan(q,context);
                }
            }
            @Override
            public void onFailure(Throwable t) {
            }
        });
    }
    public void questionalExam(){
        // The toolbar's measured height is passed into the page parent's layout params so that the
        // page is placed relative to the toolbar.
        int toolbarHeight = binding.customToolbar.getMeasuredHeightAndState();
        ViewCreatorHelpers.layoutParams(binding.pageParent, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0, 0, toolbarHeight, 0, 0);
        AnimationService.showViewWithAnimation(binding.examFooter);
        generateFooterExamPaper();
        // The footer adapter must exist before the first question is shown, so the current bubble
        // is highlighted.
        generateQuestion(0);
        if (footerAdapter!=null)
            footerAdapter.notifyDataSetChanged();
        // Each time ExamService invokes this callback, the footer rebinds every bubble, which
        // recomputes its colour through getSquareQuestionColor.
        examService.onChangeColorBubbleQuestion= new IExamCallback() {
            @Override
            public void onExamCallback() {
                if (footerAdapter!=null)
                    footerAdapter.notifyDataSetChanged();
            }
        };
    }
    public void pdfExam(){
        binding.spaceBottom.setVisibility(View.GONE);
        // The PDF page gets a fixed height equal to the scroll view's measured height instead of
        // wrapping its content.
        int scrollViewH = binding.scrollView.getMeasuredHeightAndState();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, scrollViewH, 0);
        binding.pageParent.setLayoutParams(params);
        ExamPdfCustom examPdfCustom = new ExamPdfCustom(this,examService);
        binding.pageParent.addView(examPdfCustom);
    }
    private void finishExam(){
        VmFinishExam data = new VmFinishExam();
        data.exam_id = examId;
        data.holding_id = holdingId;
        // Answers travel inside the question objects, so the whole question list is posted.
        data.all_questions = examService.examData.questions;
        http.post("api/exam/student/finish", data, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                VmCrudResult vmExam = PublicHelpers.fromJson(data,VmCrudResult.class);
                // On refusal the screen stays open and examEnded stays false.
                if (!vmExam.succeed){
                    ToastService.error(vmExam.message,getApplicationContext());
                    return;
                }

                // The flag is set before leaving for the stats screen.
                examService.examEnded=true;
                backToList(true);

            }
            @Override
            public void onFailure(Throwable t) {
                // No retry alert is shown once the activity is no longer valid.
                if (!PublicService.isActivityValid(ExamPaper.this)) return;
                // The time stays up, so answers stay refused; the alert sends the finish again.
                AlertDialogService.alertOk(ExamPaper.this, getString(R.string.warning), R.string.retry_loading, false, getString(R.string.fail_operation), (success, item) -> finishExam());
            }
        });
    }
    public void submitCorrection(){
        VmExamSubmitCorrection data = new VmExamSubmitCorrection();
        // This is the same value as holdingId, since fillExamService copied it.
        data.holding_id = examService.holdingId;
        data.correction_res_id = resultIdForCorrection;
        data.all_questions = examService.examData.questions;
        http.post("api/exam/student/correction/save", data, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                VmCrudResult vmExam = PublicHelpers.fromJson(data,VmCrudResult.class);
                if (!vmExam.succeed){
                    ToastService.error(vmExam.message,getApplicationContext());
                    return;
                }
                ToastService.success(getString(R.string.save_correction),getApplicationContext());
                // Closes straight away, without the stats screen that finishing an exam opens.
                finish();
            }
            @Override
            public void onFailure(Throwable t) {
            }
        });
    }
    private void generateFooterExamPaper(){
        int totalQuestion = examService.examData.questions.size();
        // Appends the count to the label's current text, so it relies on running once per load.
        binding.totalQusetion.setText(binding.totalQusetion.getText().toString() + " " +totalQuestion);

        binding.recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        footerAdapter = new PublicRecyclerViewAdapter<>(examService.examData.questions, R.layout.custom_exam_question,(v,data,position)->{

            TextViewLm txt = v.findViewById(R.id.txt);
            // Bubbles are numbered from 1, while positions start at 0.
            txt.setText(""+(position+1));
            txt.setTextColor(Color.BLACK); //set black color for old color
            LinearLayout parent = v.findViewById(R.id.parent);

            //current question
            int drawableId = (currentQuestionPosition==position) ? R.drawable.back_square_border_primary_3 : R.drawable.back_square_border_smoke;
            ViewCreatorHelpers.drawableBackground(parent,drawableId);

            //check for has answer or current question for share color and set drawable background
            LinearLayout stateLayout = v.findViewById(R.id.state_layout);
            // The state colour comes from ExamHelpers for this question; any colour other than
            // white switches the number to white text for contrast.
            int colorIdForQuestionSquare  = ExamHelpers.getSquareQuestionColor(examService.examData.questions.get(position));
            ViewCreatorHelpers.drawableBackground(stateLayout,colorIdForQuestionSquare);
            if (colorIdForQuestionSquare !=R.color.white){
                txt.setTextColor(Color.WHITE);
            }else
                txt.setTextColor(Color.BLACK); //set black color for new color

            // Tapping a bubble jumps straight to that question but, unlike the arrows, does not
            // scroll the footer.
            txt.setOnClickListener(bb->generateQuestion(position));
        });
        binding.recycler.setAdapter(footerAdapter) ;

        // The total is captured once here; changeQuestionStep rejects steps past either end.
        binding.leftArrow.setOnClickListener(new DebounceClickListenerHelpers(v -> changeQuestionStep(totalQuestion,false) ));
        binding.rightArrow.setOnClickListener(new DebounceClickListenerHelpers(v -> changeQuestionStep(totalQuestion,true) ));
    }
    public void getRemainingTime(long seconds){
        // Ticks once per second. With zero remaining seconds the timer finishes almost at once and
        // posts the finish.
        timer = new CountDownTimer(seconds * 1000,1000) {
            public void onTick(long millisUntilFinished) {

                // Example: 3 725 000 ms is 3725 s, which gives 62 minutes and 5 seconds, then 1
                // hour and 2 minutes; hours above 0 selects the three-field format. Taking hours
                // modulo 24 drops whole days.
                int allSeconds = (int)(millisUntilFinished / 1000);
                int minutes = allSeconds / 60;
                int seconds = allSeconds % 60;
                int hours = minutes / 60;
                minutes = minutes % 60;
                hours = hours % 24;

                if (hours > 0) {
                    binding.remainingTime.setText( ExamHelpers.pad(hours) + ":"
                            + ExamHelpers.pad(minutes) + ":"
                            + ExamHelpers.pad(seconds));
                } else {
                    // Under an hour only minutes and seconds are shown. For example, 125 s shows
                    // the padded values 2 and 5.
                    binding.remainingTime.setText(ExamHelpers.pad(minutes) + " : "
                            + ExamHelpers.pad(seconds));
                }
                // Cleared on every tick, so the flag turns true only in onFinish.
                examService.timerIsFinished=false;
            }
            // manualFinishExam also calls this directly after cancelling, so timed and manual
            // finishes share one path. Once the flag is true, checkForIsTimerFinished blocks any
            // further manual finish.
            public void onFinish() {
                binding.remainingTime.setText("00 : 00");
                examService.timerIsFinished=true;
                finishExam();
            }
        }.start();
    }
    private void setLabelsForMultiChoice() {
        // Without a label type, both label lists are left as they came.
        if (examService.examData.ops_label==null)
            return;
        List<String> opsLabelArrayATD = ExamHelpers.getMultiChoiceLabelByType(examService.examData.ops_label);
        List<String> opsLabelArray;
        if (examService.examData.exam_type==ExamTypes.QuestionalExam){
            opsLabelArray = opsLabelArrayATD;
            examService.examData.ops_label_array = opsLabelArray;
            examService.opsLabelArray = opsLabelArray;
        }else {
            // PDF exams trim the labels to the largest option_count among questions. For example,
            // 5 labels and a maximum of 4 options keep the first 4; if every count is 0, the list
            // is empty.
            int maxOp=0;
            for (VmExamQuestion q:examService.examData.questions){
                if (q.option_count>maxOp)
                    maxOp= q.option_count;
            }
            opsLabelArray = new ArrayList<>();
            for (int i=0;i<Math.min(opsLabelArrayATD.size(),maxOp) ;i++){
                opsLabelArray.add(opsLabelArrayATD.get(i));
            }
            examService.examData.ops_label_array = opsLabelArray;
            examService.opsLabelArray = opsLabelArray;
        }
    }
    private void sortSubQuestions() {
        // Sorts ascending by order. Comprehension options are sorted only when present and
        // non-empty; other question types are left as they are.
        for (VmExamQuestion q:examService.examData.questions){
            if (q.question_type==QuestionTypes.MultipleChoice)
                Collections.sort(q.options, (o1, o2) -> o1.order - o2.order);
            else if (q.question_type==QuestionTypes.Comprehension){
                Collections.sort(q.comprehensions, (o1, o2) -> o1.order - o2.order);
                for (VmComprehension comprehension:q.comprehensions){
                    if (comprehension.options!=null && !comprehension.options.isEmpty())
                        Collections.sort(comprehension.options, (o1, o2) -> o1.order - o2.order);
                }
            }
        }
    }
    public void generateQuestion(int position){
        // The previously shown view is hidden rather than removed, so its state stays in the
        // cache.
        if (currentQuestionPosition>-1){
            int oldPosition = ExamHelpers.findQuestionRenderedIndex(questionRendered,currentQuestionPosition);
            if (oldPosition>-1)
                questionRendered.get(oldPosition).questionCustom.setVisibility(View.GONE);
        }
        currentQuestionPosition = position;

        if (footerAdapter!=null)
            footerAdapter.notifyDataSetChanged();
        // examService holds this question and index before RenderQuestionCustom is constructed
        // with it below.
        examService.question = examService.examData.questions.get(position);
        examService.questionIndex = position;

        int index = ExamHelpers.findQuestionRenderedIndex(questionRendered,position);
        // A cached view is shown after 300 ms. A new view is added as INVISIBLE, so it takes part
        // in layout and has a height for the size check, and is shown after 500 ms.
        if (index>-1){
            postUiDelayed(()-> showQuestionWithSafeAnimation(questionRendered.get(index).questionCustom),300);
            return;
        }
        RenderQuestionCustom customQuestion = new RenderQuestionCustom(examService);
        customQuestion.setVisibility(View.INVISIBLE);
        questionRendered.add(new VmQuestionRendered(customQuestion,position));
        binding.pageParent.addView(customQuestion);
        postUiDelayed(()-> showQuestionWithSafeAnimation(customQuestion),500);
    }

    private void showQuestionWithSafeAnimation(View questionView) {
        // Uses the larger of the laid-out and measured heights, so a view not yet laid out is
        // still judged by its measured size; oversized views appear at once with full alpha.
        if (Math.max(questionView.getHeight(), questionView.getMeasuredHeight()) > MAX_ANIMATED_QUESTION_HEIGHT) {
            questionView.setAlpha(1f);
            questionView.setVisibility(View.VISIBLE);
            return;
        }

        AnimationService.showViewWithAnimation(questionView);
    }
    private void changeQuestionStep(int totalQuestion,boolean isRight){
        // Steps outside the list are ignored. For example, with 10 questions, stepping right from
        // position 9 gives 10, which is more than 9.
        int pos = isRight ? currentQuestionPosition+1 : currentQuestionPosition-1;
        if (pos < 0 || pos > (totalQuestion - 1))
            return;
        changeQuestionPosition(pos);
    }

    private void onChangeQuestionPosition() {
        examService.onChangeQuestionPosition = new IExamCallback() {
            @Override
            public void onExamCallback() {
                // The error number is 1-based and 0 means there is nothing to jump to. For
                // example, 3 moves to position 2.
                if (examService.questionNumberSendError>0){
                    changeQuestionPosition(examService.questionNumberSendError-1);
                }
            }
        };
    }
    public void backToList(boolean showOverview){
        // The screen always closes; with an overview the stats screen for the same exam and
        // holding opens first.
        if (showOverview){
            Intent intent = new Intent(context, ExamStatsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("examId",examService.examId);
            bundle.putInt("holdingId",examService.holdingId);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        finish();
    }
    public void manualFinishExam(){
        // Connectivity is checked before the time-up check, and either check stops the
        // confirmation dialog from appearing.
        if(http.isInternetDisconnected("",null,null)){
            disconnectedInternetAlert();
            return;
        }
        if (checkForIsTimerFinished()) return;
        AlertDialogService.alertYesNo(this,getString(R.string.warning),getString(R.string.alert_exam_finish), new IAlertYesNo() {
            @Override
            public void onAccept(Boolean data, Object param) {
                if(timer!=null){
                    // Cancelling first stops further ticks; onFinish is then called by hand to
                    // post the finish. Without a timer, as in review mode, only an error toast
                    // appears.
                    timer.cancel();
                    timer.onFinish();
                }else {
                    ToastService.error(getString(R.string.fail_operation),getApplicationContext());
                }
            }
            @Override
            public void onCancel(Boolean data, Object param) {
            }
        });
    }
    public void disconnectedInternetAlert(){
        AlertDialogService.alertOk(context,"",getString(R.string.alert_exam_no_internet));
    }
    /**
     * Shows the time-up toast only when the flag is set, and returns the flag in both cases.
     */
    public boolean checkForIsTimerFinished(){
        if (examService.timerIsFinished){
            ToastService.error(getString(R.string.alert_exam_time_up),getApplicationContext());
        }
        return examService.timerIsFinished;
    }
    private void changeQuestionPosition(int position){
        generateQuestion(position);
        if (footerAdapter!=null)
            footerAdapter.notifyDataSetChanged();
        // generateQuestion already refreshes the bubbles; this also scrolls the footer so the new
        // bubble is visible.
        binding.recycler.smoothScrollToPosition(position);
    }
    public void deletePdfFileInStorage(){
        if (examService.examData ==null || examService.examData.exam_type==null || examService.examData.exam_type!= ExamTypes.PdfExam)
            return;
        // The local path is rebuilt from the save folder and the file name taken from pdf_url.
        String fileName = FileManagerService.getFileName(examService.examData.pdf_url);
        File directory = FileManagerService.getSaveFolder(fileName,context);
        String path = directory + "/"+fileName;
        File file = new File(path);
        FileManagerService.deleteFile(file);

    }
}
