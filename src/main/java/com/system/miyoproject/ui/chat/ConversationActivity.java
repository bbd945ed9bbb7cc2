/*
 * Opens a chat screen for one conversation described by the launching intent's URI and sends typed
 * text through RongIM. onCreate reads the conversation type from the URI's last path segment and
 * the title and target id from its query string. It then wires the title bar's back action and the
 * editor's send action. Each send builds a TextMessage and attaches any pending mention info from
 * RongMentionManager. It sends the message to the stored target id and conversation type, hides
 * the keyboard and clears the field.
 */
package com.system.miyoproject.ui.chat;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.system.miyoproject.R;
import com.system.rongyunlib.utils.AndroidBug5497Workaround;
import com.system.uilibrary.views.titlebar.TitleBarView;

import io.rong.imkit.RongIM;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.Locale;

public class ConversationActivity extends FragmentActivity {
    private RelativeLayout root;
    private EditText ed_content;
    private Conversation.ConversationType conversationType;
    private String title;
    private String userId;
    private TitleBarView titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation);
        titleBar = findViewById(R.id.titleBar);
        root = findViewById(R.id.root);
        ed_content = findViewById(R.id.ed_content);
        Uri intentData = getIntent().getData();
        // Upper-casing with Locale.US maps a segment such as "private" to the constant PRIVATE
        // whatever the device locale is. A segment with no matching constant makes valueOf throw
        // IllegalArgumentException, and an intent without data fails with NullPointerException on
        // intentData.
        conversationType = Conversation.ConversationType.valueOf(intentData.getLastPathSegment().toUpperCase(Locale.US));
        title = intentData.getQueryParameter("title");
        userId = getIntent().getData().getQueryParameter("targetId");
        // A missing or empty title query parameter falls back to a fixed default title.
        if (TextUtils.isEmpty(title)) {
            title = "公共聊天室";
        }
        AndroidBug5497Workaround.assistActivity(root);
        titleBar.setTitleMainText(title).setLeftTextDrawable(R.mipmap.ic_toolbar_back_white_48dp).setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
         // Fetched once and captured by the listener below, which uses it to hide the keyboard
         // after each send.
         final InputMethodManager manager  =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        ed_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
               // Only the IME send action sends anything; other editor actions, and send with
               // empty text, pass through without a message.
               if (actionId==EditorInfo.IME_ACTION_SEND){
                   String s = v.getText().toString();
                   if (!TextUtils.isEmpty(s)){
                       TextMessage obtain = TextMessage.obtain(s);
                       // Asked once per send; when it returns null the message goes out without
                       // mention info.
                       MentionedInfo mentionedInfo = RongMentionManager.getInstance().onSendButtonClick();
                       if (mentionedInfo!=null){
                           obtain.setMentionedInfo(mentionedInfo);
                       }
                       Message message = Message.obtain(userId, conversationType, obtain);
                       // Sent with null push content, null push data and a null callback, so
                       // delivery success or failure is not reported back here.
                       RongIM.getInstance().sendMessage(message,(String)null,(String)null,(IRongCallback.ISendMessageCallback)null);
                       manager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                       ed_content.setText("");
                   }

               }

                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the send.
                return false;
            }
        });
    }

}
