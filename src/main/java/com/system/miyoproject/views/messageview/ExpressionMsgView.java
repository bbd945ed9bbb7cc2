/*
 * Displays a chatroom expression message: the sender's name, a level badge and an expression image
 * picked by name. The constructor reads the bq_list array once and builds two parallel lists,
 * resource ids and their entry names. setContent then matches the message's image name against the
 * names list and hands the id at the same index to Glide. The level from the message chooses one
 * of forty badge drawables. Fields written in one call persist into the next, so unmatched names
 * or levels leave the earlier image in place.
 */
package com.system.miyoproject.views.messageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.system.miyoproject.R;
import com.system.miyoproject.views.message.ChatroomExpression;

import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

public class ExpressionMsgView extends BaseMsgView {
    /**
     * Held so that setContent can pass it to Glide.with when loading the expression image.
     */
    Context context;
    /**
     * Parallel to imgName: the id at index i belongs to the name at index i, and both are filled
     * in the same loop iteration.
     */
    private List<Integer> imgInt = new ArrayList<>();
    private List<String> imgName = new ArrayList<>();
    private ImageView expre_iv;
    private ImageView level_iv;
    private TextView name_tv;


    public ExpressionMsgView(Context context) {
        super(context);
        this.context = context;
        // Passing this as the root attaches the layout to this view and returns this, so the
        // lookups search this row's own children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.expressionmsgview, this);
        name_tv = view.findViewById(R.id.name_tv);
        expre_iv = view.findViewById(R.id.expre_iv);
        level_iv = view.findViewById(R.id.level_iv);
        // The expressions are bq_list's images, named by their resource entry names as the
        // expression panel sends them.
        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.bq_list);
        for (int i = 0; i < typedArray.length(); i++) {
            // An array entry that is not a resource gives id 0, and getResourceEntryName throws
            // for 0, so every bq_list item must be a resource reference.
            imgInt.add(typedArray.getResourceId(i, 0));
            imgName.add(context.getResources().getResourceEntryName(imgInt.get(i)));
        }
        // Releases the TypedArray; it must not be read after this line, so both lists are complete
        // before it runs.
        typedArray.recycle();
    }

    @Override
    public void setContent(MessageContent messageContent, String extra) {
        // Content of any other type changes nothing, and extra is never read.
        if (messageContent instanceof ChatroomExpression) {
            ChatroomExpression temp = (ChatroomExpression) messageContent;
            // The loop does not stop at a match, so if two entries share a name, the last one
            // loads. If no name matches, expre_iv keeps its earlier image.
            for (int i = 0; i < imgInt.size(); i++) {
                // The name is expected to be non-null because equals is called on it; it is the
                // same on every iteration.
                String TempName = temp.getImgName();
                if (TempName.equals(imgName.get(i))) {
                    Glide.with(context).load(imgInt.get(i)).into(expre_iv);
                }
            }
            // The name comes from the user info attached to the message content, not from the
            // expression payload.
            name_tv.setText(messageContent.getUserInfo().getName());
            int level = temp.getLevel();
            // Levels 1 through 40 each map to their own badge drawable; any other value, including
            // 0 or a negative, falls to default and leaves level_iv unchanged.
            switch (level){
                case 1:
                    level_iv.setImageResource(R.mipmap.img_room_level1);
                    break;
                case 2:
                    level_iv.setImageResource(R.mipmap.img_room_level2);
                    break;
                case 3:
                    level_iv.setImageResource(R.mipmap.img_room_level3);
                    break;
                case 4:
                    level_iv.setImageResource(R.mipmap.img_room_level4);
                    break;
                case 5:
                    level_iv.setImageResource(R.mipmap.img_room_level5);
                    break;
                case 6:
                    level_iv.setImageResource(R.mipmap.img_room_level6);
                    break;
                case 7:
                    level_iv.setImageResource(R.mipmap.img_room_level7);
                    break;
                case 8:
                    level_iv.setImageResource(R.mipmap.img_room_level8);
                    break;
                case 9:
                    level_iv.setImageResource(R.mipmap.img_room_level9);
                    break;
                case 10:
                    level_iv.setImageResource(R.mipmap.img_room_level10);
                    break;
                case 11:
                    level_iv.setImageResource(R.mipmap.img_room_level11);
                    break;
                case 12:
                    level_iv.setImageResource(R.mipmap.img_room_level12);
                    break;
                case 13:
                    level_iv.setImageResource(R.mipmap.img_room_level13);
                    break;
                case 14:
                    level_iv.setImageResource(R.mipmap.img_room_level14);
                    break;
                case 15:
                    level_iv.setImageResource(R.mipmap.img_room_level15);
                    break;
                case 16:
                    level_iv.setImageResource(R.mipmap.img_room_level16);
                    break;
                case 17:
                    level_iv.setImageResource(R.mipmap.img_room_level17);
                    break;
                case 18:
                    level_iv.setImageResource(R.mipmap.img_room_level18);
                    break;
                case 19:
                    level_iv.setImageResource(R.mipmap.img_room_level19);
                    break;
                case 20:
                    level_iv.setImageResource(R.mipmap.img_room_level20);
                    break;
                case 21:
                    level_iv.setImageResource(R.mipmap.img_room_level21);
                    break;
                case 22:
                    level_iv.setImageResource(R.mipmap.img_room_level22);
                    break;
                case 23:
                    level_iv.setImageResource(R.mipmap.img_room_level23);
                    break;
                case 24:
                    level_iv.setImageResource(R.mipmap.img_room_level24);
                    break;
                case 25:
                    level_iv.setImageResource(R.mipmap.img_room_level25);
                    break;
                case 26:
                    level_iv.setImageResource(R.mipmap.img_room_level26);
                    break;
                case 27:
                    level_iv.setImageResource(R.mipmap.img_room_level27);
                    break;
                case 28:
                    level_iv.setImageResource(R.mipmap.img_room_level28);
                    break;
                case 29:
                    level_iv.setImageResource(R.mipmap.img_room_level29);
                    break;
                case 30:
                    level_iv.setImageResource(R.mipmap.img_room_level30);
                    break;
                case 31:
                    level_iv.setImageResource(R.mipmap.img_room_level31);
                    break;
                case 32:
                    level_iv.setImageResource(R.mipmap.img_room_level32);
                    break;
                case 33:
                    level_iv.setImageResource(R.mipmap.img_room_level33);
                    break;
                case 34:
                    level_iv.setImageResource(R.mipmap.img_room_level34);
                    break;
                case 35:
                    level_iv.setImageResource(R.mipmap.img_room_level35);
                    break;
                case 36:
                    level_iv.setImageResource(R.mipmap.img_room_leve36);
                    break;
                case 37:
                    level_iv.setImageResource(R.mipmap.img_room_level37);
                    break;
                case 38:
                    level_iv.setImageResource(R.mipmap.img_room_level38);
                    break;
                case 39:
                    level_iv.setImageResource(R.mipmap.img_room_level39);
                    break;
                case 40:
                    level_iv.setImageResource(R.mipmap.img_room_level40);
                    break;
                // With no image set here, a recycled view keeps the badge from its previous
                // message.
                default:
                    break;
            }
        }
    }
}
