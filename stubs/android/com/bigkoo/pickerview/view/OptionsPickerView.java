// Stand-in, not the original: see the class comment below for what it replaces.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Stand-in for the Android-PickerView library's OptionsPickerView, written for this app's calls:
 * a one-level picker shown as a single-choice dialog (取消 / 确定). Confirming hands the chosen
 * index to the listener; cancelling only closes the dialog.
 */
public class OptionsPickerView<T> {

    private Context mContext;
    private OnOptionsSelectListener mListener;
    private int mCancelColor;
    private int mSubmitColor;
    private List<T> mItems;
    private int mSelected;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int cancelColor, int submitColor) {
        this.mContext = context;
        this.mListener = listener;
        this.mCancelColor = cancelColor;
        this.mSubmitColor = submitColor;
    }

    /**
     * The options, shown by their toString().
     */
    public void setPicker(List<T> optionsItems) {
        this.mItems = optionsItems;
    }

    /**
     * The option checked when the dialog opens.
     */
    public void setSelectOptions(int option1) {
        this.mSelected = option1;
    }

    public void show() {
        CharSequence[] labels = new CharSequence[mItems.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(mItems.get(i));
        }
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setSingleChoiceItems(labels, mSelected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mSelected = which;
                    }
                })
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Button submit = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
                        mListener.onOptionsSelect(mSelected, 0, 0, submit);
                    }
                })
                .show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mCancelColor);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mSubmitColor);
    }
}
