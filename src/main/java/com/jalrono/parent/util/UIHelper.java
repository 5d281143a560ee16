package com.jalrono.parent.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalrono.parent.AppContext;
import com.jalrono.parent.app.SimpleBackActivity;
import com.jalrono.parent.bean.SimpleBackPage;
import com.jalrono.parent.widget.media.ImageGalleryActivity;

/**
 * 界面帮助类：打开页面，清除缓存
 */
public class UIHelper {

    public static void showSimpleBack(Context context, SimpleBackPage page) {
        showSimpleBack(context, page, null);
    }

    /**
     * Opens SimpleBackActivity on the page's value; args, when given, become the page fragment's
     * arguments.
     */
    public static void showSimpleBack(Context context, SimpleBackPage page,
                                      Bundle args) {
        Intent intent = new Intent(context, SimpleBackActivity.class);
        intent.putExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, page.getValue());
        if (args != null)
            intent.putExtra(SimpleBackActivity.BUNDLE_KEY_ARGS, args);
        context.startActivity(intent);
    }

    /**
     * 查看大头像
     */
    public static void showUserAvatar(Context context, String avatarUrl) {
        ImageGalleryActivity.show(context, new String[]{avatarUrl}, 0);
    }

    /**
     * 清除app缓存: empties the same directories the settings page measures (files, cache and the
     * external cache), on the calling thread.
     */
    public static void clearAppCache(boolean showToast) {
        AppContext appContext = AppContext.getInstance();
        FileUtil.clearDir(appContext.getFilesDir());
        FileUtil.clearDir(appContext.getCacheDir());
        FileUtil.clearDir(MethodsCompat.getExternalCacheDir(appContext));
        if (showToast)
            AppContext.showToastShort("缓存清除成功");
    }
}
