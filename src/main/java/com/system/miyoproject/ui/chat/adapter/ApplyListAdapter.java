/*
 * Renders friend-request entries from ApplyBean into fragment_apply_item rows. The status code
 * decides whether a row shows the agree/refuse button group or a text label stating the request's
 * outcome. Only status 2 registers btn_agree and btn_refuse as child click targets, which
 * BaseQuickAdapter routes to the adapter's item-child click listener along with the row position.
 */
package com.system.miyoproject.ui.chat.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.chat.beas.ApplyBean;

import java.util.List;

public class ApplyListAdapter extends BaseQuickAdapter<ApplyBean, BaseViewHolder> {
    public ApplyListAdapter(@Nullable List<ApplyBean> data) {
          super(R.layout.fragment_apply_item,data);
    }

    @Override
    protected void convert(BaseViewHolder item, ApplyBean listbean) {
        SimpleDraweeView head=item.getView(R.id.head);
        LinearLayout re_btn=item.getView(R.id.re_btn);
        TextView tv_statue=item.getView(R.id.tv_statue);
        head.setImageURI(listbean.getHeader_img());
        if(!TextUtils.isEmpty(listbean.getNick_name()))
            item.setText(R.id.tv_name,listbean.getNick_name());//0删除  1 已同意  2申请  3拒绝
        // Every branch sets the visibility of both re_btn and tv_statue, so a recycled holder
        // never keeps the previous item's state. For example, a holder reused from a status-2 row
        // for a status-1 row hides the buttons and shows the agreed label.
        switch(listbean.getStatus()){
            case 0:
                re_btn.setVisibility(View.GONE);
                tv_statue.setVisibility(View.VISIBLE);
                tv_statue.setText("删除");
                break;
            case 1:
                re_btn.setVisibility(View.GONE);
                tv_statue.setVisibility(View.VISIBLE);
                tv_statue.setText("已同意");
                break;
            case 2:
                re_btn.setVisibility(View.VISIBLE);
                tv_statue.setVisibility(View.GONE);
                item.addOnClickListener(R.id.btn_agree);
                item.addOnClickListener(R.id.btn_refuse);
                break;
            case 3:
                re_btn.setVisibility(View.GONE);
                tv_statue.setVisibility(View.VISIBLE);
                tv_statue.setText("拒绝成为好友");
                break;
            // Any other code hides the buttons and shows the label without setting its text, so
            // the text is whatever the layout or an earlier bind put there.
            default:
                re_btn.setVisibility(View.GONE);
                tv_statue.setVisibility(View.VISIBLE);
                break;
        }

    }
}
