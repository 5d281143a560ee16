package com.jalrono.parent.widget.media;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalrono.parent.AppContext;
import com.jalrono.parent.R;
import com.jalrono.parent.base.activities.BaseActivity;
import com.jalrono.parent.util.SDFileHelper;

/**
 * 图片浏览：左右翻看一组图片地址，保存按钮把当前这张存到系统相册目录（SDFileHelper）。
 */
public class ImageGalleryActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private static final String KEY_IMAGES = "images";
    private static final String KEY_POSITION = "position";
    private static final int RC_SAVE_IMAGE = 0x04;

    private String[] mImages;
    private ViewPager mPager;
    private TextView mTvIndex;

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
        mImages = getIntent().getStringArrayExtra(KEY_IMAGES);
        int position = getIntent().getIntExtra(KEY_POSITION, 0);

        mTvIndex = (TextView) findViewById(R.id.tv_index);
        mPager = (ViewPager) findViewById(R.id.vp_image);
        mPager.setAdapter(new ImagePagerAdapter());
        mPager.addOnPageChangeListener(this);
        mPager.setCurrentItem(position);
        // A single image needs no "1/1".
        mTvIndex.setVisibility(mImages.length > 1 ? View.VISIBLE : View.GONE);
        onPageSelected(mPager.getCurrentItem());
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
        if (requestCode != RC_SAVE_IMAGE)
            return;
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
        String url = mImages[mPager.getCurrentItem()];
        String fileName = "rxt_" + Integer.toHexString(url.hashCode()) + ".png";
        new SDFileHelper(this).savePicture(fileName, url, 0, null, this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mTvIndex.setText((position + 1) + "/" + mImages.length);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImageGalleryActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Glide.with(ImageGalleryActivity.this)
                    .load(mImages[position])
                    .fitCenter()
                    .into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
