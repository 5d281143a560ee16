/*
 * Full-screen viewer for one picture out of a URL array passed in the Intent. show() packs the
 * array and an index, initWidget picks mUrl from them and loads it with Glide, and the save button
 * passes a storage-permission check before mUrl is handed to SDFileHelper.savePicture.
 */
package com.jalrono.parent.widget.media;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalrono.parent.AppContext;
import com.jalrono.parent.R;
import com.jalrono.parent.base.activities.BaseActivity;
import com.jalrono.parent.util.SDFileHelper;

/**
 * 图片浏览：显示 images 中 position 这一张，保存按钮把它存到系统相册目录（SDFileHelper）。
 */
public class ImageGalleryActivity extends BaseActivity {

    private static final String KEY_IMAGES = "images";
    private static final String KEY_POSITION = "position";
    /**
     * Request code for the write-storage prompt made in saveToFileByPermission.
     */
    private static final int RC_SAVE_IMAGE = 0x04;

    private String mUrl;

    public static void show(Context context, String[] images, int position) {
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        intent.putExtra(KEY_IMAGES, images);
        intent.putExtra(KEY_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_image_gallery;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The index comes from KEY_POSITION, or 0 if it is absent. An index outside the array
        // throws here, so show() must get a valid position; showUserAvatar passes a one-element
        // array with 0.
        mUrl = getIntent().getStringArrayExtra(KEY_IMAGES)[getIntent().getIntExtra(KEY_POSITION, 0)];
        Glide.with(this)
                .load(mUrl)
                .fitCenter()
                .into((ImageView) findViewById(R.id.iv_image));
    }

    /**
     * Saves at once when the storage permission is granted; otherwise asks first and saves on
     * consent.
     */
    @OnClick(R.id.iv_save)
    void saveToFileByPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            saveToFile();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, RC_SAVE_IMAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, which Android delivers when the prompt is interrupted, is treated
        // like a refusal and only shows the toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveToFile();
        } else {
            AppContext.showToast("没有保存图片的权限");
        }
    }

    /**
     * The file name comes from the url, so the same image is saved only once.
     */
    private void saveToFile() {
        // The name is the URL's hashCode in hex, e.g. a hash of 255 gives "rxt_ff.png".
        String fileName = "rxt_" + Integer.toHexString(mUrl.hashCode()) + ".png";
        new SDFileHelper(this).savePicture(fileName, mUrl, 0, null, this);
    }
}
