/*
 * Renders one chat text message as a row showing the sender's name and a colon, the message text,
 * and a level badge picked from the message's extra field. The constructor inflates msg_text_view
 * into this view and keeps references to its three child views. setContent, which overrides the
 * BaseMsgView hook, then fills those children from a TextMessage. Because the children are held in
 * fields, the same instance can be filled again by another setContent call, and each call
 * overwrites the name and the text.
 */
package com.system.miyoproject.views.messageview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.system.miyoproject.R;

import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

/**
 * <p>描述：文本消息视图</p>
 */
public class TextMsgView extends BaseMsgView {

    /**
     * Holds the message body, written from TextMessage.getContent() on each setContent call.
     */
    private TextView msgText;
    /**
     * Holds the sender's name with a trailing ": " so that it reads as a prefix to the message
     * text.
     */
    private TextView username;
    /**
     * Level badge whose image is chosen from the level string carried in the message extra.
     */
    private ImageView level_iv;

    public TextMsgView(Context context) {
        super(context);
        //加载布局文件
        View view = LayoutInflater.from(getContext()).inflate(R.layout.msg_text_view, this);
        // inflate with a non-null root attaches the layout to this view and returns that root, so
        // these lookups find the children of msg_text_view inside this view.
        username = view.findViewById(R.id.username);
        msgText = view.findViewById(R.id.msg_text);
        level_iv = view.findViewById(R.id.level_iv);
    }

    @Override
    public void setContent(MessageContent content, String userId) {
        // The caller must pass a TextMessage, because any other MessageContent type throws
        // ClassCastException at this cast.
        TextMessage message = (TextMessage) content;
        // The name comes from the user info attached to the content, so a name of "guest" is
        // displayed as "guest: ".
        username.setText(content.getUserInfo().getName() + ": ");
        msgText.setText(message.getContent());
        // The extra field is expected to hold a level number as a decimal string, and the switch
        // below maps it to a badge drawable.
        String extra = message.getExtra();
        // Matching is on exact strings, so "5" selects img_room_level5, but " 5" or "05" matches
        // no case. Any string outside the listed cases leaves the badge showing whatever image it
        // had before.
        switch (extra){
            case "0":
                level_iv.setVisibility(View.GONE);
            case "1":
                // Each numbered case sets the badge to the room-level drawable for that number and
                // then breaks, so only one image is applied per call.
                level_iv.setImageResource(R.mipmap.img_room_level1);
                break;
            case "2":
                level_iv.setImageResource(R.mipmap.img_room_level2);
                break;
            case "3":
                level_iv.setImageResource(R.mipmap.img_room_level3);
                break;
            case "4":
                level_iv.setImageResource(R.mipmap.img_room_level4);
                break;
            case "5":
                level_iv.setImageResource(R.mipmap.img_room_level5);
                break;
            case "6":
                level_iv.setImageResource(R.mipmap.img_room_level6);
                break;
            case "7":
                level_iv.setImageResource(R.mipmap.img_room_level7);
                break;
            case "8":
                level_iv.setImageResource(R.mipmap.img_room_level8);
                break;
            case "9":
                level_iv.setImageResource(R.mipmap.img_room_level9);
                break;
            case "10":
                level_iv.setImageResource(R.mipmap.img_room_level10);
                break;
            case "11":
                level_iv.setImageResource(R.mipmap.img_room_level11);
                break;
            case "12":
                level_iv.setImageResource(R.mipmap.img_room_level12);
                break;
            case "13":
                level_iv.setImageResource(R.mipmap.img_room_level13);
                break;
            case "14":
                level_iv.setImageResource(R.mipmap.img_room_level14);
                break;
            case "15":
                level_iv.setImageResource(R.mipmap.img_room_level15);
                break;
            case "16":
                level_iv.setImageResource(R.mipmap.img_room_level16);
                break;
            case "17":
                level_iv.setImageResource(R.mipmap.img_room_level17);
                break;
            case "18":
                level_iv.setImageResource(R.mipmap.img_room_level18);
                break;
            case "19":
                level_iv.setImageResource(R.mipmap.img_room_level19);
                break;
            case "20":
                level_iv.setImageResource(R.mipmap.img_room_level20);
                break;
            case "21":
                level_iv.setImageResource(R.mipmap.img_room_level21);
                break;
            case "22":
                level_iv.setImageResource(R.mipmap.img_room_level22);
                break;
            case "23":
                level_iv.setImageResource(R.mipmap.img_room_level23);
                break;
            case "24":
                level_iv.setImageResource(R.mipmap.img_room_level24);
                break;
            case "25":
                level_iv.setImageResource(R.mipmap.img_room_level25);
                break;
            case "26":
                level_iv.setImageResource(R.mipmap.img_room_level26);
                break;
            case "27":
                level_iv.setImageResource(R.mipmap.img_room_level27);
                break;
            case "28":
                level_iv.setImageResource(R.mipmap.img_room_level28);
                break;
            case "29":
                level_iv.setImageResource(R.mipmap.img_room_level29);
                break;
            case "30":
                level_iv.setImageResource(R.mipmap.img_room_level30);
                break;
            case "31":
                level_iv.setImageResource(R.mipmap.img_room_level31);
                break;
            case "32":
                level_iv.setImageResource(R.mipmap.img_room_level32);
                break;
            case "33":
                level_iv.setImageResource(R.mipmap.img_room_level33);
                break;
            case "34":
                level_iv.setImageResource(R.mipmap.img_room_level34);
                break;
            case "35":
                level_iv.setImageResource(R.mipmap.img_room_level35);
                break;
            case "36":
                level_iv.setImageResource(R.mipmap.img_room_leve36);
                break;
            case "37":
                level_iv.setImageResource(R.mipmap.img_room_level37);
                break;
            case "38":
                level_iv.setImageResource(R.mipmap.img_room_level38);
                break;
            case "39":
                level_iv.setImageResource(R.mipmap.img_room_level39);
                break;
            // "40" is the highest value handled. For example, "41" leaves the switch without
            // touching level_iv, so a reused row keeps its earlier badge.
            case "40":
                level_iv.setImageResource(R.mipmap.img_room_level40);
                break;
        }
    }
}
