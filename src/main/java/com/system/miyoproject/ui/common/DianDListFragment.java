/*
 * Shows a room's mic-request queue in a list, with a title and a cancel button. init takes the
 * room from the "detail" JSON in params, and every request sends that room's id. refresh() loads
 * queue type 2, while refresh(int) loads the given type. currentType records which of these two
 * methods ran last, and bossQueueType records the type passed to refresh(int). Pressing btn_next
 * sends cancelRequest with currentType, and the reply reloads the same queue. Tapping a row posts
 * the item as JSON to the "ChatRoomFragment" channel of LiveEventBus.
 */
package com.system.miyoproject.ui.common;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.LiveEventBus;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.common.adapter.DianDListAdapter;
import com.system.miyoproject.ui.common.bean.WeatListBean;
import com.system.miyoproject.ui.common.presenter.IndexPresenter;
import com.system.miyoproject.ui.home.bean.RoomListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/Mmiyo/chatroom/menu/diandanlist")
public class DianDListFragment extends MVPBaseFragment<IndexPresenter> {


    /**
     * Filled by the generated injector before init runs.
     */
    @Autowired(name = "params")
    public String params;
    @BindView(R.id.mlist)
    RecyclerView mlist;
    private DianDListAdapter adapter;
    private RoomListBean.DataBean items;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.btn_next)
    TextView btn_next;


    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void init() {
        HashMap<String,Object> map = getHashMapByParams(params);
        if(map!=null){
            if(map.containsKey("detail")){
                // items stays null without "detail", so every later load or cancel fails on
                // items.getRoom_id().
                items = (RoomListBean.DataBean)GsonUtil.GsonToBean(map.get("detail").toString(),RoomListBean.DataBean.class);
            }
        }
    }

    /**
     * Set to 2 by getData() and to 1 by getData(int). It is sent as "type" on cancel and as
     * "usertype" on a row tap.
     */
    private int currentType;
    /** Type argument of the last getData(int) call. */
    private int bossQueueType;
    @Override
    protected void withData(String method, Object object) {
        switch (method){
            case "wheatRequestList":
                List<WeatListBean> weatlist = GsonUtil.GsonToList(object, WeatListBean.class);
                adapter.setNewData(weatlist);
                // 标题后附上队列人数，替换已有的计数
                String regex_name = tv_name.getText().toString();
                String regex_result;
                if(!regex_name.contains("(")){
                    regex_result = regex_name+"("+weatlist.size()+")";
                }else{
                    regex_result = regex_name.substring(0,regex_name.indexOf("("))+"("+weatlist.size()+")";
                }
                tv_name.setText(regex_result);
                break;
            // After a cancel, reloads the queue that was showing.
            case  "cancelRequest" :
                if(currentType==1){
                    // Reloads using the type that was passed to refresh(int), rather than
                    // currentType.
                    getData(bossQueueType);
                }else{
                    getData();
                }
                break;
            default:break;
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_diandlist;
    }

    @Override
    protected void refreshData(String method, Object object) {

    }

    @Override
    protected void initDatas() {
        mlist.setLayoutManager(new LinearLayoutManager(getContext()));//这里用线性显示 类似于listview
        DividerItemDecoration itemDecoration=new DividerItemDecoration(getThisContext(),DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getThisContext(),R.drawable.line));
        mlist.addItemDecoration(itemDecoration);
        adapter =  new DianDListAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds WeatListBean items, so the cast succeeds for any row tapped.
                WeatListBean item = (WeatListBean)adapter.getItem(position);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("type","diandan");
                jsonObject.addProperty("usertype",currentType);
                jsonObject.addProperty("value", GsonUtil.GsonString(item));
                // The event payload is a JSON string of the form
                // {"type":"diandan","usertype":currentType,"value":item JSON}.
                LiveEventBus.get().with("ChatRoomFragment").postValue(GsonUtil.GsonString(jsonObject));
            }
        });
        mlist.setAdapter(adapter);
        getData();
    }

    private void getData() {
        HashMap<String,Object> map = new HashMap<>();
        map.put("token",mtoken);
        map.put("room_id",items.getRoom_id());
        // This queue is always requested with type 2.
        map.put("type",2);
        currentType = 2;
        mPresenter.wheatRequestList(map);
    }

    private void getData(int user) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("token",mtoken);
        map.put("room_id",items.getRoom_id());
        map.put("type",user);
        // currentType becomes 1 whatever user is. For example, refresh(3) requests type 3, leaves
        // currentType at 1 and sets bossQueueType to 3.
        currentType = 1;
        bossQueueType = user;
        mPresenter.wheatRequestList(map);
    }

    @OnClick({R.id.btn_next})
    public void onClick(View v) {
        // Only btn_next is wired to this handler, but the check keeps other ids out.
        if(v.getId()==R.id.btn_next){
            cancel();
        }
    }

    private void cancel(){
        HashMap<String,Object> map = new HashMap<>();
        map.put("token",mtoken);
        map.put("room_id",items.getRoom_id());
        // Sends 1 or 2 depending on which load ran last, not the value that was passed to
        // refresh(int).
        map.put("type",currentType);
        mPresenter.cancelRequest(map);
    }

    @Override
    public void onFaild() {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showSnack(msg);
    }

    public void refresh() {
        // tv_name is null before the views are bound and after unbind, so the refresh is skipped
        // entirely, without loading.
        if(tv_name!=null){
            tv_name.setText("陪陪队列");
            getData();
            btn_next.setVisibility(View.VISIBLE);
        }
    }
    public void refresh(int user) {
        if(tv_name!=null) {
            tv_name.setText("老板队列");
            getData(user);
            btn_next.setVisibility(View.VISIBLE);
        }
    }
}
