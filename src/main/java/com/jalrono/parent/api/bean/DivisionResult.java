/*
 * Wraps a list of DivisionInfo under division; unlike its neighbours, it does not implement
 * Serializable.
 */
package com.jalrono.parent.api.bean;

import java.util.List;

public class DivisionResult {
    List<DivisionInfo> division;

    public List<DivisionInfo> getDivision() {
        return division;
    }

    public void setDivision(List<DivisionInfo> division) {
        this.division = division;
    }
}
