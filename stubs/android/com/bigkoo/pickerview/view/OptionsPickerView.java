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
        CharSequence[] labels = new CharSequence[mItems == null ? 0 : mItems.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(mItems.get(i));
        }
        final AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setSingleChoiceItems(labels, mSelected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mSelected = which;
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (mListener != null && mSelected >= 0 && mSelected < labels.length) {
                    mListener.onOptionsSelect(mSelected, 0, 0, dialog.getButton(DialogInterface.BUTTON_POSITIVE));
                }
            }
        });
        dialog.show();
        Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        Button submit = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (cancel != null && mCancelColor != 0) {
            cancel.setTextColor(mCancelColor);
        }
        if (submit != null && mSubmitColor != 0) {
            submit.setTextColor(mSubmitColor);
        }
    }
}
