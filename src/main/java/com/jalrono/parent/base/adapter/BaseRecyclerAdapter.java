package com.jalrono.parent.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with an optional header row and an optional footer row. The mode picks them: 0
 * neither, 1 header, 2 footer, 3 both. The header is shown only once mHeaderView and the header
 * callback are set; the footer only while there are rows, and it shows the load-more state.
 * Positions passed to the click listener and to getItem are adapter positions, header included.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int ONLY_HEADER = 1;
    public static final int ONLY_FOOTER = 2;
    public static final int BOTH_HEADER_FOOTER = 3;

    /**
     * Footer states. STATE_NO_MORE (1) is also what the list screens set when a reply has no data.
     */
    public static final int STATE_LOAD_MORE = 0;
    public static final int STATE_NO_MORE = 1;
    public static final int STATE_LOAD_ERROR = 2;

    public static final int VIEW_TYPE_NORMAL = 0;
    public static final int VIEW_TYPE_HEADER = -1;
    public static final int VIEW_TYPE_FOOTER = -2;

    protected Context mContext;
    protected View mHeaderView;
    protected final List<T> mItems = new ArrayList<>();

    private final int mMode;
    private int mState = STATE_LOAD_MORE;
    private OnLoadingHeaderCallBack mHeaderCallBack;
    private OnItemClickListener mOnItemClickListener;

    public BaseRecyclerAdapter(Context context, int mode) {
        mContext = context;
        mMode = mode;
    }

    protected abstract RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, T item, int position);

    public void setOnLoadingHeaderCallBack(OnLoadingHeaderCallBack callBack) {
        mHeaderCallBack = callBack;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private boolean hasHeader() {
        return (mMode == ONLY_HEADER || mMode == BOTH_HEADER_FOOTER)
                && mHeaderView != null && mHeaderCallBack != null;
    }

    private boolean hasFooter() {
        return (mMode == ONLY_FOOTER || mMode == BOTH_HEADER_FOOTER) && !mItems.isEmpty();
    }

    @Override
    public int getItemCount() {
        return mItems.size() + (hasHeader() ? 1 : 0) + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader() && position == 0) {
            return VIEW_TYPE_HEADER;
        }
        if (hasFooter() && position == getItemCount() - 1) {
            return VIEW_TYPE_FOOTER;
        }
        return VIEW_TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            return mHeaderCallBack.onCreateHeaderHolder(parent);
        }
        if (viewType == VIEW_TYPE_FOOTER) {
            TextView footer = new TextView(mContext);
            footer.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    mContext.getResources().getDisplayMetrics());
            footer.setPadding(0, padding, 0, padding);
            footer.setGravity(Gravity.CENTER);
            return new FooterViewHolder(footer);
        }
        final RecyclerView.ViewHolder holder = onCreateDefaultViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(position, getItemId(position));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_HEADER:
                mHeaderCallBack.onBindHeaderHolder(holder, position);
                break;
            case VIEW_TYPE_FOOTER:
                TextView footer = ((FooterViewHolder) holder).mText;
                if (mState == STATE_NO_MORE) {
                    footer.setText("没有更多数据了");
                } else if (mState == STATE_LOAD_ERROR) {
                    footer.setText("加载失败，上拉重试");
                } else {
                    footer.setText("正在加载…");
                }
                break;
            default:
                onBindDefaultViewHolder(holder, getItem(position), position);
                break;
        }
    }

    /**
     * The row at an adapter position; null for the header and footer positions.
     */
    public T getItem(int position) {
        int index = position - (hasHeader() ? 1 : 0);
        return index >= 0 && index < mItems.size() ? mItems.get(index) : null;
    }

    public List<T> getItems() {
        return mItems;
    }

    /**
     * Replaces the rows when refresh is true and appends them otherwise. Null rows count as an
     * empty page, which means there is nothing more to load.
     */
    public void setPage(List<T> rows, boolean refresh) {
        if (refresh) {
            mItems.clear();
        }
        if (rows != null) {
            mItems.addAll(rows);
        }
        notifyDataSetChanged();
        setState(rows == null || rows.isEmpty() ? STATE_NO_MORE : STATE_LOAD_MORE, true);
    }

    public int getState() {
        return mState;
    }

    public void setState(int state, boolean update) {
        mState = state;
        if (update && hasFooter()) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public interface OnLoadingHeaderCallBack {
        RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent);

        void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, long itemId);
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView mText;

        FooterViewHolder(TextView view) {
            super(view);
            mText = view;
        }
    }
}
