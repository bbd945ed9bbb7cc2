/*
 * Parent for chatroom message rows: each subclass inflates its own layout into itself, then
 * setContent fills it.
 */
package com.system.miyoproject.views.messageview;

import android.content.Context;
import android.widget.RelativeLayout;

import io.rong.imlib.model.MessageContent;

public abstract class BaseMsgView extends RelativeLayout {

    public BaseMsgView(Context context) {
        super(context);
    }

    public abstract void setContent(MessageContent content, String extra);
}
