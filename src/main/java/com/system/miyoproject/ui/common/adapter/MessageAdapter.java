/*
 * Binds chat-room rows of four kinds to their layouts: text messages with or without a JSON extra,
 * a line with a fixed prefix, a sticker line and a three-bead line. convert switches on each
 * item's type and casts it to ChatMessageBean. Most branches build a span that colors the sender's
 * name up to the first colon. The two bead image tables come from outside through setRescoreData
 * and must be set before a bead row is bound, because that branch reads them directly. pickImage
 * turns a 1-based number string into an entry of one of those tables, or 0 when it can't.
 */
package com.system.miyoproject.ui.common.adapter;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.bean.ChatMessageBean;
import com.system.miyoproject.utils.LevelUtils;

import io.rong.imlib.model.UserInfo;

import java.util.List;

public class MessageAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Item type keys, each tied to one row layout in the constructor and matched against
     * getItemType in convert.
     */
    public static final int DATA_TYPE2= 1;
    public static final int DATA_TYPE3= 2;
    public static final int DATA_TYPE4= 3;
    public static final int DATA_TYPE5= 4;

    /**
     * Tables of drawable resource ids for bead images, indexed by bead number minus one.
     * longzhu_red is used for color code "0" and longzhu_zi for any other code; both stay null
     * until setRescoreData is called.
     */
    private int[] longzhu_red;
    private int[] longzhu_zi;

    /**
     * Registers each item type with its layout; convert binds nothing for an item whose type is
     * not one of these four.
     */
    public MessageAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(DATA_TYPE2, R.layout.fragment_chatmessage_item);
        addItemType(DATA_TYPE3, R.layout.layout_room_item);
        addItemType(DATA_TYPE4, R.layout.fragment_expression_item);
        addItemType(DATA_TYPE5, R.layout.fragment_chatmessage_longzhu);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        ChatMessageBean bean = null;

        switch (item.getItemType()) {
            case DATA_TYPE2:
                bean = (com.system.miyoproject.ui.common.bean.ChatMessageBean) item;
                String extra = bean.getExtra();
                // With no extra the row reads "name:message"; a missing UserInfo still gives a
                // leading colon, so indexOf(":") is 0 and the colored span is empty.
                if(TextUtils.isEmpty(extra)){
                    String labels= "";
                    UserInfo userInfo = bean.getUserInfo();
                    if(userInfo!=null){
                        labels = bean.getUserInfo().getName() + ":" + bean.getMsg();
                    }else{
                        labels= ":" + bean.getMsg();
                    }

                    SpannableString builder = new SpannableString(labels);
                    // Colors from 0 up to the first colon, so for "Amy:hi" only "Amy" gets
                    // #9F68D7; if the name itself holds a colon, coloring stops at that colon.
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#9F68D7")), 0, labels.indexOf(":"), Spanned.SPAN_MARK_POINT);
                    helper.setText(R.id.tv_message, builder);
                }else{
                    // extra is parsed as a JSON object: "type" picks the rendering and an optional
                    // "level" sets the level badge, and a missing key leaves its value as an empty
                    // string.
                    JsonObject jsonObject = GsonUtil.GsonToBean(extra, JsonObject.class);
                    String type = "";
                    if(jsonObject.has("type")){
                        type = jsonObject.get("type").getAsString();
                    }
                    String level = "";
                    if(jsonObject.has("level")){
                        level = jsonObject.get("level").getAsString();
                    }

                    // level must be an integer string here, since Integer.valueOf throws
                    // NumberFormatException on anything else.
                    if(!TextUtils.isEmpty(level)){
                        helper.setImageResource(R.id.iv_level,LevelUtils.getInstance().getLevelRes(Integer.valueOf(level)));
                    }
                    // Only "createRoom" (raw message text) and "message" (name-colored text) set
                    // tv_message; any other type, including an empty one, leaves tv_message
                    // untouched.
                    switch (type){
                        case "createRoom":
                            helper.setText(R.id.tv_message, bean.getMsg());
                            break;
                        case "message":
                            String msg= "";
                            UserInfo userInfo = bean.getUserInfo();
                            if(userInfo!=null){
                                msg = bean.getUserInfo().getName() + ":" + bean.getMsg();
                            }else{
                                msg= ":" + bean.getMsg();
                            }
                            SpannableString spannableString = new SpannableString(msg);
                            spannableString .setSpan(new ForegroundColorSpan(Color.parseColor("#9F68D7")), 0, msg.indexOf(":"), Spanned.SPAN_MARK_POINT);
                            helper.setText(R.id.tv_message, spannableString);
                            break;
                    }
                }
                break;
            case DATA_TYPE3:
                bean = (com.system.miyoproject.ui.common.bean.ChatMessageBean) item;
                // Html.fromHtml renders the fixed prefix in the font color #9F68D7, and the
                // message text follows it uncolored.
                helper.setText(R.id.tv_content, Html.fromHtml("<font color='#9F68D7'>哈尼语音:</font>"+ bean.getMsg()));
                break;
            case DATA_TYPE4:
                bean = (com.system.miyoproject.ui.common.bean.ChatMessageBean) item;
                // Sticker row: the text is only "name:" with the name colored, and the picture
                // comes from the icon field.
                String labels= "";
                UserInfo userInfo = bean.getUserInfo();
                if(userInfo!=null){
                    labels = bean.getUserInfo().getName() + ":";
                }
                else{
                    labels= ":";
                }
                SpannableString builder = new SpannableString(labels);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#9F68D7")), 0, labels.indexOf(":"), Spanned.SPAN_MARK_POINT);
                helper.setText(R.id.tv_message, builder);
                SimpleDraweeView iv = helper.getView(R.id.iv);
                // getIcon must be a decimal string; it is read as a drawable resource id, and 0
                // means no picture, in which case the view's controller is not replaced.
                Integer anInt = Integer.valueOf(bean.getIcon());
                if(anInt!=0){
                    // Builds a res: URI whose path is the numeric resource id, so Fresco loads the
                    // local drawable; autoplay starts animated stickers once they load.
                    Uri uri = new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME) // res:
                            .path(String.valueOf(anInt))
                            .build();
                    DraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setUri(uri)//设置uri
                            .setAutoPlayAnimations(true) //设置加载图片完成后是否直接进行播放
                            .build();
                    iv.setController(controller);//设置控制器
                }
                break;
            case DATA_TYPE5:
                // A bead row binds nothing when either table is empty, so setRescoreData has to be
                // called with filled arrays first.
                if(longzhu_red.length==0 || longzhu_zi.length==0){
                    return;
                }
                bean = (com.system.miyoproject.ui.common.bean.ChatMessageBean) item;
                String extra2 = bean.getExtra();
                String labels2 = "";
                UserInfo userInfo2 = bean.getUserInfo();
                if(userInfo2!=null){
                    labels2 = bean.getUserInfo().getName() + ":";
                }
                else{
                    labels2= ":";
                }
                SpannableString msg = new SpannableString(labels2);
                msg.setSpan(new ForegroundColorSpan(Color.parseColor("#9F68D7")), 0, labels2.indexOf(":"), Spanned.SPAN_MARK_POINT);
                // tv_message gets only the colored name; the beads carry the content.
                helper.setText(R.id.tv_message, msg);

                // message is "numbers,colors", each part a space-separated list
                String[] strs=bean.getMsg().split(",");
                // For a message such as "3 1 6,0 1 0" the numbers are 3, 1 and 6 and the codes are
                // 0, 1 and 0; with no comma there are no codes, so no image is picked.
                String[] int_num = strs[0].split(" ");
                String[] int_color = strs.length > 1 ? strs[1].split(" ") : new String[0];
                int image_1 = 0;
                int image_2 = 0;
                int image_3 = 0;
                // Each of the three positions is filled only when both lists have at least three
                // entries. Code "0" picks the red table and any other code the other table; for
                // example, number "3" with code "0" gives longzhu_red[2].
                if(int_num.length >= 3 && int_color.length >= 3){
                    if(int_color[0].equals("0")){
                        image_1=pickImage(longzhu_red, int_num[0]);
                    }
                    else{
                        image_1=pickImage(longzhu_zi, int_num[0]);
                    }
                    if(int_color[1].equals("0")){
                        image_2=pickImage(longzhu_red, int_num[1]);
                    }
                    else{
                        image_2=pickImage(longzhu_zi, int_num[1]);
                    }
                    if(int_color[2].equals("0")){
                        image_3=pickImage(longzhu_red, int_num[2]);
                    }
                    else{
                        image_3=pickImage(longzhu_zi, int_num[2]);
                    }
                }
                // A zero result comes from an unparseable or out-of-range number, and that slot
                // keeps whatever background it had.
                if(image_1!=0){
                    helper.setBackgroundRes(R.id.iv_longzhu1,image_1);
                }
                if(image_2!=0){
                    helper.setBackgroundRes(R.id.iv_longzhu2,image_2);
                }
                if(image_3!=0){
                    helper.setBackgroundRes(R.id.iv_longzhu3,image_3);
                }

                // In bead rows the extra only supplies the level badge; its "type" key is not
                // read.
                if(!TextUtils.isEmpty(extra2)) {
                    JsonObject jsonObject = GsonUtil.GsonToBean(extra2, JsonObject.class);
                    String level = "";
                    if (jsonObject.has("level")) {
                        level = jsonObject.get("level").getAsString();
                    }
                    if(!TextUtils.isEmpty(level)){
                        helper.setImageResource(R.id.iv_level,LevelUtils.getInstance().getLevelRes(Integer.valueOf(level)));
                    }
                }
                break;
        }
    }

    /**
     * Maps a 1-based number string to images[num-1]. It returns 0 for a null or empty table, for
     * non-numeric text, and for an index outside 1..length, for example "0", or "7" with six
     * images.
     */
    private static int pickImage(int[] images, String num) {
        if (images == null || images.length == 0) {
            return 0;
        }
        int index;
        try {
            index = Integer.parseInt(num) - 1;
        } catch (NumberFormatException e) {
            return 0;
        }
        return (index >= 0 && index < images.length) ? images[index] : 0;
    }

    private void getResourse(String emotionRegex) {
        Resources res = mContext.getResources();
        int[] races = res.getIntArray(R.array.longzhu_red_list);
        TypedArray typedArray = res.obtainTypedArray(R.array.longzhu_red_list);
        if (races.length != typedArray.length()) {
            typedArray.recycle();
            throw new IndexOutOfBoundsException("Code and resource are not match in Emoji xml.");
        }
    }
    /**
     * Stores the two bead tables by reference for later DATA_TYPE5 rows; it does not refresh rows
     * already bound.
     */
    public void setRescoreData(int[] longzhu_red,int[] longzhu_zi) {
        this.longzhu_red = longzhu_red;
        this.longzhu_zi = longzhu_zi;
    }
}
