/*
 * Turns a list of address entries into one-line rows for the address picker, reusing recycled rows
 * through a ViewHolder tag. The list is held by reference, so changes made by its owner show after
 * notifyDataSetChanged.
 */
package com.sollelix.bt.sollelix.viewController.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollelix.bt.sollelix.R;
import com.sollelix.bt.sollelix.bean.AdressBean;

import java.util.List;

/**
 * The address picker's rows: one area name each.
 */
public class SelectAddressAdapter extends BaseAdapter {

    private final List<AdressBean> list;
    private final Context context;

    public SelectAddressAdapter(List<AdressBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the entry itself, so results of getItemAtPosition can be cast to AdressBean.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_address, parent, false);
            holder = new ViewHolder();
            holder.tvArea = convertView.findViewById(R.id.tv_area);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only getAreaNameCn is shown; a null name leaves the row blank.
        holder.tvArea.setText(list.get(position).getAreaNameCn());
        return convertView;
    }

    static class ViewHolder {
        TextView tvArea;
    }
}
