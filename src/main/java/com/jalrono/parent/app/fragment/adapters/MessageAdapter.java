/*
 * Shows MessageInfo rows in a RecyclerView: the base adapter calls onCreateDefaultViewHolder to
 * inflate item_list_message into a MessageViewHolder, and onBindDefaultViewHolder to copy one
 * item's title, time and content into it. The callback and mode are passed straight to
 * BaseGeneralRecyclerAdapter.
 */
package com.jalrono.parent.app.fragment.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrono.parent.R;
import com.jalrono.parent.app.bean.MessageInfo;
import com.jalrono.parent.base.adapter.BaseGeneralRecyclerAdapter;

/**
 * 消息中心
 */
public class MessageAdapter extends BaseGeneralRecyclerAdapter<MessageInfo> {

    public MessageAdapter(@NonNull BaseGeneralRecyclerAdapter.Callback callback, int mode) {
        super(callback, mode);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: the RecyclerView adds the row itself, while parent still supplies
        // the layout params.
        return new MessageViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_list_message, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                           @NonNull MessageInfo item, int position) {
        // The cast relies on default holders being built by onCreateDefaultViewHolder above.
        MessageViewHolder viewHolder = (MessageViewHolder) holder;
        viewHolder.tv_title.setText(item.getMessage_title());
        // created_at is shown as the server sent it, without formatting.
        viewHolder.tv_time.setText(item.getCreated_at());
        viewHolder.tv_content.setText(item.getMessage_content());
    }

    /**
     * Fields are bound by id from item_list_message when the holder is built.
     */
    static class MessageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_content)
        TextView tv_content;

        MessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
