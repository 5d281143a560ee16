/*
 * Backs a list of ExamInfo periodic score rows on the shared general recycler adapter. It inflates
 * item_list_periodic for each item and offers a header holder around the base adapter's
 * mHeaderView. The row layout is shown as inflated: binding writes no item fields into it, so each
 * row looks the same whatever the ExamInfo holds.
 */
package com.jalrono.parent.app.home.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalrono.parent.R;
import com.jalrono.parent.api.bean.ExamInfo;
import com.jalrono.parent.base.adapter.BaseGeneralRecyclerAdapter;
import com.jalrono.parent.base.adapter.BaseRecyclerAdapter;

/**
 * 定期成绩
 */
public class PeriodicAdapter extends BaseGeneralRecyclerAdapter<ExamInfo>
        implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {

    public PeriodicAdapter(@NonNull BaseGeneralRecyclerAdapter.Callback
                                   callback, int
                                   loadingFooterId) {
        super(callback, loadingFooterId);
        // Registering itself as the header callback is what routes header creation and binding to
        // the methods below.
        setOnLoadingHeaderCallBack(this);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent without attaching, so RecyclerView adds it and
        // applies parent's layout params.
        return new BookViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_list_periodic, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                           @NonNull ExamInfo item, int position) {
        // The cast relies on every default holder being made by onCreateDefaultViewHolder above.
        BookViewHolder viewHolder = (BookViewHolder) holder;

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        return new BaseRecyclerAdapter.HeaderViewHolder(mHeaderView);
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {

    }

    static class BookViewHolder extends RecyclerView.ViewHolder {

        BookViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
