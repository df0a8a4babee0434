/*
 * Holds the CoinProductVO list alongside a single tip string; both are null when unset.
 */
package com.evsalia.secretchat.bean.response;

import java.util.List;

public class ListCoinsResponse {
    private List<CoinProductVO> list;
    private String tip;

    public List<CoinProductVO> getList() {
        return list;
    }

    public String getTip() {
        return tip;
    }
}
