/*
 * Shows a chatroom welcome message as the user's name, a level icon and a second badge image. The
 * constructor inflates the layout into this view and keeps its three child views. setContent fills
 * them from a ChatroomWelcome and leaves the view unchanged for any other MessageContent. Each
 * call first makes both images visible, picks the level icon with a string switch over the level
 * and the badge from the noble id, and hides either when its value is zero. The same child views
 * are rewritten on every call, so a value that matches no branch keeps the image an earlier call
 * set.
 */
package com.system.miyoproject.views.messageview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.system.miyoproject.R;
import com.system.miyoproject.views.message.ChatroomWelcome;

import io.rong.imlib.model.MessageContent;

public class WelcomeMsgView extends BaseMsgView {

    /**
     * Holds the user's name, the only text shown; set from ChatroomWelcome user info.
     */
    private TextView username;
    /**
     * Despite its name this is an ImageView; it holds the badge chosen by noble id, not message
     * text.
     */
    private ImageView msgText;
    private ImageView level_iv;

    /**
     * Passing this as the inflate root attaches the layout directly, so the lookups below search
     * the inflated tree; setContent needs all three fields set here first.
     */
    public WelcomeMsgView(Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.welcomemsgview, this);
        username = view.findViewById(R.id.username);
        msgText = view.findViewById(R.id.msg_text);
        level_iv = view.findViewById(R.id.level_iv);


    }

    @Override
    public void setContent(MessageContent content, String messageId) {
        // Only ChatroomWelcome content is drawn; other content types fall through without touching
        // any child view.
        if (content instanceof ChatroomWelcome) {
            ChatroomWelcome reward = (ChatroomWelcome) content;
            // The user's name is followed by two spaces.
            username.setText(reward.getUserInfo().getName() + "  ");
            // Both images are reset to visible on every call, so a GONE set for an earlier message
            // on this view does not carry over.
            level_iv.setVisibility(View.VISIBLE);
            msgText.setVisibility(View.VISIBLE);
            // The numeric level is turned into a string to select a case, e.g. level 7 becomes "7"
            // and loads img_room_level7. Levels outside 0 to 40 match no case, so the icon stays
            // visible with its previous image.
            switch (reward.getLevel() + "") {
                case "0":
                    // There is no break here, so level 0 hides the icon and then also runs the
                    // case "1" line, loading the level-1 image into the now hidden view.
                    level_iv.setVisibility(View.GONE);
                case "1":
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
                case "40":
                    level_iv.setImageResource(R.mipmap.img_room_level40);
                    break;

            }
            // The badge is hidden when either the level or the noble id is 0. For example, level 0
            // with noble id 3 still hides it, because the level test comes first.
            if(reward.getLevel()==0||reward.getNoble_id()==0){
                msgText.setVisibility(View.GONE);
            }
            else {
                // Noble ids 1 to 5 each load a fixed badge. Any other nonzero id leaves the badge
                // visible with whatever image it last held.
                if (reward.getNoble_id() == 1) {
                    msgText.setImageResource(R.mipmap.img_room_fw);
                } else if (reward.getNoble_id() == 2) {
                    msgText.setImageResource(R.mipmap.img_room_jw);
                } else if (reward.getNoble_id() == 3) {
                    msgText.setImageResource(R.mipmap.img_room_qw);
                } else if (reward.getNoble_id() == 4) {
                    msgText.setImageResource(R.mipmap.img_room_hd);
                } else if (reward.getNoble_id() == 5) {
                    msgText.setImageResource(R.mipmap.img_room_god);
                }
            }



        }
    }
}
