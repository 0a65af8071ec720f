/*
 * Builds a one-row rating sheet for a single session. onResult binds the views, creates a fresh
 * model with result 0 and wires the star bar, which writes the whole star count into model.result
 * and updates the label, colour and icon. The send button runs sendPoll, which refuses a zero
 * rating, copies the description into the same model and posts it. On a succeeded server reply the
 * model goes to the callback and the sheet closes. onResult must run before sendPoll, because it
 * creates the model and binds the description field.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.teacher.onlineClass.VmTeacherOnlineTrainingPoll;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * Asks the teacher, after an online session has ended, to rate how the session went (1 to 5
 * stars, with an optional description) and sends the rating for that session.
 */
public class IBSOnlineTrainingPoll implements ICallbackResult {
    BottomSheetService bottomSheet;
    /**
     * Copied into the model's session_id each time onResult runs.
     */
    Integer sessionId;
    Context context;
    HttpHandlerService http;
    ICallbackResult callback;

    /**
     * Shared by the star listener, which sets result, and sendPoll, which adds the description and
     * posts it.
     */
    VmTeacherOnlineTrainingPoll model;
    ButtonLm send;
    EditTextLM description;

    /**
     * Same star labels, colours and icons as the poll screen, one per star from 1 to 5.
     */
    String[] rateTitle;
    /**
     * Indexed by star count minus one, like rateTitle and rateIcon, so all three arrays must keep
     * five entries in the same order.
     */
    String[] rateColor = new String[]{"#b71c1c", "#FF5722", "#0D47A1", "#00695C", "#1B5E20"};
    Integer[] rateIcon = new Integer[]{R.drawable.icon_emoji_poll_1, R.drawable.icon_emoji_poll_2,
            R.drawable.icon_emoji_poll_3, R.drawable.icon_emoji_poll_4, R.drawable.icon_emoji_poll_5};

    public IBSOnlineTrainingPoll(BottomSheetService bottomSheet, Integer sessionId, Context context, HttpHandlerService http, ICallbackResult callback) {
        this.bottomSheet = bottomSheet;
        this.sessionId = sessionId;
        this.context = context;
        this.http = http;
        this.callback = callback;
    }

    @Override
    public void onResult(Boolean flag, Object result) {
        View view = bottomSheet.getCustomView();
        View rating = view.findViewById(R.id.online_training_poll_rating);
        TextViewLm rateTitleText = rating.findViewById(R.id.rating_bar_title);
        TextViewLm rateValue = rating.findViewById(R.id.rating_bar_text_value);
        ImageView rateValueIcon = rating.findViewById(R.id.rating_bar_text_icon);
        ScaleRatingBar ratingBar = rating.findViewById(R.id.rating_bar_star);
        description = view.findViewById(R.id.bs_online_training_poll_description);
        send = view.findViewById(R.id.bs_online_training_poll_button);

        // Filled here and not at the field itself, because field initializers run before the
        // constructor has set context.
        rateTitle = new String[]{context.getString(R.string.rate_title_0), context.getString(R.string.rate_title_1),
                context.getString(R.string.rate_title_2), context.getString(R.string.rate_title_3), context.getString(R.string.rate_title_4)};

        model = new VmTeacherOnlineTrainingPoll();
        model.session_id = sessionId;
        // Zero means not rated yet, which sendPoll refuses.
        model.result = 0;

        rateTitleText.setText(context.getString(R.string.online_class_quality));
        // The poll screen numbers its rows here; this sheet has one, so the number says nothing.
        rating.findViewById(R.id.rating_bar_row_layout).setVisibility(View.GONE);
        // The label stays blank until a star is chosen.
        rateValue.setText("");
        PublicService.enableScrollForEditText(description);

        // Example: a rating of 3.0 gives val 3, so the label, colour and icon come from index 2 of
        // each array.
        ratingBar.setOnRatingChangeListener((bar, value, fromUser) -> {
            // The fractional part is dropped, as on the poll screen.
            int val = (int) value;
            model.result = val;
            // Clearing all stars leaves result at 0, so sending is refused again until a star is
            // picked.
            if (val == 0) {
                rateValue.setText("");
                rateValueIcon.setImageResource(0);
                return;
            }
            rateValue.setText(rateTitle[val - 1]);
            rateValue.setTextColor(Color.parseColor(rateColor[val - 1]));
            rateValueIcon.setImageResource(rateIcon[val - 1]);
        });

        send.setOnClickListener(new DebounceClickListenerHelpers(v -> sendPoll()));
        PublicService.setRippleEffect(send);
    }

    private void sendPoll() {
        // result is an Integer, so null is checked as well as zero.
        if (model.result == null || model.result == 0) {
            ToastService.warning(context.getString(R.string.please_rate_session), context);
            return;
        }
        // With no text, an empty description is sent.
        model.description = description.getText() == null ? "" : description.getText().toString();

        // The body carries session_id, result and description from the shared model.
        http.post("api/online/training/session/poll/save", model, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                // The reply can arrive after the sheet's activity is gone, and then nothing is
                // shown.
                if (!PublicService.isActivityValid(bottomSheet)) return;

                VmCrudResult res = PublicHelpers.fromJson(json, VmCrudResult.class);
                // A reply that cannot be parsed and a succeed that is not true both count as
                // failure. The toast shows the server's message when there is one and the generic
                // failure text otherwise.
                if (res == null || !Boolean.TRUE.equals(res.succeed)) {
                    ToastService.error(res != null ? res.message : context.getString(R.string.fail_operation), context);
                    return;
                }
                ToastService.success(context.getString(R.string.polling_save_success), context);
                // The callback gets the same model object that was posted.
                callback.onResult(true, model);
                bottomSheet.safeDismissDialog();
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }
}
