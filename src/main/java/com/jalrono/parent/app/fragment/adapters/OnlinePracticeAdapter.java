/*
 * Shows the answer options of one practice question. Position 0 is reserved for a header, and
 * option i sits at position i + 1. Each option row has a normal layout and a selected layout, and
 * the OptionInfo's isSelected flag decides which one is visible. Tapping a row changes the flags
 * in the OptionInfo objects themselves, then redraws the whole list. For question category 1 or 6,
 * all options are cleared before the toggle, so one stays selected; for other categories,
 * selections add up. update swaps in a new list and category together.
 */
package com.jalrono.parent.app.fragment.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridato.flexiblerichtextview.FlexibleRichTextView;
import com.jalrono.parent.R;
import com.jalrono.parent.api.bean.OptionInfo;
import com.jalrono.parent.util.HTMLUtil;

import java.util.List;

public class OnlinePracticeAdapter extends RecyclerView.Adapter<OnlinePracticeAdapter.OnlinePracticeViewHolder>{

    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_FOOTER = 1; //说明是带有Footer的
    public static final int TYPE_NORMAL = 2; //说明是不带有header和footer的
    private View mHeaderView;
    private List<OptionInfo> mList;

    /**
     * Starts at 1, so the clearing rule applies until update passes a different category.
     */
    private int mQuestion_type_category_id = 1;

    public View getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Sends a change at 0, not an insert, because getItemCount already counts the header slot
        // whether or not a header view is set.
        notifyItemChanged(0);
    }


    /**
     * Position 0 is the header type even when no header view is set. Every other position is an
     * option.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    private Context mContext;

    public OnlinePracticeAdapter(Context context, List<OptionInfo> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Replaces the list and category together, then redraws everything, so the header and every
     * option row are bound again.
     */
    public void update(List<OptionInfo> list, int question_type_category_id) {
        mList = list;
        Log.i("question_type", String.valueOf(question_type_category_id));
        this.mQuestion_type_category_id = question_type_category_id;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OnlinePracticeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // With no header view, position 0 still gets an inflated option layout. It stays blank
        // because onBindViewHolder returns early for the header type.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new OnlinePracticeViewHolder(mHeaderView);
        }
        return new OnlinePracticeViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_list_online_practice, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final OnlinePracticeViewHolder holder, int position) {
        final OptionInfo optionInfo;
        int normalPosition;
        if (getItemViewType(position) == TYPE_NORMAL) {
            // Removes the header offset: position 3 reads mList index 2.
            normalPosition = position - 1;
            optionInfo = mList.get(normalPosition);
            holder.m_tv_option.setText(optionInfo.getOption_name());
            // The content goes through replaceImgTag, is parsed as HTML, and is flattened to a
            // plain String before it is set as the text.
            holder.m_tv_title.setText(Html.fromHtml(HTMLUtil.replaceImgTag(optionInfo.getOption_content())).toString());
            holder.m_tv_title.setVisibility(View.VISIBLE);
            // The selected layout gets the same text, so switching between the two layouts needs
            // only a visibility change.
            holder.m_tv_option_selected.setText(optionInfo.getOption_name());
            holder.m_tv_title_selected.setText(Html.fromHtml(HTMLUtil.replaceImgTag(optionInfo.getOption_content())).toString());
            if (optionInfo.isSelected()) {
                holder.m_lay_normal.setVisibility(View.GONE);
                holder.m_lay_selected.setVisibility(View.VISIBLE);
            } else{
                holder.m_lay_normal.setVisibility(View.VISIBLE);
                holder.m_lay_selected.setVisibility(View.GONE);
            }
            // A new listener is created on every bind and captures this row's OptionInfo, so a
            // recycled row always acts on the option it currently shows.
            holder.m_lay_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example for category 1 or 6: with A selected, tapping B clears A, then B
                    // becomes selected. In any other category, tapping B leaves A selected too.
                    if (mQuestion_type_category_id == 1 || mQuestion_type_category_id == 6) {
                        for (OptionInfo op: mList) {
                            op.setSelected(false);
                        }
                    }
                    // In categories 1 and 6, tapping the option that is already selected first
                    // clears it, then flips it back to true, so it stays selected. In other
                    // categories, a second tap deselects it.
                    optionInfo.setSelected(optionInfo.isSelected() ? false : true);
                    // The full redraw is needed because other rows may have changed in the
                    // clearing loop.
                    notifyDataSetChanged();
                }
            });
        } else if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
    }

    @Override
    public int getItemCount() {
        // The +1 counts the header slot, whether or not a header view is set. An empty list still
        // gives one row.
        return mList.size()+1;
    }

    //头部视图不绑定控件
    class OnlinePracticeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        FlexibleRichTextView m_tv_title;
        @BindView(R.id.tv_option)
        TextView m_tv_option;

        @BindView(R.id.lay_selected)
        View m_lay_selected;
        @BindView(R.id.lay_normal)
        View m_lay_normal;
        @BindView(R.id.lay_root)
        View m_lay_root;

        @BindView(R.id.tv_title_selected)
        FlexibleRichTextView m_tv_title_selected;
        @BindView(R.id.tv_option_selected)
        TextView m_tv_option_selected;

        OnlinePracticeViewHolder(View itemView) {
            super(itemView);
            // The header view does not contain the option ids, so binding would throw. Its fields
            // stay null, and onBindViewHolder never reads them.
            if (itemView == mHeaderView) {
                return;
            }
            ButterKnife.bind(this, itemView);
        }
    }

}
