/*
 * Shows the user's qualification skills and the categories not yet certified. initDatas wires two
 * lists and then requests skillList with the user's token. When the "skillList" reply arrives in
 * withData, the user's own skills fill a flow-layout list. Game and entertainment categories are
 * appended to a second list as header and child rows. Tapping one of the user's skills opens the
 * game or entertainment application screen and passes that skill along as JSON.
 */
package com.system.miyoproject.ui.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.library.flowlayout.FlowLayoutManager;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.SkillItemBean;
import com.system.miyoproject.ui.user.adapter.ZZApplyAdapter;
import com.system.miyoproject.ui.user.adapter.ZzNoApplyAdapter;
import com.system.miyoproject.ui.user.bean.SkillListBean;
import com.system.miyoproject.ui.user.bean.ZzNoApplyBean;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;
import com.system.uilibrary.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

@Route(path = "/Mmiyo/zz/apply")
public class ZzApplyFragment extends MVPBaseFragment<IndexPresenter> {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.mlist_myzz)
    RecyclerView mlist_myzz;
    @BindView(R.id.mlist_wrz)
    RecyclerView mlist_wrz;
    /**
     * Shows the user's existing skills; every skillList reply replaces its rows.
     */
    private ZZApplyAdapter mySkillAdapter;
    /**
     * Holds the group header and child rows for the uncertified categories; rows are only
     * appended, never replaced.
     */
    private ZzNoApplyAdapter adapter1;

    @Override
    protected void initDatas() {
        titleBar.setTitleMainText("资质申请").setLeftTextDrawable(R.mipmap.ic_back).setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });
        // FlowLayoutManager lays skill tags out in wrapping rows instead of a single column.
        mlist_myzz.setLayoutManager(new FlowLayoutManager());
        mySkillAdapter = new ZZApplyAdapter(new ArrayList<>());
        mySkillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on this adapter being filled only with SkillListBean.MyBean
                // items from the skillList reply.
                SkillListBean.MyBean bean = (SkillListBean.MyBean) adapter.getItem(position);
                Map<String, String> params = new HashMap<>();
                // The bean is turned into JSON, put under "detail", and then the whole map is
                // turned into JSON again, so the target screen gets a string like
                // {"detail":"{...escaped bean...}"} under "params".
                params.put("detail", new Gson().toJson(bean));
                // Type 1 (game) and type 2 (entertainment) open different routes; any other type
                // ignores the tap.
                switch (bean.getType()) {
                    case 1://游戏
                        SupportFragment applyFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/zz/applygame").withString("params", new Gson().toJson(params)).navigation();
                        start(applyFragment);
                        break;
                    case 2://娱乐
                        SupportFragment applyFragment1 = (SupportFragment) ARouter.getInstance().build("/Mmiyo/zz/applyyl").withString("params", new Gson().toJson(params)).navigation();
                        start(applyFragment1);
                        break;
                    default:
                        break;
                }
            }
        });
        mlist_myzz.setAdapter(mySkillAdapter);
        //未认证资质
        mlist_wrz.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter1 = new ZzNoApplyAdapter(new ArrayList<>());
        // Gives the adapter a reference to this fragment before any rows are added.
        adapter1.setFragment(this);
        mlist_wrz.setAdapter(adapter1);


        // Requested after both adapters exist, because the reply handler writes into both of them.
        getData();
    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", mtoken);
        mPresenter.skillList(params);
    }

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_zzapply;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void withData(String action, Object data) {
        switch (action) {
            case "skillList"://资质列表
                SkillListBean bean = GsonUtil.GsonToBean(data, SkillListBean.class);
                List<SkillListBean.MyBean> myBeans = bean.getMy();
                // Replaces the user's skill rows, so a repeated reply does not duplicate them.
                mySkillAdapter.setNewData(myBeans);
                List<SkillItemBean> game = bean.getGame();
                //游戏分类
                ZzNoApplyBean gamebean = new ZzNoApplyBean(0);
                gamebean.setName("游戏");
                gamebean.setGroupType(0);
                adapter1.addData(gamebean);
                ZzNoApplyBean gamechild = new ZzNoApplyBean(1);
                // The child row carries its category's skill list as a JSON string rather than as
                // objects.
                gamechild.setData(GsonUtil.GsonString(game));
                adapter1.addData(gamechild);
                //娱乐分类
                List<SkillItemBean> fun = bean.getFun();
                ZzNoApplyBean titlebean = new ZzNoApplyBean(0);
                titlebean.setName("娱乐");
                titlebean.setGroupType(1);
                adapter1.addData(titlebean);
                ZzNoApplyBean childbean = new ZzNoApplyBean(1);
                childbean.setGroupType(1);
                childbean.setData(GsonUtil.GsonString(fun));
                adapter1.addData(childbean);
                break;
        }
    }

    @Override
    protected void refreshData(String action, Object data) {

    }

    @Override
    public void onFaild() {

    }

    @Override
    public void showMessage(String message) {

    }
}
