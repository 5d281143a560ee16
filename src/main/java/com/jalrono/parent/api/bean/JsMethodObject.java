package com.jalrono.parent.api.bean;

import java.io.Serializable;

/**
 * A message a web page posts through jsObject.postMessage, e.g.
 * {"act":"question_index_change","params":"3/10"}.
 */
public class JsMethodObject implements Serializable {
    String act;
    /**
     * Any JSON value. Gson gives a String for a string, a Double for a number and a map for an
     * object, as on the report page's showDetail message.
     */
    Object params;

    public String getAct() {
        return act;
    }

    public Object getParams() {
        return params;
    }
}
