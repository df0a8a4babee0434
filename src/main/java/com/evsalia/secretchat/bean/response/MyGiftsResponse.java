/*
 * Holds only a list of GiftRecvEntity, read through getEntities.
 */
package com.evsalia.secretchat.bean.response;

import java.util.List;

public class MyGiftsResponse {
    private List<GiftRecvEntity> entities;

    public List<GiftRecvEntity> getEntities() {
        return entities;
    }
}
