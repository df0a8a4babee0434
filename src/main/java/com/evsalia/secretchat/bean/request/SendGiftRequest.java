/*
 * Holds a receiver id and a gift id, fixed at construction; there are no getters or setters.
 */
package com.evsalia.secretchat.bean.request;

public class SendGiftRequest {
    private String receiverId;
    private String giftId;

    public SendGiftRequest(String receiverId, String giftId) {
        this.receiverId = receiverId;
        this.giftId = giftId;
    }
}
