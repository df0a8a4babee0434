/*
 * Three plugin states whose stored string equals the constant's name, read through getValue.
 */
package com.evsalia.secretchat.bean.emums;

public enum PluginState {

    NOT_INSTALL("NOT_INSTALL"),

    NEED_UPDATE("NEED_UPDATE"),

    NORMAL("NORMAL");

    String value;

    PluginState(String value) {
        this.value = value;

    }

    public final String getValue() {
        return value;
    }
}
