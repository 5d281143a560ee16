/*
 * Lets a host show a wait dialog with default, literal or resource text, then hide it.
 */
package com.jalrono.parent.ui.dialog;

import android.app.ProgressDialog;

public interface DialogControl {

	/** 等待框*/
    ProgressDialog showWaitDialog();
    
    ProgressDialog showWaitDialog( String text);
    
    ProgressDialog showWaitDialog( int resid);

    /** 隐藏等待框*/
    void hideWaitDialog();
    
	
}
