package com.jalrono.parent.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalrono.parent.R;
import com.jalrono.parent.bean.Author;

/**
 * 头像. Shows the author's portrait URL, or the default face when there is none or it fails to
 * load.
 */
public class PortraitView extends ImageView {

    public PortraitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Author author) {
        String url = author.getPortrait();
        if (TextUtils.isEmpty(url)) {
            setImageResource(R.mipmap.widget_default_face);
            return;
        }
        Glide.with(getContext())
                .load(url)
                .placeholder(R.mipmap.widget_default_face)
                .error(R.mipmap.widget_default_face)
                .centerCrop()
                .into(this);
    }
}
