package com.jalrono.parent.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jalrono.parent.AppContext;
import com.jalrono.parent.app.bean.ImgBean;

import java.io.File;
import java.io.FileOutputStream;

/**
 * @description SD卡储存文件到本地
 */
public class SDFileHelper {
    /**
     * savePicture loads through this field, so it must be set by the Context constructor; the
     * no-arg constructor leaves it null.
     */
    private Context  context;

    public SDFileHelper() {
    }

    public SDFileHelper(Context c) {
        this.context = c;
    }


    /**
     * Skips the download when a file of this name is already in the public Pictures folder.
     * Otherwise Glide fetches the bytes asynchronously and savaFileToSD writes them, with failures
     * only logged.
     */
    public void savePicture(String fileName, String url, int m_image_use_type, ImgBean imgBean, Context mContext){
        // 获得图片保存目录
        File filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) ;
        // Same path that savaFileToSD writes, so the existence check matches the saved file.
        File f = new File(filePath+"/"+fileName);
        // 判断是否已经保存过
        if (!f.exists()) {
            // 调用下载的功能方法
            AppContext.showToast("正在加载原图");
            Glide.with(context)
                    .load(url)
                    .asBitmap()
                    .toBytes()
                    .into(new SimpleTarget<byte[]>() {
                        @Override
                        public void onResourceReady(byte[] data, GlideAnimation<? super byte[]> anim) {
                            try {
                                savaFileToSD(fileName, data);
                                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Writes nothing when external storage is not mounted. The bytes are decoded and re-encoded as
     * PNG, so the file is PNG whatever its name says. Data that cannot be decoded makes this
     * throw before the file is opened; the file is closed whether or not the write succeeds.
     */
    public void savaFileToSD(String filename, byte[] bytes) throws Exception {
        // 如果手机已插入SD卡
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            //获取SD卡的目录
            File filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) ;
            if (!filePath.exists()) {
                filePath.mkdirs();
            }
            String s = filePath + "/" + filename;
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            byte[] png = ImageUtil.Bitmap2Bytes(bitmap);
            FileOutputStream output = new FileOutputStream(s);//打开输出流
            try {
                output.write(png);
            } finally {
                output.close();
            }
            Log.i("ImageDownLoaded",s);
        }else{
            Log.i("ImageDownLoaded","保存错误");
        }
    }

}
