/*
 * Turns membership price entries into grid cells, reusing recycled cells through a ViewHolder tag.
 * Each entry's isSelect flag alone decides the look, so choosing another level means changing the
 * flags in the shared list and calling notifyDataSetChanged.
 */
package com.sollelix.bt.sollelix.viewController.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollelix.bt.sollelix.R;
import com.sollelix.bt.sollelix.bean.PriceBean;

import java.util.List;

/**
 * The membership grid's cells: level name and price, the chosen level drawn white with pink text.
 */
public class MN1100PriceListAdapter extends BaseAdapter {

    private final Context context;
    private final List<PriceBean> list;

    /**
     * Takes the context first, unlike the other list adapters.
     */
    public MN1100PriceListAdapter(Context context, List<PriceBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_price_list, parent, false);
            holder = new ViewHolder();
            holder.tvLevel = convertView.findViewById(R.id.tv_level);
            holder.tvPrice = convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PriceBean price = list.get(position);
        holder.tvLevel.setText(price.getLevelName());
        holder.tvPrice.setText(price.getPrice());
        // Colour and background are set in both states because a recycled cell keeps its last
        // styling; a cell reused from a selected level would otherwise keep the selected look for
        // an unselected one.
        int color = context.getResources().getColor(price.isSelect() ? R.color.login_button : R.color.white);
        convertView.setBackgroundResource(price.isSelect() ? R.drawable.price_item_select_shape : R.drawable.price_item_shape);
        holder.tvLevel.setTextColor(color);
        holder.tvPrice.setTextColor(color);
        return convertView;
    }

    static class ViewHolder {
        TextView tvLevel;
        TextView tvPrice;
    }
}
