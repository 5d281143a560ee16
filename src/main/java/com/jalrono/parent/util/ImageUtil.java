/*
 * Static Bitmap helpers: converting byte arrays to and from bitmaps, rotating, and writing a
 * bitmap to a path as JPEG. The methods share no state, and each returns a newly made result.
 */
package com.jalrono.parent.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageUtil {
    public static Bitmap Bytes2Bimap(byte[] b) {
        if (b.length != 0) {
            // decodeByteArray returns null for bytes that are not a decodable image, so callers
            // must check for null here as in the empty-array case.
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        }
        return null;
    }

    /**
     * 图片转成PNG字节数组
     *
     * @param bm
     * @return
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 is ignored.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 图片旋转
     *
     * @param bitmap
     * @param degree
     * @return
     */
    public static Bitmap rotatePicture(Bitmap bitmap, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // The rotated copy is sized to its new bounds, so a 400x300 bitmap turned 90 degrees comes
        // back 300x400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 把bitmap转化为file
     *
     * @param bitmap
     * @param filepath
     * @return
     */
    public static boolean saveBmpToPath(Bitmap bitmap, String filepath) {
        if (bitmap == null || filepath == null)
            return false;
        boolean result = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(new File(filepath));
            // The output is always JPEG regardless of the path's extension, and any alpha is lost.
            // Any exception leaves the result false.
            result = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null)
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return result;
    }
}
