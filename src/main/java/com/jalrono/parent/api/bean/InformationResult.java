/*
 * Parses the news list; getPageBean wraps whatever rows setData last stored.
 */
package com.jalrono.parent.api.bean;

import java.util.List;

/**
 * Body of /index/information, e.g. {"data":[...]}.
 */
public class InformationResult extends CommonDataResult<InformationInfo> {

    public void setData(List<InformationInfo> data) {
        this.data = data;
    }
}
