/*
 * Shows search results as sections, each row holding its own nested RecyclerView of users. Each
 * section is a ZzNoApplyBean whose data is parsed by GsonUtil into user items and handed to a
 * fresh ReasoultAdapter inside that row. Type 0 sections use the attention layout and type 1 the
 * friends layout. Both types are filled the same way and differ only in layout.
 */
package com.system.miyoproject.ui.home.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.system.baseapplibrary.utils.GsonUtil;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.chat.beas.SearchFriendFansBean;
import com.system.miyoproject.ui.user.bean.ZzNoApplyBean;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class SearchReasoultAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int DATA_TYPE1=0;
    public static final int DATA_TYPE2=1;
    private SupportFragment context;

    public SearchReasoultAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(DATA_TYPE1, R.layout.layout_searchreasloult_attrntion);
        addItemType(DATA_TYPE2, R.layout.layout_searchreasloult_friends);

    }

    public void setFragment(SupportFragment context){
           this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        switch (item.getItemType()) {
            case DATA_TYPE1:
                ZzNoApplyBean type1=(ZzNoApplyBean)item;
            // GsonToList turns the section's data into user items; the cast above requires each
            // item of this type to be a ZzNoApplyBean.
            List<SearchFriendFansBean.UserItem> userItems= GsonUtil.GsonToList(type1.getData(),SearchFriendFansBean.UserItem.class);
                RecyclerView mlist1=helper.getView(R.id.mlist);
                // A new layout manager and adapter are built on every bind, so a recycled row
                // drops the previous section's list and shows only the current one.
                mlist1.setLayoutManager(new LinearLayoutManager(mContext));
                ReasoultAdapter reasoultAdapter=new ReasoultAdapter(userItems);
            mlist1.setAdapter(reasoultAdapter);



                break;
            case DATA_TYPE2:



            // Type 1 repeats type 0's steps against the friends layout, which must also contain a
            // view with id mlist.
            ZzNoApplyBean type2=(ZzNoApplyBean)item;
            List<SearchFriendFansBean.UserItem> userItems2= GsonUtil.GsonToList(type2.getData(),SearchFriendFansBean.UserItem.class);
            RecyclerView mlist=helper.getView(R.id.mlist);
            mlist.setLayoutManager(new LinearLayoutManager(mContext));
            ReasoultAdapter reasoultAdapter2=new ReasoultAdapter(userItems2);
            mlist.setAdapter(reasoultAdapter2);


            break;
        }

    }
}
