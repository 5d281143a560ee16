/*
 * Tests the child list and the address book screens. The helpers read each visible RecyclerView
 * row as its texts joined by spaces. The child test checks the check icons, then switches the
 * current child. It checks the result in the toast, in AccountHelper and on the server. The
 * address book test checks grouped contacts and dialing from a row. It then switches campus
 * through the picker dialog and checks the reloaded list and the campus the server stores.
 */
package com.jalrono.parent.app.me;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrono.parent.AppTestCase;
import com.jalrono.parent.R;
import com.jalrono.parent.app.account.AccountHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChildrenTest extends AppTestCase {

    /**
     * Looked up on each call, so the row helpers always read the current views.
     */
    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /** The texts of each shown row, a row's texts joined by spaces. */
    private static List<String> rows(Activity activity) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list(activity).getChildCount(); i++) {
            rows.add(texts(list(activity).getChildAt(i)).trim());
        }
        return rows;
    }

    /**
     * Walks the view tree depth first. Each TextView yields its text plus one space, and any other
     * leaf yields an empty string. A row holding a name and a number gives "name number " before
     * rows() trims it.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder texts = new StringBuilder();
        // The ViewGroup check sits in the loop condition, so a view that is neither a TextView nor
        // a ViewGroup adds nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /**
     * Returns the resource id that the row's check icon drawable was created from, as recorded by
     * Robolectric's shadow. This tells a checked row from an unchecked one.
     */
    private static int checkIcon(Activity activity, int row) {
        ImageView icon = list(activity).getChildAt(row).findViewById(R.id.iv_checked);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void myChildrenListsBothAndSwitches() {
        login();
        // Child 21 is current before the switch.
        assertEquals("21", AccountHelper.getChild().getStudent_user_id());
        Activity activity = start(MyChildActivity.class);
        waitFor(() -> list(activity).getChildCount() == 2);
        assertEquals(Arrays.asList("张小明 一校区", "张小红 二校区"), rows(activity));
        assertEquals(R.mipmap.icon_checked, checkIcon(activity, 0));
        assertEquals(R.mipmap.icon_un_checked, checkIcon(activity, 1));

        // Tapping the second row switches to child 22. The screen then finishes and shows a toast,
        // and both AccountHelper and the server's child list now report the new child.
        click(list(activity).getChildAt(1));
        waitFor(activity::isFinishing);
        assertEquals("切换成功", toast());
        assertEquals("22", AccountHelper.getChild().getStudent_user_id());
        assertEquals("张小红", AccountHelper.getChild().getUser_full_name());
        assertTrue(serverGet("/parent-user/child-list", AccountHelper.getToken()).contains("\"current_student_id\":22"));
    }

    @Test
    public void addressBookShowsCampusSwitchesAndDials() {
        login();
        Activity activity = start(AddressListActivity.class);
        TextView campus = activity.findViewById(R.id.tv_icon);
        // Six rows: two role headers, three contacts and a footer giving the contact count.
        waitFor(() -> list(activity).getChildCount() == 6);
        assertEquals("一校区", campus.getText().toString());
        assertEquals(Arrays.asList("学管师", "学管师 李老师 13900000010", "学管师 周老师 13900000016", "班主任",
                "班主任 王老师 13900000009", "共3位联系人"), rows(activity));

        // Row 2 is the second contact under the first header, so the dialog names that contact and
        // the dial intent carries their number.
        click(list(activity).getChildAt(2));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("联系学管师周老师", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        click(dialog.findViewById(R.id.dialog_ok));
        Intent dial = next(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000016", dial.getDataString());

        click(campus);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The click on item 1 of the dialog's list selects the second campus. The positive button
        // then passes that index to the picker's listener.
        picker.getListView().performItemClick(null, 1, 1);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // The footer changing to two contacts shows that the reload for the new campus has
        // finished.
        waitFor(() -> rows(activity).contains("共2位联系人"));
        assertEquals("二校区", campus.getText().toString());
        assertEquals(Arrays.asList("学管师", "学管师 赵老师 13900000015", "班主任", "班主任 陈老师 13900000014",
                "共2位联系人"), rows(activity));
        // The server stores the campus the user picked.
        assertTrue(serverGet("/parent-user/address-book-before", AccountHelper.getToken())
                .contains("\"current_campus_id\":2"));
    }
}
