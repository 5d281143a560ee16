package com.jalrono.parent.emoji;

import android.text.Editable;

/**
 * @fileName OnSendClickListener.java
 * @package com.jalrono.parent.emoji
 * @description 发送监听器点击事件回调
 */
public interface OnSendClickListener {
    /**
     * 发送按钮的点击事件
     * @param editText  输入栏
     */
    void onClickSendButton(Editable editText);

    /**
     * 标志的注册事件
     */
    void onClickFlagButton();
}
