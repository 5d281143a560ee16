package com.jalrono.parent.api.bean;

import com.jalrono.parent.bean.base.PageBean;
import com.jalrono.parent.bean.base.ResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * Body of /index/information, e.g. {"data":[...]}.
 */
public class InformationResult implements Serializable {
    /**
     * null when the body has no data key and on a new instance.
     */
    List<InformationInfo> data;

    public List<InformationInfo> getData() {
        return data;
    }

    public void setData(List<InformationInfo> data) {
        this.data = data;
    }

    /**
     * Builds a new result on every call with only the page rows set, in the shape setListData
     * expects. The rows are null when data was never set.
     */
    public ResultBean<PageBean<InformationInfo>> getPageBean() {
        ResultBean<PageBean<InformationInfo>> resultBean = new ResultBean<>();
        PageBean<InformationInfo> pageBean = new PageBean<>();
        pageBean.setRows(getData());
        resultBean.setData(pageBean);
        return resultBean;
    }
}
