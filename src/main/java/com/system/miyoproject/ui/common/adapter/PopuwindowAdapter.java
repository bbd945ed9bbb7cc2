/*
 * Backs a list with one text row for each entry of Constant.SOUNDARRAY and highlights at most one
 * row. setSelectIndex only stores the index; getView applies it when rows are next drawn, giving
 * the matching row the agora_blue color and every other row white.
 */
package com.system.miyoproject.ui.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.system.miyoproject.R;
import com.system.miyoproject.utils.Constant;

public class PopuwindowAdapter extends BaseAdapter {
    private Context context;
    /**
     * 存放高亮条目的index
     */
    private int mSelectPosition = -1;

    public PopuwindowAdapter(Context context) {
        this.context = context;
    }
    public void setSelectIndex(int position) {
        mSelectPosition = position;
    }
    @Override
    public int getCount() {
        // Count and items come straight from the shared array, so the rows follow its order and
        // length exactly.
        return Constant.SOUNDARRAY.length;
    }

    @Override
    public Object getItem(int position) {
        return Constant.SOUNDARRAY[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder myViewHolder;
        // A row is inflated only when no recycled view is passed in, and its TextView is kept in
        // the tag so later binds skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_item_popuwindow, null);
            myViewHolder = new MyViewHolder();
            myViewHolder.textViewName = (TextView) convertView.findViewById(R.id.item_pop_name);
            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (MyViewHolder) convertView.getTag();
        }
        myViewHolder.textViewName.setText(Constant.SOUNDARRAY[position]);
        // The background is set in both branches because a recycled row may still carry the
        // highlight from another position.
        if (position == mSelectPosition) {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.agora_blue));
        } else {
            convertView.setBackgroundColor(Color.WHITE);
        }
        return convertView;
    }

    /**
     * Caches the one TextView looked up for a row.
     */
    class MyViewHolder {
        TextView textViewName;
    }

}
