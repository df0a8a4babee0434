package com.meldatra.tmyl.bean.vo;

/**
 * One row of a price rule table: the weekly task and the price it unlocks.
 */
public class TableDataVO {
    private String task;
    private String price;

    public TableDataVO(String task, String price) {
        this.task = task;
        this.price = price;
    }

    public String getTask() {
        return task;
    }

    public String getPrice() {
        return price;
    }
}
