package com.evsalia.secretchat.bean.other;

import android.content.Context;

import com.evsalia.secretchat.R;

import java.util.Arrays;
import java.util.List;

/**
 * A province of the place picker; its cities are kept in a list parallel to the provinces.
 */
public class ProvinceBean {
    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getPickerViewText() {
        return name;
    }

    /**
     * Reads the local list ("province:city,city,...") into the provinces and their cities.
     */
    public static void load(Context context, List<ProvinceBean> provinces, List<List<String>> cities) {
        for (String row : context.getResources().getStringArray(R.array.province_cities)) {
            String[] parts = row.split(":");
            provinces.add(new ProvinceBean(parts[0]));
            cities.add(Arrays.asList(parts[1].split(",")));
        }
    }
}
