/*
 * TextView subclass in which every constructor calls init, and init calls setFont. setFont has an
 * empty body, so for now the view behaves like a plain TextView. Any font setup added there will
 * apply to views created in code and to views inflated from XML.
 */
package com.prilero.app.lib.customView.messaging;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewMsgCustom extends TextView {

    public TextViewMsgCustom(Context context) {
        super(context);
        init(context);
    }

    public TextViewMsgCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextViewMsgCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TextViewMsgCustom(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void init(Context context) {
        setFont(context);
    }

    private void setFont(Context context) {
    }
}
