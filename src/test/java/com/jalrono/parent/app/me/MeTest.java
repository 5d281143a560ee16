/*
 * Tests the profile page, opened as a SimpleBackActivity showing the UserInfo page. The tests
 * check that the page prefers server data over the cached user and that its rows need a login and
 * open their screens. They also cover nickname editing with a blank-input check, and changing the
 * avatar through the image picker, with cropping and upload. The last test saves the large avatar
 * from the gallery. Before each test, external storage is mounted and storage permissions are
 * granted, so the picker can list images and files can be written.
 */
package com.jalrono.parent.app.me;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;
import android.widget.TextView;

import com.jalrono.parent.AppTestCase;
import com.jalrono.parent.R;
import com.jalrono.parent.app.SimpleBackActivity;
import com.jalrono.parent.app.account.AccountHelper;
import com.jalrono.parent.app.account.LoginActivity;
import com.jalrono.parent.app.account.bean.User;
import com.jalrono.parent.app.others.AboutUsActivity;
import com.jalrono.parent.bean.SimpleBackPage;
import com.jalrono.parent.widget.media.ImageGalleryActivity;
import com.jalrono.parent.widget.media.SelectImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics make Bitmap compress and decode work on real pixels, which the crop-size and
 * saved-file checks rely on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeTest extends AppTestCase {

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * setup() runs the activity through create, start and resume, so the returned controller can
     * later pause and resume it again.
     */
    private static ActivityController<SimpleBackActivity> openProfile() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleBackActivity.class)
                .putExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, SimpleBackPage.UserInfo.getValue());
        return Robolectric.buildActivity(SimpleBackActivity.class, intent).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps an item of the avatar dialog the portrait opens. */
    private static void avatarOption(Activity me, int which) {
        click(me, R.id.iv_portrait);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 leads to choosing a new photo and item 1 to viewing the large avatar, as the
        // tests below use them.
        dialog.getListView().performItemClick(null, which, which);
    }

    @Test
    public void profileShowsServerUserOverStaleCache() {
        login();
        User user = AccountHelper.getUser();
        String nickname = user.getNickname(), head = user.getUser_head();
        // The cached user is made stale on purpose, with a different nickname and an empty head.
        // The page must show the server's values and restore the head in AccountHelper.
        user.setNickname("旧昵称");
        user.setUser_head("");
        Activity me = openProfile().get();
        waitFor(() -> nickname.equals(text(me, R.id.tv_nick)));
        assertEquals(nickname, text(me, R.id.tv_nickname));
        assertEquals(MOBILE, text(me, R.id.tv_mobile));
        assertEquals(head, AccountHelper.getUser().getUser_head());
    }

    @Test
    public void rowsOpenTheirScreensAndNeedLogin() {
        // Without a login, the child row only shows a toast and starts nothing, and the portrait
        // opens the login screen.
        Activity me = openProfile().get();
        click(me, R.id.rl_mychild);
        assertEquals("请先登录", toast());
        assertNull(next(me));
        click(me, R.id.iv_portrait);
        assertEquals(LoginActivity.class.getName(), next(me).getComponent().getClassName());

        login();
        me = openProfile().get();
        // These are parallel arrays: row i must open screens[i].
        int[] rows = {R.id.rl_mychild, R.id.rl_addresslist, R.id.iv_edit, R.id.rl_about};
        Class<?>[] screens = {MyChildActivity.class, AddressListActivity.class, ChangeMobileActivity.class,
                AboutUsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(me, rows[i]);
            assertEquals(screens[i].getName(), next(me).getComponent().getClassName());
        }
        click(me, R.id.rl_setting);
        Intent intent = next(me);
        // The setting row opens another SimpleBackActivity, told apart by the SETTING page value
        // in its extra rather than by its class.
        assertEquals(SimpleBackPage.SETTING.getValue(), intent.getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));
        assertEquals("关于我们", ((TextView) start(AboutUsActivity.class).findViewById(R.id.tv_title)).getText());
    }

    @Test
    public void editNicknameRefusesEmptyAndSaves() {
        login();
        ActivityController<SimpleBackActivity> profile = openProfile();
        Activity me = profile.get();
        click(me, R.id.lay_nickname);
        Activity edit = start(SimpleBackActivity.class, next(me));
        assertEquals(AccountHelper.getUser().getNickname(), text(edit, R.id.et_value));
        // A nickname of only spaces is refused as empty.
        type(edit, R.id.et_value, "  ");
        click(edit, R.id.btn_save);
        assertEquals("内容不能为空", toast());

        type(edit, R.id.et_value, "小明妈妈");
        click(edit, R.id.btn_save);
        waitFor(edit::isFinishing);
        assertEquals("小明妈妈", AccountHelper.getUser().getNickname());
        assertTrue(serverGet("/user", AccountHelper.getToken()).contains("\"nickname\":\"小明妈妈\""));
        // Resuming the profile shows the saved nickname on its row.
        profile.pause().resume();
        assertEquals("小明妈妈", text(me, R.id.tv_nickname));
    }

    @Test
    public void changeAvatarUploadsCroppedPhoto() throws Exception {
        // Inserts a 1600×1000 PNG into the media store, so the picker has a real photo to list.
        ContentValues photo = new ContentValues();
        photo.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.png");
        photo.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            Bitmap.createBitmap(1600, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // a file that is not a picture, listed beside the photo
        photo.put(MediaStore.Images.Media.DISPLAY_NAME, "notes.png");
        try (OutputStream out = resolver.openOutputStream(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo))) {
            out.write("not a picture".getBytes("UTF-8"));
        }
        login();
        Activity me = openProfile().get();
        avatarOption(me, 0);
        Activity picker = start(SelectImageActivity.class, next(me));
        GridView grid = picker.findViewById(R.id.gv_images);
        // Three cells: the camera entry at position 0, then the two stored images.
        assertEquals(3, grid.getCount());
        grid.performItemClick(null, 0, 0);
        // The camera entry starts an image capture for a result and passes an output URI.
        Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertNotNull(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // the failed file is forgotten: the photo tapped next is the one cropped
        int notes = String.valueOf(grid.getItemAtPosition(1)).contains("notes") ? 1 : 2;
        grid.performItemClick(grid.getChildAt(notes), notes, notes);
        // A file that does not decode shows a toast, and the picker stays open for another choice.
        assertEquals("图片处理失败", toast());
        assertFalse(picker.isFinishing());
        grid.performItemClick(grid.getChildAt(3 - notes), 3 - notes, 3 - notes);
        assertTrue(picker.isFinishing());

        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // Decodes only the bounds of the cropped file. The 1600×1000 photo comes out at 1024×768.
        BitmapFactory.decodeFile(new File(Environment.getExternalStorageDirectory(), "rxt_crop.jpg").getPath(), size);
        assertEquals(1024, size.outWidth);
        assertEquals(768, size.outHeight);
        // The head URL changes to the uploaded file's path once the upload completes.
        waitFor(() -> AccountHelper.getUser().getUser_head().contains("/files/head_12_"));
        assertEquals("修改成功", toast());
        assertTrue(serverGet("/user", AccountHelper.getToken())
                .contains("\"user_head\":\"" + AccountHelper.getUser().getUser_head() + "\""));
    }

    @Test
    public void largeAvatarOpensGalleryAndSaves() {
        login();
        String head = AccountHelper.getUser().getUser_head();
        Activity me = openProfile().get();
        avatarOption(me, 1);
        Intent intent = next(me);
        // The gallery receives the current head URL as the first entry of its images array.
        assertEquals(head, intent.getStringArrayExtra("images")[0]);

        Activity gallery = start(ImageGalleryActivity.class, intent);
        click(gallery, R.id.iv_save);
        assertEquals("正在加载原图", toast());
        // The saved file's name is rxt_ followed by the hex form of the head URL's hashCode(),
        // with a .png suffix, in the public Pictures directory.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "rxt_" + Integer.toHexString(head.hashCode()) + ".png");
        waitFor(saved::exists);
        // The saved file must hold some bytes, not just exist.
        assertFalse(saved.length() == 0);
    }
}
