/*
 * Callback that hands a clicked image's string to whatever shows its preview.
 */
package com.jalrono.parent.interf;

public interface OnWebViewImageListener {
	/** 点击图片回调*/
	void showImagePreview(String img);

}
