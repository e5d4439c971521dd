/*
 * Lists car-wash comments, each row showing a circular avatar loaded through xUtils, the
 * commenter's name, the time and the comment text. Rows are recycled through a holder stored in
 * the view tag. Every field is rewritten on each bind, so no text from a previous row remains.
 */
package com.app.beijing.jiyong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.model.WashCarComment;

import java.util.ArrayList;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class WashCarCommentAdapter extends BaseAdapter {

    LayoutInflater inflater;

    ImageOptions options;
    public ArrayList<WashCarComment> comments;

    public WashCarCommentAdapter(Context context, ArrayList<WashCarComment> comments) {
        this.inflater = LayoutInflater.from(context);
        this.comments = comments;

        // Only circular cropping is set, so no loading or failure drawable is configured. One
        // options object serves all rows.
        this.options = new ImageOptions.Builder()
                .setCircular(true)
                .build();
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The list position serves as the id, so an id names a slot rather than a particular
        // comment.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WashCarCommentViewHolder holder;
        if (convertView == null) {
            holder = new WashCarCommentViewHolder();
            convertView = inflater.inflate(R.layout.item_wash_comment, parent, false);

            holder.headImage = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.commentText = (TextView) convertView.findViewById(R.id.tv_comment);

            convertView.setTag(holder);
        } else {
            holder = (WashCarCommentViewHolder) convertView.getTag();
        }

        WashCarComment comment = comments.get(position);
        // The face URL is passed as given. xUtils loads the avatar into the recycled ImageView
        // using the shared circular options.
        x.image().bind(holder.headImage, comment.getFace(), options);
        holder.nameText.setText(comment.getName());
        holder.timeText.setText(comment.getCtime());
        holder.commentText.setText(comment.getComment());
        return convertView;
    }

    static class WashCarCommentViewHolder {
        ImageView headImage;
        TextView nameText;
        TextView timeText;
        TextView commentText;
    }
}
