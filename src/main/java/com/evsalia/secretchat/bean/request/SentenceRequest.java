/*
 * Wraps one sentence string, set once, as a request body.
 */
package com.evsalia.secretchat.bean.request;

public class SentenceRequest {
    private String sentence;

    public SentenceRequest(String sentence) {
        this.sentence = sentence;
    }
}
