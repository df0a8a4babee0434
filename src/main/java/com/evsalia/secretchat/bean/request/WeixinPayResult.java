/*
 * Holds the outcome of a payment step: the pay type, an info string, a referer, and plugin fields
 * (URL, package name, version code, class name) alongside the needPlugin flag. Each field has a
 * plain getter and setter, and toString renders the whole object as JSON through Gson.
 */
package com.evsalia.secretchat.bean.request;

import com.google.gson.Gson;

public class WeixinPayResult {
    /**
     * Typed as WxPayType, so it holds WX_APP, WX_H5 or null.
     */
    private WxPayType alipayType;
    private String info;
    private String referer;
    private boolean needPlugin;
    private String pluginUrl;
    private String pluginPkgName;
    private int pluginVersionCode;
    private String pluginClsName;

    public WxPayType getAlipayType() {
        return alipayType;
    }

    public void setAlipayType(WxPayType alipayType) {
        this.alipayType = alipayType;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public boolean isNeedPlugin() {
        return needPlugin;
    }

    public void setNeedPlugin(boolean needPlugin) {
        this.needPlugin = needPlugin;
    }

    public String getPluginUrl() {
        return pluginUrl;
    }

    public void setPluginUrl(String pluginUrl) {
        this.pluginUrl = pluginUrl;
    }

    public String getPluginPkgName() {
        return pluginPkgName;
    }

    public void setPluginPkgName(String pluginPkgName) {
        this.pluginPkgName = pluginPkgName;
    }

    public int getPluginVersionCode() {
        return pluginVersionCode;
    }

    public void setPluginVersionCode(int pluginVersionCode) {
        this.pluginVersionCode = pluginVersionCode;
    }

    public String getPluginClsName() {
        return pluginClsName;
    }

    public void setPluginClsName(String pluginClsName) {
        this.pluginClsName = pluginClsName;
    }

    @Override
    public String toString() {
        // A new Gson is built on each call; under its default settings null fields are left out,
        // while needPlugin and pluginVersionCode always appear because primitives cannot be null.
        return new Gson().toJson(this);
    }

    /**
     * Gson writes these constants by name in toString.
     */
    public enum WxPayType {
        WX_APP,
        WX_H5
    }
}
