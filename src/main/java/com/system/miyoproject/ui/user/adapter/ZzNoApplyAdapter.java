/*
 * Renders a grouped list of skills that can be applied for. Items of type 0 are group headers
 * showing a name, and items of type 1 hold a JSON array of skills that is parsed and shown in a
 * nested, wrapping flexbox list. Tapping a skill or its name serialises it under "detail" into a
 * params JSON string and opens one of two routed fragments, chosen by the group's type. The host
 * fragment must be passed in through setFragment first, otherwise taps do nothing.
 */
package com.system.miyoproject.ui.user.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.SkillItemBean;
import com.system.miyoproject.ui.user.bean.ZzNoApplyBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

public class ZzNoApplyAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type keys: each item's getItemType must return one of these, and both kinds must be
     * ZzNoApplyBean for the casts in convert to succeed.
     */
    public static final int DATA_TYPE1 = 0;
    public static final int DATA_TYPE2 = 1;

    /**
     * Host fragment that starts the routed screens. It stays null until setFragment is called, and
     * while it is null every tap is ignored.
     */
    private SupportFragment context;

    public ZzNoApplyAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(DATA_TYPE1, R.layout.layout_zznoapply_head);//类型1（组名）
        addItemType(DATA_TYPE2, R.layout.layout_zznoapply_list);//类型2
    }

    public void setFragment(SupportFragment fragment) {
        this.context = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case DATA_TYPE1:
                // Header items carry only a group name.
                ZzNoApplyBean groupBean = (ZzNoApplyBean) item;
                helper.setText(R.id.tv_name, groupBean.getName());
                break;
            case DATA_TYPE2:
                ZzNoApplyBean data = (ZzNoApplyBean) item;
                RecyclerView recyclerView = helper.getView(R.id.mlist);

                // getData holds the group's skills as a JSON array string. It is parsed again on
                // every bind, so scrolling a group back into view rebuilds its list.
                List<SkillItemBean> list = (List<SkillItemBean>) GsonUtil.GsonToList(data.getData(), SkillItemBean.class);

                // ROW direction with FLEX_START lays skill tags left to right and wraps them onto
                // new lines, packed at the start.
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

                recyclerView.setLayoutManager(flexboxLayoutManager);
                // A fresh inner adapter and fresh listeners are created each time the row binds,
                // and they capture this item's data for the route choice.
                ZZApplyListAdapter adapter = new ZZApplyListAdapter(list);
                recyclerView.setAdapter(adapter);

                // Fires when the registered tv_name child is tapped and does the same work as the
                // item click below.
                adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (context != null) {
                            // The listener's adapter parameter is the inner ZZApplyListAdapter, so
                            // position indexes this group's skills.
                            SkillItemBean skillBean = (SkillItemBean) adapter.getItem(position);
                            Map<String, String> map = new HashMap<>();
                            // The skill is serialised twice, first to JSON under "detail" and then
                            // the whole map to JSON as the "params" string, so the target screen
                            // must decode both layers.
                            map.put("detail", new Gson().toJson(skillBean));

                            SupportFragment apply = null;
                            // groupType 0 routes to the game apply screen and 1 to the other one;
                            // any other value opens nothing.
                            switch (data.getGroupType()) {
                                case 0://游戏
                                    // navigation() returns the routed object, which is cast to
                                    // SupportFragment, so the path must resolve to a fragment for
                                    // the cast to succeed.
                                    apply = (SupportFragment) ARouter.getInstance().build("/Mmiyo/zz/applygame")
                                            .withString("params", new Gson().toJson(map))
                                            .navigation();
                                    context.start(apply);
                                    break;
                                case 1:
                                    apply = (SupportFragment) ARouter.getInstance().build("/Mmiyo/zz/applyyl")
                                            .withString("params", new Gson().toJson(map))
                                            .navigation();
                                    context.start(apply);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });

                // Taps elsewhere on a skill row land here and take the same path as a tap on the
                // name.
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (context != null) {
                            SkillItemBean skillBean = (SkillItemBean) adapter.getItem(position);

                            Map<String, String> map = new HashMap<>();
                            map.put("detail", new Gson().toJson(skillBean));

                            SupportFragment apply = null;
                            // This repeats the group-type choice above, so any change to the
                            // routes must be made in both listeners.
                            switch (data.getGroupType()) {
                                case 0://游戏
                                    apply = (SupportFragment) ARouter.getInstance().build("/Mmiyo/zz/applygame")
                                            .withString("params", new Gson().toJson(map))
                                            .navigation();
                                    context.start(apply);
                                    break;
                                case 1:
                                    apply = (SupportFragment) ARouter.getInstance().build("/Mmiyo/zz/applyyl")
                                            .withString("params", new Gson().toJson(map))
                                            .navigation();
                                    context.start(apply);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });

                break;
        }
    }
}
