/*
 * A birthday-gift banner that inflates its layout into itself and hides itself when the close
 * image is tapped.
 */
package com.prilero.app.lib.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilero.app.R;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;

public class BirthdayGift extends ConstraintLayout {
    ConstraintLayout parent;
    public BirthdayGift(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BirthdayGift(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public BirthdayGift(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void init(Context context) {
        // Inflating with this view as root returns this view, so the close click hides the whole
        // BirthdayGift.
        View parent = inflate(getContext(), R.layout.custom_view_birthday_gift, this);
        ImageView closeBtn = findViewById(R.id.close);
        closeBtn.setOnClickListener(new DebounceClickListenerHelpers(view -> {
           parent.setVisibility(GONE);
        }));
    }


}
