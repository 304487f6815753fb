/*
 * Turns the home fragment's user list into rows, inflating a row only when the ListView offers
 * none to reuse and keeping its four views in a ViewHolder tag. The list is held by reference, so
 * additions made by the owner appear after notifyDataSetChanged. Pictures are loaded
 * asynchronously with Glide into the circular image view, with a default shape when a user has
 * none.
 */
package com.sollelix.bt.sollelix.viewController.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sollelix.bt.sollelix.R;
import com.sollelix.bt.sollelix.bean.UserBean;
import com.sollelix.bt.sollelix.common.view.CircleImageView;

import java.util.List;

/**
 * The home list's rows: header picture, name, age and city, introduction.
 */
public class HM1000HomeListAdapter extends BaseAdapter {

    private final List<UserBean> list;
    private final Context context;

    public HM1000HomeListAdapter(List<UserBean> list, Context context) {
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
        // The position doubles as the id, so ids do not stay with a user when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing parent with false applies the row's layout params without attaching it; the
            // ListView attaches the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.hm1000_home_item, parent, false);
            holder = new ViewHolder();
            holder.imgPeple = convertView.findViewById(R.id.img_peple);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvInfo = convertView.findViewById(R.id.tv_info);
            holder.tvOwn = convertView.findViewById(R.id.tv_own);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UserBean user = list.get(position);
        holder.tvName.setText(user.getNickName());
        // A user with no region still shows the age and separator, e.g. "25 · ".
        holder.tvInfo.setText(user.getAge() + " · " + (user.getRegion() == null ? "" : user.getRegion().getAreaNameCn()));
        holder.tvOwn.setText(user.getIntroduction());
        if (user.getHeaderPicture() != null) {
            // Loading into the view replaces any earlier Glide request on it, so a late picture
            // for the row's previous user cannot land here.
            Glide.with(context).load(user.getHeaderPicture().getFileUrl()).into(holder.imgPeple);
        } else {
            // a reused row must not keep the previous user's picture
            Glide.with(context).clear(holder.imgPeple);
            holder.imgPeple.setImageResource(R.drawable.avatar_default_shape);
        }
        return convertView;
    }

    static class ViewHolder {
        CircleImageView imgPeple;
        TextView tvName;
        TextView tvInfo;
        TextView tvOwn;
    }
}
