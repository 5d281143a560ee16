/*
 * Two-step setup contract for fragments: bind widgets from a view, load data.
 */
package com.jalrono.parent.interf;

import android.view.View;

public interface BaseFragmentInterface {
	
	/** 初始化控件*/
	public void initView(View view);
	
	/** 初始化数据*/
	public void initData();


}
