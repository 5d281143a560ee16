package com.jalrono.parent.util;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * Total size in bytes of the files under dir, counting subdirectories. A null or missing
     * directory counts as 0.
     */
    public static long getDirSize(File dir) {
        if (dir == null || !dir.isDirectory())
            return 0;
        long dirSize = 0;
        for (File file : dir.listFiles()) {
            if (file.isFile()) {
                dirSize += file.length();
            } else if (file.isDirectory()) {
                dirSize += getDirSize(file);
            }
        }
        return dirSize;
    }

    /**
     * 转换文件大小, e.g. 512 gives "512B", 2048 gives "2.00KB", 3145728 gives "3.00MB".
     */
    public static String formatFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#0.00");
        String fileSizeString;
        if (fileS < 1024) {
            fileSizeString = fileS + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * Deletes everything inside dir, keeping dir itself. Null or missing does nothing.
     */
    public static void clearDir(File dir) {
        if (dir == null || !dir.isDirectory())
            return;
        for (File file : dir.listFiles()) {
            if (file.isDirectory())
                clearDir(file);
            file.delete();
        }
    }
}
