/*
 * Names two ways to open a page, each with a text label.
 */
package com.evsalia.secretchat.bean.emums;

public enum BrowserType {

    WEB_VIEW("web view"),

    DEFAULT("默认浏览器");

    String value;

    BrowserType(String value) {
        this.value = value;
    }
}
