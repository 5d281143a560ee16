/*
 * Binds the given name list to recycled row views, using a ViewHolder kept in each view's tag. The
 * adapter keeps a reference to the caller's list, so a deletion changes that list as well. Each
 * deletion rewrites the stored history as one comma-joined string.
 */
package com.jalrono.parent.app.account.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalrono.parent.AppConfig;
import com.jalrono.parent.AppContext;
import com.jalrono.parent.R;

import java.util.List;

/**
 * Rows of saved user names. Tapping a row puts its name in the EditText and closes the popup; the
 * delete icon removes the name, from the saved history (key_user_list) too.
 */
public class UserNameAdapter extends BaseAdapter {


    Context mContext;
    List<String> mList;

    /**
     * Dismissed once a name is chosen.
     */
    PopupWindow mPopupWindow;

    /**
     * Receives the chosen name.
     */
    EditText mEditText;

    public UserNameAdapter(List<String> usperNameList, Context context, EditText editText, PopupWindow popupWindow) {

        this.mList = usperNameList;
        this.mContext = context;
        this.mEditText = editText;
        this.mPopupWindow = popupWindow;

    }


    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * No item objects or ids are provided; getView reads names straight from mList by position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder houder;
        // A row is inflated only when there is no recycled view to reuse; otherwise its holder
        // comes back from the tag.
        if (convertView == null) {

            convertView = View.inflate(mContext, R.layout.item_login_user, null);
            houder = new ViewHolder();

            houder.iv_del = (ImageView) convertView.findViewById(R.id.iv_del);
            houder.tv_username = (TextView) convertView.findViewById(R.id.et_mobile);


            convertView.setTag(houder);
        } else {
            houder = (ViewHolder) convertView.getTag();
        }

        houder.tv_username.setText(mList.get(position));

        // Both listeners are set again on every bind, because a recycled view would otherwise keep
        // the position from its earlier row. For example, deleting "b" from [a, b, c] leaves [a,
        // c], which is stored as "a,c". notifyDataSetChanged then rebinds the rows so that each
        // one captures its new position.
        houder.iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mList.remove(position);
                AppContext.set(AppConfig.KEY_User_List, TextUtils.join(",", mList));
                notifyDataSetChanged();
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the name into the field and closes the popup.
                mEditText.setText(mList.get(position));
                mPopupWindow.dismiss();
            }
        });

        return convertView;
    }

    private class ViewHolder {
        ImageView iv_del;
        TextView tv_username;
        View v_line;
    }
}
