/*
 * Lists a parent's children as rows with name, campus, portrait and a check icon. The icon marks
 * the child whose student_user_id matches the current child from AccountHelper. That current child
 * is read once in the constructor and compared on every bind. Taps on the icon go to a single
 * external listener. Each icon carries its child's student id as its tag, so that one listener can
 * tell which child was tapped. The header slot reuses the base adapter's header view.
 */
package com.jalrono.parent.app.fragment.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrono.parent.R;
import com.jalrono.parent.app.account.AccountHelper;
import com.jalrono.parent.app.bean.ChildInfo;
import com.jalrono.parent.base.adapter.BaseGeneralRecyclerAdapter;
import com.jalrono.parent.base.adapter.BaseRecyclerAdapter;
import com.jalrono.parent.bean.Author;
import com.jalrono.parent.widget.PortraitView;

public class MyChildAdapter extends BaseGeneralRecyclerAdapter<ChildInfo> implements BaseRecyclerAdapter.OnLoadingHeaderCallBack {

    /**
     * This is a snapshot taken in the constructor. Binds compare against this reference rather
     * than asking AccountHelper again.
     */
    ChildInfo cur_child;

    public MyChildAdapter(Callback callback, int mode) {
        super(callback, mode);
        setOnLoadingHeaderCallBack(this);
        cur_child = AccountHelper.getChild();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new BookViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.item_list_child, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ChildInfo item, int position) {
        BookViewHolder vh = (BookViewHolder) holder;
        vh.m_tv_title.setText(item.getUser_full_name());
        vh.m_tv_campus_name.setText(item.getCampus_name());

        // PortraitView takes an Author, so the child's name and head image are copied into a new
        // Author on every bind.
        Author author = new Author();
        author.setName(item.getUser_full_name());
        author.setPortrait(item.getUser_head());
        vh.m_iv_portrait.setup(author);
        // equals is called on the item's id, so a null item id or a null cur_child throws here.
        // With ids "a" and "a", the row shows icon_checked; with any other id, it shows
        // icon_un_checked.
        if(item.getStudent_user_id().equals(cur_child.getStudent_user_id())) {
            vh.m_iv_checked.setImageResource(R.mipmap.icon_checked);
        } else {
            vh.m_iv_checked.setImageResource(R.mipmap.icon_un_checked);
        }
        // The tag carries the student id to the shared click listener, since one listener serves
        // every row.
        vh.m_iv_checked.setTag(item.getStudent_user_id());
        // Only rows bound after setOnCheckedChange get the listener. Rows bound earlier have none
        // until they are bound again.
        if(onCheckedChange != null)
            vh.m_iv_checked.setOnClickListener(onCheckedChange);
    }


    /**
     * A single listener is shared by all rows. It receives the tapped ImageView, whose tag holds
     * the student id.
     */
    private View.OnClickListener onCheckedChange;

    public void setOnCheckedChange(View.OnClickListener onCheckedChange) {
        this.onCheckedChange = onCheckedChange;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        // Wraps the header view held by the base adapter.
        return new BaseRecyclerAdapter.HeaderViewHolder(mHeaderView);
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Its fields are filled by ButterKnife when the holder is constructed.
     */
    static class BookViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView m_tv_title;
        @BindView(R.id.tv_campus_name)
        TextView m_tv_campus_name;
        @BindView(R.id.iv_checked)
        ImageView m_iv_checked;
        @BindView(R.id.iv_portrait)
        PortraitView m_iv_portrait;
        BookViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
