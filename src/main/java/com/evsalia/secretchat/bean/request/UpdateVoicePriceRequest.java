/*
 * Carries the price as a boxed Integer, so a null price can be stored.
 */
package com.evsalia.secretchat.bean.request;

public class UpdateVoicePriceRequest {
    private Integer price;

    public UpdateVoicePriceRequest(Integer price) {
        this.price = price;
    }
}
