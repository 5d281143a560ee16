package com.jalrono.parent.bean;

import java.io.Serializable;

/**
 * One row of /api/index/checkupdate. Serializable, since UpdateActivity receives it in an Intent.
 */
public class Version implements Serializable {
    /**
     * The version code as a numeric string, e.g. "5".
     */
    String code;
    String message; // 更新说明
    String download_url;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDownload_url() {
        return download_url;
    }
}
