/*
 * Builds a labelled text field from the inflated custom_view_edit_text_label layout, which holds
 * the input, a password toggle icon, a title, a price translation line and a warning line.
 * Construction only inflates the layout and finds the views; the field is set up from a
 * VmEditTextLabel when setViewModel runs init again. A text watcher shows or hides the
 * required-field warning and passes comma-free text to the ITextChanged listener. In price mode,
 * an input filter and a second watcher cap the digit count, reformat the number and show its
 * translation.
 */
package com.prilero.app.lib.customView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.prilero.app.R;
import com.prilero.app.lib.dto.common.customView.VmEditTextLabel;
import com.prilero.app.lib.interfaces.common.ITextChanged;
import com.prilero.app.lib.services.PublicService;

public class EditTextLabelCustom extends LinearLayout {

    /**
     * Each constructor calls init, but with no view model yet, so only the layout is inflated and
     * the child views are found.
     */
    public EditTextLabelCustom(Context context) {
        super(context);
        init(null);
    }

    public EditTextLabelCustom(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public EditTextLabelCustom(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    EditTextLM input;
    TextViewIcon warning;
    /**
     * May stay null; the watcher checks for null before forwarding text.
     */
    ITextChanged textListener;
    ImageView iconPassword;
    /**
     * Null until setViewModel is called; all setup in init, and both warning methods, depend on
     * it.
     */
    VmEditTextLabel viewModel;

    private void init(AttributeSet attrs) {
        // The layout is inflated only when input is still null, which is the constructor path; the
        // later call from setViewModel reuses the same children.
        if (input == null)
            inflate(getContext(), R.layout.custom_view_edit_text_label, this);

        input = findViewById(R.id.custom_view_edit_text_label_input);
        iconPassword = findViewById(R.id.custom_view_edit_text_label_icon_password);
        TextViewIcon title = findViewById(R.id.custom_view_edit_text_label_title);
        TextViewIcon price = findViewById(R.id.custom_view_edit_text_label_price_translated);
        warning = findViewById(R.id.custom_view_edit_text_label_warning);

        // With attrs null (the setViewModel path), this yields only the style defaults.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.EditTextLabelCustom);

        ta.getBoolean(R.styleable.EditTextLabelCustom_edit_text_label_themeAble, false);

        // None of this runs when the view model is missing, so a view built from XML stays
        // unconfigured until setViewModel.
        if (viewModel != null) {
            input.setHint(viewModel.hint_input);
            input.setTextColor(Color.parseColor(getContext().getString(R.color.text_gray)));

            // title_text is a string resource id, not literal text.
            title.setText(getContext().getString(viewModel.title_text));

            // An icon id of 0 means no icon; the title's text padding is set to zero instead.
            if (viewModel.title_icon_id != 0)
                title.setIconSrc(viewModel.title_icon_id);
            else
                title.setTextPadding(0f);

            input.setInputType(viewModel.inputType);

            if (viewModel.is_password_type)
                setPasswordType();
            else
                input.setInputType(viewModel.inputType);

            // In price mode the input type is forced to TYPE_CLASS_NUMBER after the price filter
            // and watcher are installed, replacing viewModel.inputType.
            if (viewModel.is_price_translate) {
                translatePrice(price);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);

            }
            // Added after the price watcher, so on a price field both watchers see each change,
            // the price one first.
            inputListener();

            // Input text is centred only when the hint is exactly the khali string resource.
            if (viewModel.hint_input == R.string.khali) {
                input.setGravity(Gravity.CENTER);
            }

            // Starts in the non-warning state, with the gray background and the warning hidden,
            // for required fields.
            showWarning(false);
            input.setPadding(PublicService.getDimen(R.dimen.general_size_10dp),0,PublicService.getDimen(R.dimen.general_size_10dp),0);
            input.setLayoutDirection(Gravity.CENTER);
        }
        ta.recycle();
    }

    private void inputListener() {
        input.addTextChangedListener(new TextWatcher() {
            private boolean isEditing = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The flag stops this watcher from handling a change it triggers itself while it
                // is running.
                if (isEditing) return;
                isEditing = true;

                try {
                    // Commas are stripped before forwarding, so "1,250" reaches the listener as
                    // "1250".
                    String raw = s.toString().replace(",", "");
                    boolean empty = s.length() == 0;
                    showWarning(empty);

                    if (textListener != null) textListener.onTextChanged(raw);
                } catch (NumberFormatException e) {
                }

                isEditing = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Masks the input, shows the eye icon, and installs a click handler that switches between
     * masked and plain text.
     */
    private void setPasswordType() {
        iconPassword.setVisibility(View.VISIBLE);
        input.setTransformationMethod(PasswordTransformationMethod.getInstance());
        input.setTypeface(ResourcesCompat.getFont(getContext(), R.font.iran_sans), Typeface.BOLD);
        input.setSelection(input.getText().length());

        iconPassword.setOnClickListener(view -> {
            // While masked, a tap reveals the text and shows the hide icon; otherwise it masks the
            // text again and shows the show icon.
            if (input.getTransformationMethod() instanceof PasswordTransformationMethod) {
                input.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                iconPassword.setImageResource(R.drawable.icon_hide_primary);
            } else {
                input.setTransformationMethod(PasswordTransformationMethod.getInstance());
                iconPassword.setImageResource(R.drawable.icon_show_primary);
            }
            // The bold font is applied again and the cursor is moved to the end after every
            // switch, as on first setup.
            input.setTypeface(ResourcesCompat.getFont(getContext(), R.font.iran_sans), Typeface.BOLD);
            input.setSelection(input.getText().length());
        });
    }

    public void setBackInput(boolean isEnableInput) {
        if (!isEnableInput)
            input.setBackgroundResource(R.drawable.back_edit_text_lm_gray);
        else
            input.setBackgroundResource(R.drawable.back_edit_text_lm);

    }

    /**
     * The listener receives the text with commas removed, on every change that is not re-entrant.
     */
    public void setOnTextChanged(ITextChanged listener) {
        this.textListener = listener;
    }

    public void setInputText(String text) {
        input.setText(text);
    }

    public void setWarningText(String warningText) {
        warning.setText(warningText);
    }

    public EditTextLM getInput() {
        return input;
    }

    public void changeInputType(int inputType) {
        input.setInputType(inputType);
    }

    public int getInputType() {
        return input.getInputType();
    }

    public void setInputGravity(int gravity) {
        input.setGravity(gravity);
    }

    public String getInputText() {
        return input.getText().toString();
    }

    /**
     * Only required fields react. The warning hides when either the flag says non-empty or the
     * current text is non-empty. For example, showWarning(true) with "a" in the field still hides
     * it; only a flag of true with an empty field shows it.
     */
    public void showWarning(boolean isEmptyInput) {
        if (viewModel.is_required_field)
            if (!isEmptyInput || !input.getText().toString().isEmpty()) {
                input.setBackgroundResource(R.drawable.back_edit_text_lm_gray);
                warning.setVisibility(GONE);
            } else {
                input.setBackgroundResource(R.drawable.back_edit_text_required_field);
                warning.setVisibility(VISIBLE);
            }
    }

    /**
     * Like showWarning but driven by the flag alone; true shows the required-field background and
     * the warning.
     */
    public void showWarningLimited(boolean isLimited) {
        if (viewModel.is_required_field)
            if (!isLimited) {
                input.setBackgroundResource(R.drawable.back_edit_text_lm_gray);
                warning.setVisibility(GONE);
            } else {
                input.setBackgroundResource(R.drawable.back_edit_text_required_field);
                warning.setVisibility(VISIBLE);
            }
    }

    /**
     * Turns the input into a formatted number entry whose spoken-price translation is shown in
     * result.
     */
    @SuppressLint("SetTextI18n")
    private void translatePrice(TextViewIcon result) {

        // محدودیت طول ورودی برای جلوگیری از overflow
        input.setFilters(new InputFilter[]{
                new InputFilter() {
                    // The filter rebuilds the text the edit would produce: dest before dstart,
                    // then source[start,end), then dest after dend. For example, typing "6" at the
                    // end of "12,345" gives "12,3456", and that string is then normalized and
                    // sanitized before the length check.
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // فقط اعداد را محاسبه کن
                        String newText =
                                dest.subSequence(0, dstart).toString() +
                                        source.subSequence(start, end).toString() +
                                        dest.subSequence(dend, dest.length()).toString();

                        newText = PublicService.sanitizeNumber(PublicService.normalizeDigits(newText, true));

                        // محدودیت ۱۵ رقم
                        if (newText.length() > 15) {
                            // Returning an empty string drops the insertion; returning null keeps
                            // it as typed.
                            return ""; // ورودی رد می‌شود
                        }
                        return null;
                    }
                }
        });

        input.addTextChangedListener(new TextWatcher() {
            private boolean isEditing = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Needed because input.setText below fires this same watcher again.
                if (isEditing) return;
                isEditing = true;

                try {
                    String raw = s.toString();

                    // An empty field hides the translation line. The return still passes through
                    // finally, so the guard is reset.
                    if (raw.isEmpty()) {
                        result.setVisibility(View.GONE);
                        result.setText("ورودی نامعتبر a");
                        return;
                    } else {
                        result.setVisibility(View.VISIBLE);
                    }

                    // خواندن و نرمالایز کردن
                    raw = PublicService.sanitizeNumber(PublicService.normalizeDigits(raw, true));

                    // If nothing is left after sanitizing, the error text is shown and the field
                    // is not rewritten.
                    if (raw.isEmpty()) {
                        result.setText("ورودی نامعتبر b");
                        return;
                    }

                    // A sanitized string that still does not parse throws NumberFormatException,
                    // which the catch below turns into an error text.
                    double number = Double.parseDouble(raw);
                    String formatted = PublicService.numberFormatter(number);

                    // The translation is built from the sanitized string, not from the parsed
                    // double.
                    String translation = PublicService.translatePrice(raw);
                    result.setText(translation);
                    // اگر فرمت‌شده با متن ورودی متفاوت است، آن را در EditText بگذار
                    if (!formatted.equals(s.toString())) {
                        // The field is rewritten only when the formatted text differs, so a field
                        // already showing "1,250" is left alone.
                        input.setText(formatted);
                        // بازگرداندن موقعیت کرسر به انتهای متن
                        Editable txt = input.getText();
                        // setText also runs the input filter, so the field may end up shorter than
                        // formatted. The cursor is clamped to the shorter of the two lengths, and
                        // never below 0.
                        int len = txt != null ? txt.length() : 0;
                        int pos = Math.max(0, Math.min(formatted.length(), len));
                        input.setSelection(pos);
                    }
                } catch (NumberFormatException e) {
                    result.setText("ورودی نامعتبر x");
                } finally {
                    // Runs on every exit, including the early returns and the caught exception.
                    isEditing = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Must be called before showWarning or showWarningLimited, since both read the view model.
     */
    public void setViewModel(VmEditTextLabel VmEditTextLabel) {
        viewModel = VmEditTextLabel;
        // init inflates the layout only the first time (from the constructor), so this sets up
        // the same views; each call adds more watchers to the input, so it is meant to be called
        // once per view.
        init(null);
    }
}
