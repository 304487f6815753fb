/*
 * Turns a list of liked users into rows with a circular picture, name and introduction. A row is
 * inflated only when none is recycled, and its views are kept in a ViewHolder tag. The list is
 * held by reference, so the owner's changes show after notifyDataSetChanged. Pictures come from
 * each entry's file address through Glide, with a default shape when there is none.
 */
package com.sollelix.bt.sollelix.viewController.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sollelix.bt.sollelix.R;
import com.sollelix.bt.sollelix.bean.LikeBean;
import com.sollelix.bt.sollelix.common.view.CircleImageView;

import java.util.List;

/**
 * The like lists' rows: header picture, name and introduction of each user.
 */
public class MN1100LikeListAdapter extends BaseAdapter {

    private final List<LikeBean> list;
    private final Context context;

    public MN1100LikeListAdapter(List<LikeBean> list, Context context) {
        this.list = list;
        this.context = context;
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
        // The position doubles as the id, so ids do not stay with an entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_like_list, parent, false);
            holder = new ViewHolder();
            holder.imgHead = convertView.findViewById(R.id.img_head);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvIntroduction = convertView.findViewById(R.id.tv_introduction);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LikeBean like = list.get(position);
        holder.tvName.setText(like.getNickName());
        holder.tvIntroduction.setText(like.getIntroduction());
        // Only null counts as no picture; an empty address still goes to Glide.
        if (like.getFileUrl() != null) {
            // Glide replaces any pending load on the view, so a recycled row cannot get the
            // previous entry's picture late.
            Glide.with(context).load(like.getFileUrl()).into(holder.imgHead);
        } else {
            // a reused row must not keep the previous user's picture
            Glide.with(context).clear(holder.imgHead);
            holder.imgHead.setImageResource(R.drawable.avatar_default_shape);
        }
        return convertView;
    }

    static class ViewHolder {
        CircleImageView imgHead;
        TextView tvName;
        TextView tvIntroduction;
    }
}
