/*
 * Image picker driven by a static SelectOptions. show() stores the options, initData checks the
 * storage permissions and then loadImages fills mImages for the grid adapter. A tap either
 * launches the camera or collects a path, and once enough are collected select() crops the first
 * one, passes the result's path to the options' callback and closes.
 */
package com.jalrono.parent.widget.media;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalrono.parent.AppContext;
import com.jalrono.parent.R;
import com.jalrono.parent.base.activities.BaseActivity;
import com.jalrono.parent.widget.TitleBar;
import com.jalrono.parent.widget.media.config.SelectOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择：列出设备图库中的图片（hasCam 时第一格是拍照），点选 selectCount 张后把第一张居中裁剪缩放到
 * SelectOptions 的裁剪尺寸，以 JPEG 写到外部存储根目录的 rxt_crop.jpg，再把这个文件的路径交给
 * SelectOptions 的回调。
 */
public class SelectImageActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Set by show() and read when an image is tapped; an Intent cannot carry the callback.
     */
    private static SelectOptions mOption;

    /**
     * Used for the permission prompt, while RC_CAMERA goes to startActivityForResult. The two
     * travel through different callbacks, so they never meet.
     */
    private static final int RC_READ_IMAGES = 0x03;
    private static final int RC_CAMERA = 0x04;

    /**
     * Grid contents in display order; a list index equals the adapter position. A null entry is
     * the camera cell.
     */
    private final List<String> mImages = new ArrayList<>();
    /**
     * Paths in the order they were tapped; only the first is ever cropped.
     */
    private final List<String> mSelected = new ArrayList<>();
    /**
     * Target file of the camera capture. It is set just before the capture intent starts and read
     * back in onActivityResult.
     */
    private File mCameraFile;
    private ImageAdapter mAdapter;
    private TextView mTvEmpty;

    public static void show(Context context, SelectOptions options) {
        // The options are static so the new activity instance can reach them; each show() replaces
        // the previous options.
        mOption = options;
        Intent intent = new Intent(context, SelectImageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_select_image;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TitleBar titleBar = (TitleBar) findViewById(R.id.lay_titlebar);
        titleBar.setTitle("选择图片");
        mTvEmpty = (TextView) findViewById(R.id.tv_empty);
        GridView gridView = (GridView) findViewById(R.id.gv_images);
        mAdapter = new ImageAdapter();
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Reading the gallery needs the read permission, writing rxt_crop.jpg the write one.
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Only the missing permissions are requested. If both are granted, the gallery loads
            // at once; with read granted and write missing, only write is asked for.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                missing.add(permission);
        }
        if (missing.isEmpty()) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), RC_READ_IMAGES);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every returned result must be granted; a single refusal shows the toast and closes the
        // picker.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                AppContext.showToast("没有读取图片的权限");
                finish();
                return;
            }
        }
        loadImages();
    }

    /**
     * Newest first, by the file path of each image in the media store.
     */
    private void loadImages() {
        // Clearing first means a reload never duplicates entries.
        mImages.clear();
        // A null entry is the camera cell.
        if (mOption.isHasCam())
            mImages.add(null);
        // Only the DATA column, the file path, is selected, so getString(0) below is that path.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with no path, or whose file no longer exists, are dropped, so the grid and
                // the decoder get only existing files.
                if (path != null && new File(path).exists())
                    mImages.add(path);
            }
            cursor.close();
        }
        mAdapter.notifyDataSetChanged();
        // With hasCam set, the null camera entry keeps the list non-empty, so the empty text can
        // show only when there is no camera cell.
        mTvEmpty.setVisibility(mImages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String image = mImages.get(position);
        if (image == null) {
            // The file name is fixed, so each capture overwrites the previous photo. The camera
            // app receives a FileProvider content URI plus a write grant instead of a raw file
            // path.
            mCameraFile = new File(Environment.getExternalStorageDirectory(), "rxt_camera.jpg");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(this, "com.jalrono.parent.provider", mCameraFile));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, RC_CAMERA);
            return;
        }
        // Half alpha marks a cell as tapped.
        view.setAlpha(0.5f);
        mSelected.add(image);
        // With a count of 3, the third tap crops the first-tapped image; with the default of 1,
        // every tap selects immediately.
        if (mSelected.size() >= mOption.getSelectCount())
            select(mSelected.get(0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture returns something other than RESULT_OK and leaves the picker open.
        if (requestCode == RC_CAMERA && resultCode == RESULT_OK)
            select(mCameraFile.getAbsolutePath());
    }

    private void select(String image) {
        String path = cropImage(image, mOption.getCropWidth(), mOption.getCropHeight());
        if (path == null) {
            AppContext.showToast("图片处理失败");
            // After a failure the tap count restarts from zero, so the user can pick again.
            mSelected.clear();
            return;
        }
        // The callback always gets a one-element array, whatever selectCount is.
        mOption.getCallback().doSelected(new String[]{path});
        finish();
    }

    /**
     * Decodes the image at about the target size, cuts the middle part with the target's aspect
     * ratio, scales it to width x height and writes it as JPEG to rxt_crop.jpg at the external
     * storage root. Returns that file's path, or null when the image can't be read or written.
     */
    private String cropImage(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height)
            sampleSize *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap source = BitmapFactory.decodeFile(path, options);
        // Null when the file cannot be decoded as an image.
        if (source == null)
            return null;

        // The part of the source that, scaled by the larger factor, just covers width x height.
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        // Example: a 2000 x 1500 source with a 500 x 500 target gives scale = max(0.25, 0.333) =
        // 0.333. cropWidth = min(2000, 1500) = 1500 and cropHeight = min(1500, 1500) = 1500, so a
        // centred square is cut. The min keeps rounding from going past the source's edge.
        int cropWidth = Math.min(source.getWidth(), Math.round(width / scale));
        int cropHeight = Math.min(source.getHeight(), Math.round(height / scale));
        // Offsets centre the crop: (2000 - 1500) / 2 = 250 px from the left and 0 from the top.
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - cropWidth) / 2,
                (source.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
        // Scales to exactly width x height; true turns on filtering for a smoother result.
        Bitmap result = Bitmap.createScaledBitmap(cropped, width, height, true);

        // The name is fixed, so each pick overwrites the previous result.
        File file = new File(Environment.getExternalStorageDirectory(), "rxt_crop.jpg");
        try {
            FileOutputStream output = new FileOutputStream(file);
            // JPEG quality 90 out of 100.
            result.compress(Bitmap.CompressFormat.JPEG, 90, output);
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
            // A write failure, such as storage being unavailable, returns null, and select() then
            // shows the failure toast.
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Reads mImages directly, so loadImages calls notifyDataSetChanged after refilling it.
     */
    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public String getItem(int position) {
            return mImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Cells are recycled. Each branch below therefore sets its own scale type, since a
            // reused cell may have shown the other kind of item.
            if (convertView == null)
                convertView = getLayoutInflater().inflate(R.layout.item_select_image, parent, false);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_image);
            if (getItem(position) == null) {
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                // The camera cell shows the system camera icon unscaled.
                imageView.setImageResource(android.R.drawable.ic_menu_camera);
                return convertView;
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Glide.with(activity) decodes the file off the main thread and ties the request to
            // this activity's lifecycle.
            Glide.with(SelectImageActivity.this)
                    .load(new File(getItem(position)))
                    .centerCrop()
                    .into(imageView);
            return convertView;
        }
    }
}
