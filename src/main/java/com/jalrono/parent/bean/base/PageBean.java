package com.jalrono.parent.bean.base;

import java.io.Serializable;
import java.util.List;

/**
 * One page of rows. The list screens get their rows through it (setListData).
 */
public class PageBean<T> implements Serializable {
    /**
     * null until set.
     */
    List<T> rows;
    /**
     * The token of the next page, null when the server sends none.
     */
    String nextPage;

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }

    public String getNextPage() {
        return nextPage;
    }
}
