/*
 * Shows a list of Book items as rows inflated from item_list_course, but binding puts no data into
 * those rows. The base adapter also supplies a header slot, which this class fills with the header
 * view the base class holds. The constructor registers this adapter as its own header callback, so
 * the base adapter calls back into onCreateHeaderHolder and onBindHeaderHolder for that slot.
 */
package com.jalrono.parent.app.fragment.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalrono.parent.R;
import com.jalrono.parent.app.bean.Book;
import com.jalrono.parent.base.adapter.BaseGeneralRecyclerAdapter;
import com.jalrono.parent.base.adapter.BaseRecyclerAdapter;

public class CourseAdapter extends BaseGeneralRecyclerAdapter<Book> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {

    public CourseAdapter(Callback callback, int mode) {
        super(callback, mode);
        // Without this registration the base adapter would have no callback to ask for header
        // holders.
        setOnLoadingHeaderCallBack(this);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new BookViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.item_list_course, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, Book item, int position) {
        // The cast is the only binding step, so every row keeps the layout's own content whatever
        // the Book holds.
        BookViewHolder vh = (BookViewHolder) holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        // Wraps the header view stored in the base adapter, so whatever view was set there becomes
        // the header row.
        return new BaseRecyclerAdapter.HeaderViewHolder(mHeaderView);
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {

    }

    static class BookViewHolder extends RecyclerView.ViewHolder {
        BookViewHolder(View itemView) {
            super(itemView);
            // BookViewHolder declares no @BindView fields, so this bind finds no views.
            ButterKnife.bind(this, itemView);
        }
    }

}
