package com.jalrono.parent.api.bean;

import java.io.Serializable;

/**
 * Body of /parent-user/init, e.g. {"app_upgrade":4}.
 */
public class UpgradeResult implements Serializable {
    /**
     * The newest version code. Reads 0 when absent.
     */
    int app_upgrade;

    public int getApp_upgrade() {
        return app_upgrade;
    }
}
