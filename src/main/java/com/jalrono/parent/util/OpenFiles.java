/*
 * Builds a share Intent that attaches the file at the given path with the Word MIME type. The form
 * of the file's URI depends on the Android version.
 */
package com.jalrono.parent.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 常见文档类型的Intent
 */
public class OpenFiles{
  /**
   * 发送word文件
   */
  public static Intent getWordFileIntent(Context mContext, String fileName) {
    Intent intent = new Intent(Intent.ACTION_SEND);
    File file = new File(fileName);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // "com.jalrono.parent.provider"即是在清单文件中配置的authorities
      Uri uri = FileProvider.getUriForFile(mContext, "com.jalrono.parent.provider", file);
      intent.setType("application/msword");
      intent.putExtra(Intent.EXTRA_STREAM, uri);
    } else {
    //  MIME类型
      intent.setType("application/msword");
      intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
    }
    return intent;
  }

}
