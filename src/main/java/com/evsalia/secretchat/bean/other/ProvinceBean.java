package com.evsalia.secretchat.bean.other;

/**
 * A province of the place picker; the picker shows getPickerViewText().
 */
public class ProvinceBean {
    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getPickerViewText() {
        return name;
    }
}
