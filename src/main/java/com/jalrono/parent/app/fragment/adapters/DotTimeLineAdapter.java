/*
 * Shows TimeLineEvent entries as timeline rows, each with a left and a right panel. On bind, both
 * panels get the same values: the part of the event time before the first space, and the event
 * text. The list comes from the two-argument constructor or from setList. setList does not notify
 * the RecyclerView, so the caller must request a redraw after replacing the list.
 */
package com.jalrono.parent.app.fragment.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrono.parent.R;
import com.jalrono.parent.app.bean.TimeLineEvent;

import java.util.List;

import me.codeboy.android.aligntextview.AlignTextView;

public class DotTimeLineAdapter extends RecyclerView.Adapter<DotTimeLineAdapter.ViewHolder> {

    Context mContext;
    List<TimeLineEvent> mList;

    /**
     * Leaves mList null, so setList must run before the RecyclerView asks for getItemCount, which
     * calls mList.size().
     */
    public DotTimeLineAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public DotTimeLineAdapter(Context mContext, List<TimeLineEvent> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    int[] colors = {0xffffad6c,0xff62f434,0xffdeda78,0xff7edcff,0xff58fdea,0xfffdc75f};

    /**
     * Only swaps the reference. Rows already on screen stay as they are until the caller calls a
     * notify method.
     */
    public void setList(List<TimeLineEvent> mList) {
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_timeline, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // split(" ")[0] keeps the text before the first space, so a time "X Y" shows as "X". A
        // time with no space shows whole. The event is fetched again for each of the four setText
        // calls.
        holder.left_time.setText(mList.get(position).getTime().split(" ")[0]);
        holder.left_textView.setText(mList.get(position).getEvent());
        holder.right_time.setText(mList.get(position).getTime().split(" ")[0]);
        holder.right_textView.setText(mList.get(position).getEvent());
    }

    @Override
    public int getItemCount() {
        // There are no header or footer slots, so the count equals the list size.
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        View left_view;
        View right_view;
        TextView left_time;
        AlignTextView left_textView;
        TextView right_time;
        AlignTextView right_textView;
        /**
         * Looks up the six views once per holder, so binding never searches the view tree again
         * for a recycled row.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            left_view = itemView.findViewById(R.id.lay_left);
            right_view = itemView.findViewById(R.id.lay_right);
            left_time = itemView.findViewById(R.id.left_time);
            left_textView = itemView.findViewById(R.id.left_text);
            right_time = itemView.findViewById(R.id.right_time);
            right_textView = itemView.findViewById(R.id.right_text);
        }
    }

}
