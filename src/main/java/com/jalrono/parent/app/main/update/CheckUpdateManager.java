/*
 * Asks the server for the newest version record and, when its code is higher than the installed
 * versionCode, opens UpdateActivity for it. The constructor decides once whether the check is
 * interactive. Only then is a cancelable progress dialog built and shown by checkUpdate, and only
 * then are the network-error and already-latest messages displayed. The dialog is dismissed in
 * onFinish, and on failure in onFailure too. mContext must be an Activity when an update is found,
 * because it is cast for UpdateActivity.show.
 */
package com.jalrono.parent.app.main.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.jalrono.parent.api.remote.OSChinaApi;
import com.jalrono.parent.app.AppOperator;
import com.jalrono.parent.bean.Version;
import com.jalrono.parent.bean.base.PageBean;
import com.jalrono.parent.bean.base.ResultBean;
import com.jalrono.parent.util.DialogHelper;

import cz.msebera.android.httpclient.Header;

public class CheckUpdateManager {
	private boolean mIsShowDialog;
	private Context mContext;
	private RequestPermissions mCaller;
	private ProgressDialog mWaitDialog;

	public CheckUpdateManager(Context context, boolean isShowDialog) {
		mContext = context;
		mIsShowDialog = isShowDialog;
		if (mIsShowDialog) {
			mWaitDialog = DialogHelper.getProgressDialog(mContext);
			mWaitDialog.setMessage("正在检查中...");
			mWaitDialog.setCancelable(true);
			mWaitDialog.setCanceledOnTouchOutside(true);
		}
	}

	/**
	 * isHasShow forces the update screen to open even when the saved preference would suppress it.
	 */
	public void checkUpdate(final boolean isHasShow) {
		if (mIsShowDialog) {
			mWaitDialog.show();
		}
		OSChinaApi.checkUpdate(new TextHttpResponseHandler() {
			@Override
			public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
				if (mIsShowDialog) {
					DialogHelper.getMessageDialog(mContext, "网络异常，无法获取新版本信息").show();
				}
				if (null != mWaitDialog) {
					mWaitDialog.dismiss();
				}
			}

			@Override
			public void onSuccess(int i, Header[] headers, String s) {
				try {
					ResultBean<PageBean<Version>> result = AppOperator.createGson().fromJson(s, new TypeToken<ResultBean<PageBean<Version>>>() {
					}.getType());

					if (null != result && result.isSuccess()) {
						PageBean<Version> data = result.getData();
						// Only the first row is compared; an empty row list ends the check with no
						// message.
						if (data.getRows().size() > 0) {
							Version version = data.getRows().get(0);
							// 当前版本
							int curVersionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;

							// A non-numeric code throws here and the catch below ends the check
							// silently; with installed 12 and server "13", the update branch runs.
							int apkVersionCode = Integer.parseInt(version.getCode());
							// 是否应该更新
							if (curVersionCode < apkVersionCode) {
								if (OSCSharedPreference.getInstance().isShowUpdate() || isHasShow) {
									UpdateActivity.show((Activity) mContext, version);
								}
							} else {
								if (mIsShowDialog) {
									DialogHelper.getMessageDialog(mContext, "已经是新版本了").show();
								}
							}
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}

			}

			@Override
			public void onFinish() {
				super.onFinish();
				if (mWaitDialog != null) {
					mWaitDialog.dismiss();
				}
			}
		});


	}

	public void setCaller(RequestPermissions caller) {
		mCaller = caller;
	}

	public interface RequestPermissions {
		void call(Version version);
	}
}
