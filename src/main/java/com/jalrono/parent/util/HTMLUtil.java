package com.jalrono.parent.util;

import java.util.regex.Pattern;

/**
 * HTML 工具
 */
public class HTMLUtil {

    private static final Pattern IMG_TAG = Pattern.compile("<img[^>]*>", Pattern.CASE_INSENSITIVE);

    /**
     * Replaces every img tag with the text [图片], so a plain-text rendering (Html.fromHtml(..)
     * .toString()) shows where a picture was instead of an object character.
     */
    public static String replaceImgTag(String html) {
        return IMG_TAG.matcher(html).replaceAll("[图片]");
    }
}
