// Stand-in, not the original: see the class comment below for what it replaces.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for the Android-PickerView library's OnOptionsSelectListener, written for this app's
 * calls (AddressListActivity's campus picker).
 */
public interface OnOptionsSelectListener {

    /**
     * Called when the picker is confirmed. Only one level of options exists here, so option2 and
     * options3 are always 0; v is the confirm button.
     */
    void onOptionsSelect(int options1, int option2, int options3, View v);
}
