/*
 * Static helpers for the online exam screens. They wrap question and option HTML with font, image
 * and text-direction styles, and pick the color resource for a question's status square from its
 * answer and send state. They also format grades and numbers and build warning views. The HTML
 * wrapping mutates the question objects in place. Comprehension questions are scored by
 * checkComprehensionSendResultType, which the color method calls.
 */
package com.prilero.app.lib.helpers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.student.onlineExam.VmComprehension;
import com.prilero.app.lib.dto.student.onlineExam.VmExamQuestion;
import com.prilero.app.lib.dto.student.onlineExam.VmExamQuestionOption;
import com.prilero.app.lib.dto.student.onlineExam.VmQuestionRendered;
import com.prilero.app.lib.enums.ComprehenstionQTypes;
import com.prilero.app.lib.enums.DescriptiveAnswerTypes;
import com.prilero.app.lib.enums.ExamSendResultType;
import com.prilero.app.lib.enums.MultiChoiceLabels;
import com.prilero.app.lib.enums.QuestionTypes;
import com.prilero.app.lib.interfaces.exam.IExamCallback;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExamHelpers {

    /**
     * Static, so a single callback is shared by every caller until it is replaced.
     */
    public static IExamCallback examCallback;

    /**
     * Returns eight labels, one per option position. A type with no case gets an empty list, and a
     * null type throws NullPointerException from the switch.
     */
    public static List<String> getMultiChoiceLabelByType(MultiChoiceLabels type) {

        switch (type) {
            case EnglishUpperCaseLetters:
                return Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H");
            case EnglishLowerCaseLetters:
                return Arrays.asList("a", "b", "c", "d", "e", "f", "g", "h");
            case Numeric:
                return Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8");
            case GrecianLetters:
                return Arrays.asList("I", "II", "III", "IV", "V", "VI", "VII", "VIII");
            case PersianLetters:
                return Arrays.asList("الف", "ب", "پ", "ت", "ث", "ج", "چ", "ح");
            case AbjadLetters:
                return Arrays.asList("الف", "ب", "ج", "د", "ه", "و", "ز", "ح");

            default:
                return new ArrayList<>();
        }
    }

    /**
     * Only Persian content gets an rtl body rule; other content gets an empty string.
     */
    private static String getDirectionStyle(boolean isPersian) {

        return isPersian ? "<style>body { direction: rtl; }</style>" : "";
    }

    private static String getImageResponsiveStyle() {

        return "<style>img { display: block !important; max-width: 100% !important; height: auto !important; }</style>";
    }

    private static String getFontStyle(Context context, boolean isPersian) {

        if (!isPersian) {

            return "<style> body { font-family: sans-serif; }</style>";
        }

        context.getFilesDir().getAbsolutePath();

        return "<style>" +
                "@font-face { font-family: 'IRANSansWebFaNum';" +
                "src: url('file:///android_res/font/iran_sans.ttf'); }" +
                "body { font-family: 'IRANSansWebFaNum'; }" +
                "</style>";
    }

    /**
     * Order: html, the font and image styles, body, the content, then the direction rule after the
     * content inside body. For example, non-Persian "<p>x</p>" becomes html, the sans-serif style,
     * the image style, then <body><p>x</p></body></html>.
     */
    private static String wrapContent(String html, Context context, boolean isPersian) {

        String fontStyle = getFontStyle(context, isPersian);
        String imageStyle = getImageResponsiveStyle();

        String htmlStart = "<html>" + fontStyle + imageStyle + "<body>";
        String htmlEnd = getDirectionStyle(isPersian) + "</body></html>";

        return htmlStart + html + htmlEnd;
    }

    /**
     * Rewrites the question in place: its text and every option of a multiple-choice question. For
     * a comprehension question it rewrites each sub-question's text, plus the options of
     * multiple-choice sub-questions, all using the parent's rtl flag. It wraps whatever text is
     * already there, so a second call nests another html document inside the first.
     */
    public static void applyFontPersianLan(VmExamQuestion task, Context context) {

        if (task == null) return;
        task.question_text = wrapContent(task.question_text, context, task.rtl);
        if (task.question_type == QuestionTypes.MultipleChoice) {

            for (VmExamQuestionOption item : task.options) {

                item.text = wrapContent(item.text, context, task.rtl);
            }

        } else if (task.question_type == QuestionTypes.Comprehension) {

            for (VmComprehension item : task.comprehensions) {

                item.question_text = wrapContent(item.question_text, context, task.rtl);
                if (item.comp_type == ComprehenstionQTypes.MultipleChoice) {

                    for (VmExamQuestionOption option : item.options) {
                        option.text = wrapContent(option.text, context, task.rtl);
                    }
                }
            }
        }
    }

    /**
     * Left-pads one-digit values: 5 gives "05", 12 gives "12".
     */
    public static String pad(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    /**
     * For example, English, 17.5, with negative scoring on and a negative score of 0 gives "Grade:
     * 17.50 | Negative score: None". It has two spaces because the label already ends in one. The
     * negative suffix appears only when hasNegativeScore is true and negativeScore is at most
     * zero.
     */
    public static String gradeText(boolean isPersian, float score, boolean hasNegativeScore, float negativeScore) {

        String lngGradeTxt = isPersian ? "نمره: " : "Grade: ";
        lngGradeTxt += " " + handledGradeView(score);
        if (hasNegativeScore && negativeScore <= 0) {

            String lngNoneTxt = isPersian ? " | نمره منفی : ندارد" : " | Negative score: None";
            lngGradeTxt += lngNoneTxt;

        }

        return lngGradeTxt;
    }

    /**
     * Whole values print with no decimals (18.0 gives "18"). Others are cut, not rounded, to two
     * places: 12.349 gives "12.34" and 17.5 gives "17.50". A pattern-built DecimalFormat uses the
     * default locale's symbols.
     */
    public static String handledGradeView(float grade) {

        if (grade % 1 == 0) {

            DecimalFormat formatter = new DecimalFormat("0");
            return formatter.format(grade);
        }

        DecimalFormat formatter = new DecimalFormat("0.00");
        formatter.setRoundingMode(RoundingMode.DOWN);
        return formatter.format(grade);
    }

    public static void textViewLatinTypeFace(TextView view) {
        Typeface typeface = Typeface.SANS_SERIF;
        view.setTypeface(typeface);
    }

    /**
     * Returns the list position of the first entry whose index field equals index, or -1 if none
     * matches. For example, entries with index 3, 5 and 7 looked up with 5 give 1.
     */
    public static int findQuestionRenderedIndex(List<VmQuestionRendered> list, int index) {

        int result = 0;
        for (VmQuestionRendered ask : list) {

            if (ask.index == index) {
                return result;
            }

            result++;
        }

        return -1;
    }

    /**
     * Returns a color resource id, not a color value: white for None, green for Success and
     * shadowRed for Error. Question types without a case keep None and so are white; a null
     * question_type throws NullPointerException at the switch.
     */
    public static int getSquareQuestionColor(VmExamQuestion question) {

        ExamSendResultType sendResultType = ExamSendResultType.None;
        boolean checked;

        switch (question.question_type) {

            case MultipleChoice:
                checked = false;
                // Success needs at least one non-null option marked selected; a null options list
                // counts as nothing selected.
                if (question.options != null) {

                    for (VmExamQuestionOption option : question.options) {
                        if (option == null || !option.is_user_selected) continue;
                        checked = true;
                        break;
                    }

                }

                // A send error outranks any selection, so an answered question whose send failed
                // shows red, not green.
                if (question.answer_sent_type == ExamSendResultType.Error) {
                    sendResultType = ExamSendResultType.Error;
                    break;
                }
                sendResultType = checked ? ExamSendResultType.Success : sendResultType;
                break;

            case Descriptive:
                if (question.answer_sent_type == ExamSendResultType.Error) {
                    sendResultType = ExamSendResultType.Error;
                } else {

                    // OnlyDescriptive with non-empty text, and OnlyFile with a file, are Success.
                    // Every other case, including OnlyDescriptive with no text, is Success when
                    // there is either text or an answer file.
                    if (question.descriptive_type == DescriptiveAnswerTypes.OnlyDescriptive
                            && question.user_descriptive_answer != null && !question.user_descriptive_answer.isEmpty()) {

                        sendResultType = ExamSendResultType.Success;
                    } else if (question.descriptive_type == DescriptiveAnswerTypes.OnlyFile) {

                        sendResultType = question.has_answer_file ? ExamSendResultType.Success : ExamSendResultType.None;
                    } else {

                        sendResultType = (question.user_descriptive_answer != null && !question.user_descriptive_answer.isEmpty()) || question.has_answer_file
                                ? ExamSendResultType.Success
                                : ExamSendResultType.None;
                    }
                }
                break;

            case Comprehension:

                sendResultType = checkComprehensionSendResultType(question.comprehensions);
                break;
        }

        switch (sendResultType) {
            case None:
                return R.color.white;
            case Success:
                return R.color.green;
            case Error:
                return R.color.shadowRed;
            default:
                return R.color.white;
        }
    }

    /**
     * Returns Error as soon as any non-null entry reports a send error, wherever it sits.
     * Otherwise it returns Success only when every entry counts as answered, and None if not. A
     * null or empty list is None.
     */
    public static ExamSendResultType checkComprehensionSendResultType(List<VmComprehension> comprehensions) {

        if (comprehensions == null || comprehensions.isEmpty()) return ExamSendResultType.None;
        int tempCount = 0;
        boolean selectedAnswer;
        for (VmComprehension comprehension : comprehensions) {

            // Null entries are skipped but still included in size(), so a list holding one can
            // never reach Success.
            if (comprehension == null) continue;

            if (comprehension.answer_sent_type == ExamSendResultType.Error) {
                return ExamSendResultType.Error;
            }

            if (comprehension.comp_type == ComprehenstionQTypes.MultipleChoice) {

                // A multiple-choice entry with a null option list, or with no selected option, is
                // left uncounted.
                if (comprehension.options == null) continue;
                selectedAnswer = false;

                for (VmExamQuestionOption option : comprehension.options) {

                    if (option == null || !option.is_user_selected) continue;
                    selectedAnswer = true;
                    break;
                }

                if (!selectedAnswer) continue;

            } else if (comprehension.comp_type == ComprehenstionQTypes.Descriptive) {

                // A null answer is treated as empty text. Here OnlyDescriptive needs text,
                // OnlyFile needs a file, and any other description type needs either one.
                String tempUserAnswer = comprehension.user_descriptive_answer == null ? "" : comprehension.user_descriptive_answer;
                if (comprehension.desc_type == DescriptiveAnswerTypes.OnlyDescriptive) {

                    if (tempUserAnswer.isEmpty()) {
                        continue;
                    }

                } else if (comprehension.desc_type == DescriptiveAnswerTypes.OnlyFile) {

                    if (!comprehension.has_answer_file) {
                        continue;
                    }
                } else {

                    if (tempUserAnswer.isEmpty() && !comprehension.has_answer_file) {
                        continue;
                    }
                }

            } else {
                continue;
            }

            tempCount++;
        }

        // For example, three entries with two answered give 2 against 3, so the result is None.
        if (tempCount == comprehensions.size()) {
            return ExamSendResultType.Success;
        } else {

            return ExamSendResultType.None;
        }
    }

    /**
     * Drops the fraction only for whole values: 3.0 gives "3" and 2.5 gives "2.5", unlike
     * handledGradeView's "2.50". Values beyond int range saturate the cast, so 3e10 compares
     * unequal and prints as "3.0E10".
     */
    public static String formatFloatToString(float value) {
        int intValue = (int) value;
        return value == intValue ? String.valueOf(intValue) : String.valueOf(value);
    }

    /**
     * Creates a view that loads the warning_2.json animation asset and starts playback before
     * returning. The 40dp dimension is passed for both size arguments.
     */
    public static LottieAnimationView warningLottie(Context context) {

        LottieAnimationView lottieAnimationView = new LottieAnimationView(context);
        ViewCreatorHelpers.layoutParams(
                lottieAnimationView,
                context.getResources().getDimensionPixelSize(R.dimen.general_size_40dp),
                context.getResources().getDimensionPixelSize(R.dimen.general_size_40dp),
                0.0f
        );

        lottieAnimationView.setAnimation("warning_2.json");
        lottieAnimationView.playAnimation();

        return lottieAnimationView;
    }

    /**
     * Returned as a plain TextView, though it is a TextViewLm, with red centered text.
     */
    public static TextView warningTextView(Context context, String text) {

        TextViewLm message = new TextViewLm(context);
        message.setTextColor(Color.RED);
        message.setThemeAble(false);
        message.setGravity(Gravity.CENTER);
        message.setText(text);

        return message;
    }

    /**
     * Builds a button with zero padding and 12-unit text. The 100dp and 30dp dimensions go to the
     * layout helper, with mdP passed twice. The red square drawable is applied after setBack and
     * setFont and before setThemeColor.
     */
    public static ButtonLm warningButton(Context context, String text, int mdP) {

        ButtonLm button = new ButtonLm(context);
        button.setText(text);
        button.setPadding(0, 0, 0, 0);
        ViewCreatorHelpers.layoutParams(
                button,
                context.getResources().getDimensionPixelSize(R.dimen.general_size_100dp),
                context.getResources().getDimensionPixelSize(R.dimen.general_size_30dp),
                0.0f,
                0,
                mdP,
                0,
                mdP
        );

        button.themeAble = true;
        button.setBack();
        button.setFont(context);
        button.setBackgroundResource(R.drawable.back_square_red);
        button.setThemeColor(true, 0);
        button.setTextSize(12.0f);

        return button;
    }

    /**
     * Creates a vertical, centered container padded by mdP at top and bottom only, with the
     * warning drawable as its background.
     */
    public static LinearLayout warningLayout(Context context, int mdP) {

        LinearLayout container = new LinearLayout(context);
        container.setPadding(0, mdP, 0, mdP);
        ViewCreatorHelpers.drawableBackground(container, R.drawable.back_public_warning_radius_5);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER);

        return container;
    }
}
