/*
 * Callback that receives the local path of a successfully downloaded file.
 */
package com.jalrono.parent.util;

/**
 * @description 添加文件下载回调接口
 */
public interface FileDownCallback {
     void downSuccess(String filePath);
}
