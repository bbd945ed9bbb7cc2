/*
 * Shows the friend list with a fixed entry row at position 0 that opens the friend-request screen,
 * and lets the user delete, block or unblock friends. The list is requested in onSupportVisible,
 * so the data reloads each time the fragment becomes visible, and results return through withData
 * by tag. Delete and block go through this fragment's chat presenter, while unblock goes through a
 * second user presenter attached in initDatas. Each of these results triggers another list
 * request. Every list rebuild puts an empty DataBean placeholder back at index 0, which is why the
 * click handler treats position 0 separately.
 */
package com.system.miyoproject.ui.chat;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.system.baseapplibrary.base.MVPBaseFragment;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.baseapplibrary.utils.SizeUtil;
import com.system.baseapplibrary.utils.ToastUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.chat.adapter.FriendAdapter;
import com.system.miyoproject.ui.chat.beas.AttentionBean;
import com.system.miyoproject.ui.chat.presenter.IndexPresenter;
import com.system.uilibrary.views.recyclerview.decoration.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

@Route(path = "/Mmiyo/friend")
public class FriendFragment extends MVPBaseFragment<IndexPresenter> {

    @BindView(R.id.mlist)
    RecyclerView mlist;
    private FriendAdapter adapter;
    /**
     * A second presenter from the user package, used only for unblocking; initDatas attaches it
     * through buildPresenter before any use.
     */
    private com.system.miyoproject.ui.user.presenter.IndexPresenter userPresenter;

    @Override
    protected void init() {

    }
    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected void refreshData(String tag, Object data) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_friendlist;
    }

    @Override
    protected void initDatas() {
        userPresenter = new com.system.miyoproject.ui.user.presenter.IndexPresenter();
        buildPresenter(userPresenter);
        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        mlist.addItemDecoration(new VerticalSpaceItemDecoration(SizeUtil.dp2px(1)));
        // The list starts with only the placeholder row, so the request entry shows before any
        // friends load.
        List<AttentionBean.DataBean> list = new ArrayList<>();
        list.add(new AttentionBean.DataBean());
        adapter = new FriendAdapter(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AttentionBean.DataBean dataBean = (AttentionBean.DataBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.item_text1:
                        // Position 0 is the placeholder row with no friend behind it, so its
                        // delete and block buttons do nothing.
                        if (position == 0) {
                            break;
                        } else {
                            removeFriend(dataBean);
                            break;
                        }
                    case R.id.item_text2:
                        if (position == 0) {

                            break;
                        } else {
                            // An is_black value of 0 sends a block request; any other value sends
                            // an unblock request.
                            if (dataBean.getIs_black() == 0) {
                                blackFriend(dataBean);
                            } else {
                                removeBlack(dataBean);
                            }

                            break;
                        }
                    case R.id.re_main:
                        if (position == 0) {
                            // Both targets are started on the grandparent fragment, which must be
                            // a SupportFragment, so this fragment has to sit two levels below it.
                            SupportFragment applyfriend = (SupportFragment) ARouter.getInstance().build("/Mmiyo/friendapply_list")
                                    .navigation();
                            ((SupportFragment) getParentFragment().getParentFragment()).start(applyfriend);
                        } else {
                            // The tapped friend is serialized to JSON under "detail". The whole
                            // map is then serialized again into the "params" string the profile
                            // screen receives.
                            HashMap<Object, Object> dumpmap = new HashMap<>();
                            dumpmap.put("detail", GsonUtil.GsonString(dataBean));
                            SupportFragment otherFragment = (SupportFragment) ARouter.getInstance().build("/Mmiyo/otheruserinfo").withString("params", new Gson().toJson(dumpmap)).navigation();
                            ((SupportFragment) getParentFragment().getParentFragment()).start(otherFragment);
                        }
                        break;
                }
            }
        });
        mlist.setAdapter(adapter);

    }

    /**
     * Goes through userPresenter rather than mPresenter; its result comes back as "removeBlack".
     */
    private void removeBlack(AttentionBean.DataBean dataBean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("id", dataBean.getUser_id());
        userPresenter.removeBlack(map);
    }

    private void blackFriend(AttentionBean.DataBean dataBean) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("id", dataBean.getUser_id());
        // Result comes back as "pullBlack", which reloads the list.
        mPresenter.pullBlack(map);
    }

    private void removeFriend(AttentionBean.DataBean dataBean) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        map.put("id", dataBean.getUser_id());
        // Result comes back as "friendDelete", which reloads the list.
        mPresenter.friendDelete(map);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        getData();
    }

    private void getData() {
        //好友列表
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", mtoken);
        mPresenter.friendsList(map);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showSnack(message);
    }

    @Override
    public void onFaild() {

    }

    @Override
    protected void withData(String tag, Object data) {
        switch (tag) {
            case "friendsList":
                if (data != null) {
                    AttentionBean attentionBean = GsonUtil.GsonToBean(data, AttentionBean.class);
                    List<AttentionBean.DataBean> data1 = attentionBean.getData();
                    // Reuses the adapter's own list: it clears it, re-adds the placeholder at
                    // index 0, then appends the friends. For example, three friends give four
                    // rows, with the friends at positions 1 to 3.
                    List<AttentionBean.DataBean> dataBeans = adapter.getData();
                    dataBeans.clear();
                    dataBeans.add(new AttentionBean.DataBean());
                    dataBeans.addAll(data1);
                    adapter.setNewData(dataBeans);
                }else{
                    // With no data only the request entry row is kept, so it stays at position 0.
                    List<AttentionBean.DataBean> emptyBeans = new ArrayList<>();
                    emptyBeans.add(new AttentionBean.DataBean());
                    adapter.setNewData(emptyBeans);
                }
                break;
            // Each of these three actions changes the list on the server, so all of them reload
            // it.
            case "friendDelete"://删除好友
            case "pullBlack"://拉黑
            case "removeBlack"://取消拉黑
                getData();
                break;
            default:
                break;

        }

    }
}
