/*
 * Stream helpers: close shuts any number of streams quietly, and copyFile copies one file into
 * another through 4096-byte buffers. copyFile relies on close to release both streams on every
 * exit path.
 */
package com.jalrono.parent.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 类功能描述：Stream包处理工具类 <br>
 */
public final class StreamUtil {

    /**
     * 关闭流
     * @param closeables
     */
    public static void close(Closeable ...closeables) {
        if (closeables == null || closeables.length == 0) {
            return;
        }
        // Each stream is closed separately and null entries are skipped, so one failing close is
        // printed without stopping the rest.
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean copyFile(File srcFile, File saveFile) {
        File parentFile = saveFile.getParentFile();
        // The parent directory is created only when it is missing. If that fails, nothing is
        // opened and false is returned.
        if (parentFile.exists() || parentFile.mkdirs()) {
            BufferedInputStream bufferedInputStream = null;
            BufferedOutputStream bufferedOutputStream = null;
            try {
                bufferedInputStream = new BufferedInputStream(new FileInputStream(srcFile));
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(saveFile));
                byte[] b = new byte[4096];
                int len;
                // read returns -1 at the end and may fill less than the buffer, so only len bytes
                // are written. A 10000-byte file goes out as 4096, 4096 and 1808 bytes.
                while ((len = bufferedInputStream.read(b)) != -1) {
                    bufferedOutputStream.write(b, 0, len);
                }
                bufferedOutputStream.flush();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                close(bufferedInputStream, bufferedOutputStream);
            }
        }
        return false;
    }
}
