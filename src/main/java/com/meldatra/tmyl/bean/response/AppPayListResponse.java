package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * The pay list the server answers to an accepted password.
 */
public class AppPayListResponse implements Serializable {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
