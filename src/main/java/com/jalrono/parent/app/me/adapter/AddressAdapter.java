package com.jalrono.parent.app.me.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrono.parent.R;
import com.jalrono.parent.app.bean.ContactInfo;
import com.jalrono.parent.base.adapter.BaseGeneralRecyclerAdapter;

/**
 * 通讯录. One flat list whose row kind is the item's contact_type: 0 a section title, 1 a contact,
 * 2 the closing row with the contact count. Built with mode 0, so positions are list indexes.
 */
public class AddressAdapter extends BaseGeneralRecyclerAdapter<ContactInfo> {

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_TOTAL = 2;

    private int totalCount;

    public AddressAdapter(@NonNull BaseGeneralRecyclerAdapter.Callback callback, int mode) {
        super(callback, mode);
    }

    /**
     * The number of contacts shown in the closing row; section titles and the closing row are not
     * counted.
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getContact_type();
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case TYPE_TITLE:
                return new TitleViewHolder(inflater.inflate(R.layout.item_list_address_title, parent, false));
            case TYPE_TOTAL:
                return new TotalViewHolder(inflater.inflate(R.layout.item_list_address_total, parent, false));
            default:
                return new ContactViewHolder(inflater.inflate(R.layout.item_list_address, parent, false));
        }
    }

    @Override
    protected void onBindDefaultViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                           @NonNull ContactInfo item, int position) {
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).tv_title.setText(item.getSaas_full_name());
        } else if (holder instanceof TotalViewHolder) {
            ((TotalViewHolder) holder).tv_total.setText("共" + totalCount + "位联系人");
        } else {
            ContactViewHolder viewHolder = (ContactViewHolder) holder;
            viewHolder.tv_role_name.setText(item.getRole_name());
            viewHolder.tv_name.setText(item.getSaas_full_name());
            viewHolder.tv_mobile.setText(item.getBind_mobile());
            // The last contact of each group has no line; set both ways because rows are recycled.
            viewHolder.line.setVisibility(item.isShowLine() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Section title row, bound from item_list_address_title.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;

        TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Contact row, bound from item_list_address.
     */
    static class ContactViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_role_name)
        TextView tv_role_name;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_mobile)
        TextView tv_mobile;
        @BindView(R.id.line)
        View line;

        ContactViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Closing row with the contact count, bound from item_list_address_total.
     */
    static class TotalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_total)
        TextView tv_total;

        TotalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
