/*
 * Supplies rows for an AdapterView from DemoItem entries held in ArrayAdapter's own list, and
 * implements DemoAdapter so callers can replace or extend that list. Every row inflates the same
 * item layout and loads one fixed image URI, whatever the item at that position. View types
 * alternate by position parity, so a recycled row is handed back only to positions of the same
 * parity.
 */
package com.system.miyoproject.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.system.miyoproject.R;
import com.system.miyoproject.ui.home.bean.DemoItem;

import java.util.List;

public class DefaultListAdapter extends ArrayAdapter<DemoItem> implements DemoAdapter {
    private final LayoutInflater layoutInflater;

    /**
     * Passing 0 as the resource works because getView inflates each row itself instead of using
     * ArrayAdapter's default text view.
     */
    public DefaultListAdapter(Context context, List<DemoItem> items) {
        super(context, 0, items);
        layoutInflater = LayoutInflater.from(context);
    }

    public DefaultListAdapter(Context context) {
        super(context, 0);
        layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A row is inflated only when no recycled view is offered, and it is not attached to
        // parent because the AdapterView adds it itself.
        if (convertView == null) {
            convertView = layoutInflater
                    .inflate(R.layout.fragment_rqhot_item, parent, false);
        }
        SimpleDraweeView iv = convertView.findViewById(R.id.iv);

        iv.setImageURI("https://ss0.baidu.com/-Po3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=ecdae53f4b2309f7f86fab12420f0c39/30adcbef76094b360f3feb46aecc7cd98c109de8.jpg");



        return convertView;
    }
    @Override
    public int getItemViewType(int position) {
        // Even positions get type 1 and odd ones type 0, e.g. position 4 gives 1 and position 7
        // gives 0; both stay below getViewTypeCount.
        return position%2==0?1:0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public void appendItems(List<DemoItem> datas) {
        addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void setItems(List<DemoItem> datas) {
        // Clearing first and then reusing appendItems means the view is refreshed once, after the
        // new list is in place.
        clear();
        appendItems(datas);
    }
}
