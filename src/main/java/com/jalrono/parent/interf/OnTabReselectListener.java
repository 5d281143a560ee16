package com.jalrono.parent.interf;

/** 如果Fragment需要在切换的时候做一些特殊操作需要获取底部主菜单被点击的事件
 * 那么这个Fragment需要实现此接口
 */
public interface OnTabReselectListener {
	
	/** 带参数的tab重选调用*/
	 void onTabReselect(String title);
	
	/** fragment重选时调用*/
	 void onTabReselect();
}
