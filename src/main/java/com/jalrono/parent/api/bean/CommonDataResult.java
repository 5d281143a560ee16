package com.jalrono.parent.api.bean;

import com.jalrono.parent.bean.base.PageBean;
import com.jalrono.parent.bean.base.ResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * List body of the paged endpoints, e.g. {"data":[...]}. Past the last page the server sends an
 * empty data list.
 */
public class CommonDataResult<T> implements Serializable {
    /**
     * null when the body has no data key and on a new instance.
     */
    List<T> data;

    public List<T> getData() {
        return data;
    }

    /**
     * Builds a new result on every call with only the page rows set, in the shape setListData
     * expects. The rows are null when data was never set, as on a new instance.
     */
    public ResultBean<PageBean<T>> getPageBean() {
        ResultBean<PageBean<T>> resultBean = new ResultBean<>();
        PageBean<T> pageBean = new PageBean<>();
        pageBean.setRows(getData());
        resultBean.setData(pageBean);
        return resultBean;
    }
}
