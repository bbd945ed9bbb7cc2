/*
 * Lists PaiDanBean records from the local GreenDao database, newest first, and asks the server
 * through the presenter to accept the one the user taps. The tapped record is kept in item, and
 * the presenter's answer comes back in withData. On "acceptOrder" the fragment opens the chat room
 * with that record. On "acceptOrderErr" it sets the record's isTime flag, saves it and redraws the
 * list. The list is read from the database, not from the presenter.
 */
package com.system.miyoproject.ui.user;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.db.GreenDaoManager;
import com.system.miyoproject.db.PaiDanBean;
import com.system.miyoproject.db.PaiDanBeanDao;
import com.system.miyoproject.ui.user.adapter.PaiDanOrderListAdapter;
import com.system.miyoproject.ui.user.presenter.IndexPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import me.yokeyword.fragmentation.SupportFragment;

@Route(path = "/Mmiyo/myoder/paidanorderlist")
public class PaiDanOrderListFragment extends MVPBaseFragment<IndexPresenter> {

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @BindView(R.id.mlist)
    RecyclerView mlist;
    @Autowired(name = "params")
    public String params;
    private  String type;

    private PaiDanOrderListAdapter adapter;
    /**
     * Holds the last tapped record, which withData uses when the accept result arrives. If a
     * second tap comes before the first result, item already holds the second record.
     */
    private PaiDanBean item;

    @Override
    protected void withData(String key, Object data) {
        switch (key) {
            case "acceptOrder":
                // The chat room receives a JSON map with an "isPaiDan" marker and the record
                // serialized as a JSON string under "detail".
                HashMap map = new HashMap();
                map.put("isPaiDan", "isPaiDan");
                map.put("detail", GsonUtil.GsonString(item));
                SupportFragment fragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/chatroom").withString("params", new Gson().toJson(map)).navigation();
                ((SupportFragment) getParentFragment()).start(fragment);
                break;
            case "acceptOrderErr":
                    // A new session is opened, and save writes the changed record back to the
                    // database.
                    PaiDanBeanDao paiDanBeanDao = GreenDaoManager.getInstance().getNewSession().getPaiDanBeanDao();
                    item.setIsTime(true);
                    paiDanBeanDao.save(item);
                    // The adapter holds this same object, so redrawing shows the new flag without
                    // running the query again.
                    adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void initDatas() {
        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration drawableDivider = new DividerItemDecoration(getThisContext(), LinearLayoutManager.VERTICAL);
        // requireNonNull throws at once if the divider drawable cannot be loaded.
        drawableDivider.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getThisContext(), R.drawable.line)));
        mlist.addItemDecoration(drawableDivider);
        adapter = new PaiDanOrderListAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                item = (PaiDanBean) adapter.getItem(position);
                acceptOrder(item);
            }
        });
        mlist.setAdapter(adapter);
        getData();
    }

    private void acceptOrder(PaiDanBean entity) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        // The accept request identifies the order by the record's room id and tips id, together
        // with the user's token.
        map.put("room_id", entity.getRoom_id());
        map.put("id", entity.getTips_id());
        mPresenter.acceptOrder(map);
    }

    private void getData() {
        // Every stored row is loaded at once and sorted by Create_time, newest first.
        List<PaiDanBean> list = GreenDaoManager.getInstance().getNewSession().getPaiDanBeanDao().queryBuilder().orderDesc(PaiDanBeanDao.Properties.Create_time).list();
        adapter.setNewData(list);
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages are shown to the user as a snackbar.
        ToastUtil.showSnack(message);
    }

    @Override
    protected void init() {
        HashMap hashMapByParams = getHashMapByParams(params);
        if(hashMapByParams != null && hashMapByParams.containsKey("type"))
        {
            type=hashMapByParams.get("type").toString();
        }
    }

    @Override
    protected void refreshData(String key, Object data) {

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_oderlist;
    }

    @Override
    public void onFaild() {

    }

}
