/*
 * Settings screen with four toggles, each tied to a boolean stored through AppContext under its
 * own key. initWidget attaches listeners that write the new state on every change. initData reads
 * each key with a default of true and sets the matching toggle, so a key never written shows as
 * on.
 */
package com.jalrono.parent.app.fragment;

import android.view.View;

import butterknife.BindView;

import com.jalrono.parent.AppContext;
import com.jalrono.parent.R;
import com.jalrono.parent.base.fragments.BaseFragment;
import com.jalrono.parent.widget.ToggleButton;

/**
 * 消息设置
 */
public class MessageSettingFragment extends BaseFragment {

    @BindView(R.id.tb_show_msg_detail)
    ToggleButton mtb_show_msg_detail;
    @BindView(R.id.tb_no_show_sys_msg)
    ToggleButton mtb_no_show_sys_msg;
    @BindView(R.id.tb_msg_voice)
    ToggleButton mtb_msg_voice;
    @BindView(R.id.tb_msg_shock)
    ToggleButton mtb_msg_shock;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_setting;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);


        // The listener writes on every change. Whether the setToggleOn and setToggleOff calls in
        // initData also fire it depends on ToggleButton.
        mtb_show_msg_detail.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                AppContext.set("KEY_SHOW_MSG_DETAIL", on);
            }
        });

        mtb_no_show_sys_msg.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                AppContext.set("KEY_NO_SHOW_SYS_MSG", on);
            }
        });

        mtb_msg_voice.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                AppContext.set("KEY_MSG_VOICE", on);
            }
        });

        mtb_msg_shock.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                AppContext.set("KEY_MSG_SHOCK", on);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();


        // With the default of true, a key never written shows every switch on, including
        // KEY_NO_SHOW_SYS_MSG.
        if (AppContext.get("KEY_SHOW_MSG_DETAIL", true)) {
            mtb_show_msg_detail.setToggleOn();
        } else {
            mtb_show_msg_detail.setToggleOff();
        }

        if (AppContext.get("KEY_NO_SHOW_SYS_MSG", true)) {
            mtb_no_show_sys_msg.setToggleOn();
        } else {
            mtb_no_show_sys_msg.setToggleOff();
        }

        if (AppContext.get("KEY_MSG_VOICE", true)) {
            mtb_msg_voice.setToggleOn();
        } else {
            mtb_msg_voice.setToggleOff();
        }

        if (AppContext.get("KEY_MSG_SHOCK", true)) {
            mtb_msg_shock.setToggleOn();
        } else {
            mtb_msg_shock.setToggleOff();
        }
    }
}
