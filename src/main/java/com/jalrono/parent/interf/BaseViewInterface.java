/*
 * Setup contract with no-argument hooks for initialising widgets and loading data.
 */
package com.jalrono.parent.interf;

public interface BaseViewInterface {

	/** 初始化控件*/
	void initView();
	
	/** 初始化数据*/
	void initData();


}
