/*
 * With no setter called, the request asks for the first page of 20 items. Neither setter checks
 * its value, so zero or negative numbers pass through unchanged.
 */
package com.evsalia.secretchat.bean.request;

/**
 * Paged list request: page counts from 1.
 */
public class PagerRequest {
    private int page = 1;
    private int size = 20;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
