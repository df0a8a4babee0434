package com.meldatra.tmyl.bean.vo;

import java.util.List;

/**
 * A titled price rule table (message, voice or video).
 */
public class HomeTableDataVO {
    private String title;
    private List<TableDataVO> rows;

    public HomeTableDataVO(String title, List<TableDataVO> rows) {
        this.title = title;
        this.rows = rows;
    }

    public String getTitle() {
        return title;
    }

    public List<TableDataVO> getRows() {
        return rows;
    }
}
