/*
 * Lists GasComment entries as recycled rows. Each row shows a circular avatar from the face URL,
 * the commenter's name, the time text and the comment body. The first inflation stores a
 * GasCommentViewHolder as the view tag, and later calls read it back. All four views are then
 * rebound for the current position, so nothing from an earlier comment is left showing.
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
import com.app.beijing.jiyong.model.GasComment;

import java.util.ArrayList;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class GasCommentAdapter extends BaseAdapter {

    LayoutInflater inflater;

    public ArrayList<GasComment> comments;

    ImageOptions imageOptions;
    public GasCommentAdapter(Context context , ArrayList<GasComment> comments) {
        inflater = LayoutInflater.from(context);
        this.comments = comments;
        // Only circular cropping is configured, and every avatar uses this one shared options
        // object.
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


        GasCommentViewHolder holder;
        // Inflate and look up views only when there is no row to recycle. Otherwise reuse the
        // cached holder.
        if(convertView==null){
            holder = new GasCommentViewHolder();

            convertView = inflater.inflate(R.layout.item_gas_comment,parent,false);
            holder.headIcon = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.commentView = (TextView) convertView.findViewById(R.id.tv_comment);
            convertView.setTag(holder);
        }else{
            holder = (GasCommentViewHolder) convertView.getTag();
        }
        GasComment comment = comments.get(position);
        // Binding on every call replaces the avatar a recycled row showed for an earlier position.
        x.image().bind(holder.headIcon , comment.getFace(),imageOptions);

        holder.nameView.setText(comment.getName());
        holder.timeView.setText(comment.getCtime());
        holder.commentView.setText(comment.getComment());


        return convertView;
    }


    /**
     * Keeps the four child views of a row, so recycled rows skip findViewById.
     */
    static class  GasCommentViewHolder{
        ImageView headIcon;
        TextView nameView;
        TextView timeView;
        TextView commentView;

    }
}
