package com.jalrono.parent.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页轮播图. The body of /index/banner, e.g. {"banner":[...]}.
 */
public class BannerResult implements Serializable {
    /**
     * Stays null until set, for example when the body has no banner key.
     */
    List<BannerInfo> banner;

    public List<BannerInfo> getBanner() {
        return banner;
    }
}
