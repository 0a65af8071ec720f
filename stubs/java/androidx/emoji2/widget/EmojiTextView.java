// Stand-in for androidx.emoji2:emoji2-views (androidx.emoji2.widget.EmojiTextView), which no served
// package provides. AppCompatTextView (appcompat 1.7) already passes its text through EmojiCompat
// when it is configured, so the stand-in only adds the constructors.
package androidx.emoji2.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EmojiTextView extends AppCompatTextView {

    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
