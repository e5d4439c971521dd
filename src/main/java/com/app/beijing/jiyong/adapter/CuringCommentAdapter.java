/*
 * Lists CuringComment entries. Each row shows a circular avatar from the face URL, the commenter's
 * name, the time text and the comment body. Rows are recycled: the first inflation stores a
 * CuringCommentViewHolder as the view tag, and later calls fetch it back. Every field is then
 * overwritten for the current position, so no text or image from a previous item remains.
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
import com.app.beijing.jiyong.model.CuringComment;

import java.util.ArrayList;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class CuringCommentAdapter extends BaseAdapter {

    LayoutInflater inflater;

    public ArrayList<CuringComment> comments;

    ImageOptions imageOptions;

    public CuringCommentAdapter(Context context , ArrayList<CuringComment> comments) {

        inflater = LayoutInflater.from(context);
        this.comments = comments;
        // Circular cropping is the only option set, and all avatars share this single
        // configuration.
        imageOptions = new ImageOptions.Builder()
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CuringCommentViewHolder holder;

        // Only a fresh row pays for inflation and the four view lookups. Reused rows take the
        // cached holder.
        if(convertView==null){
            holder = new CuringCommentViewHolder();

            convertView = inflater.inflate(R.layout.item_curing_comment,parent,false);

            holder.headIcon = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.commentView = (TextView) convertView.findViewById(R.id.tv_comment);
            convertView.setTag(holder);
        }else{
            holder = (CuringCommentViewHolder) convertView.getTag();
        }

        CuringComment comment = comments.get(position);

        // The image is bound on every call, recycled rows included, so it replaces the avatar left
        // by an earlier position.
        x.image().bind(holder.headIcon , comment.getFace(),imageOptions);
        holder.nameView.setText(comment.getName());
        holder.timeView.setText(comment.getCtime());
        holder.commentView.setText(comment.getComment());


        return convertView;
    }

    static class CuringCommentViewHolder{


        ImageView headIcon;
        TextView nameView;
        TextView timeView;
        TextView commentView;

    }
}
