/*
 * Fills each row of a list with a nearby user's avatar, nick name, signature, distance, sex icon
 * and age, taken from a FuJUserBean. BaseQuickAdapter inflates fragment_fujin_item for each row
 * and calls convert every time a row is bound, including when a scrolled-off row is reused.
 */
package com.system.miyoproject.ui.find.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.find.bean.FuJUserBean;

import java.text.DecimalFormat;
import java.util.List;

public class FuJinListAdapter extends BaseQuickAdapter<FuJUserBean, BaseViewHolder> {

    public FuJinListAdapter(@Nullable List<FuJUserBean> data) {
        super(R.layout.fragment_fujin_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FuJUserBean item) {
        SimpleDraweeView headView = helper.getView(R.id.head);
        ImageView iv_sex = helper.getView(R.id.iv_sex);

        // Fresco loads the avatar asynchronously from the URL string the bean holds.
        headView.setImageURI(item.getHeader_img());

        if (!TextUtils.isEmpty(item.getNick_name())) {
            // An empty nick name skips the call, so the view keeps whatever text it held before.
            helper.setText(R.id.tv_name, item.getNick_name());
        }
        if (!TextUtils.isEmpty(item.getSign())) {
            helper.setText(R.id.tv_sign, item.getSign());
        }
        double distance = item.getDistance();
        // The pattern 0.00 always prints exactly two fraction digits, so a distance of 3.14159
        // shows as 3.14 and 2 shows as 2.00.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        if (!TextUtils.isEmpty("" + distance)) {
            helper.setText(R.id.tv_distance, decimalFormat.format(distance));
        }
        // Sex 1 is male and 2 female; other values leave the icon background unchanged from the
        // recycled row.
        switch (item.getSex()) {
            case 1:
                iv_sex.setBackgroundResource(R.mipmap.ic_man);
                break;
            case 2:
                iv_sex.setBackgroundResource(R.mipmap.ic_woman);
                break;
        }
        // Age is concatenated into a string because an int passed to setText would be taken as a
        // string resource id.
        helper.setText(R.id.tv_age, "" + item.getAge());
    }
}
