package com.comm.lib.util;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    /**
     * Pages of 8 (the gift grid), e.g. 19 items give pages of 8, 8 and 3.
     */
    public static <T> List<List<T>> partition(List<T> list) {
        List<List<T>> pages = new ArrayList<>();
        for (int i = 0; i < list.size(); i += 8) {
            pages.add(new ArrayList<>(list.subList(i, Math.min(i + 8, list.size()))));
        }
        return pages;
    }
}
