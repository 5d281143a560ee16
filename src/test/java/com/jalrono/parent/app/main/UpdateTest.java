/*
 * Tests the update check MainActivity runs on start. The check compares the version code the
 * server publishes with the installed package's versionCode, and opens UpdateActivity only when
 * the server's code is higher. The second test follows the update screen through to a view intent
 * for the server's APK.
 */
package com.jalrono.parent.app.main;

import android.content.Intent;
import android.widget.TextView;

import com.jalrono.parent.AppTestCase;
import com.jalrono.parent.R;
import com.jalrono.parent.app.main.update.UpdateActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateTest extends AppTestCase {

    @Test
    public void startCheckOpensNothingWhenServerVersionIsCurrent() {
        login();
        MainActivity main = start(MainActivity.class);
        settle();
        // the seed's version code is 4, the app's own
        for (Intent intent; (intent = next(main)) != null; ) {
            assertNotEquals(UpdateActivity.class.getName(), intent.getComponent().getClassName());
        }
        // once version 5 is installed, version 5 on the server is current too
        server.publishVersion(5);
        // Raising the installed versionCode to 5 in the shadow package manager makes server
        // version 5 current. A new MainActivity is started because the check runs only when the
        // activity starts.
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionCode = 5;
        MainActivity updated = start(MainActivity.class);
        settle();
        for (Intent intent; (intent = next(updated)) != null; ) {
            assertNotEquals(UpdateActivity.class.getName(), intent.getComponent().getClassName());
        }
    }

    @Test
    public void newerVersionOpensUpdateScreenWithDownloadLink() {
        login();
        server.publishVersion(5);
        MainActivity main = start(MainActivity.class);
        Intent[] opened = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled. The first intent
        // started is taken to be the update screen.
        waitFor(() -> (opened[0] = next(main)) != null);
        UpdateActivity activity = start(UpdateActivity.class, opened[0]);
        // Version code 5 is shown as the label 版本 1.0.5.
        assertEquals("版本 1.0.5", ((TextView) activity.findViewById(R.id.tv_message)).getText().toString());

        click(activity, R.id.btn_update);
        Intent intent = next(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The download link is the server's base URL followed by the file path for version 5.
        assertEquals(server.baseUrl() + "/files/parent-5.apk", intent.getDataString());
        assertTrue(activity.isFinishing());
    }
}
