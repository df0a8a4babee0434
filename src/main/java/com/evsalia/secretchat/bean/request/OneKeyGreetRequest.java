/*
 * Declares one content field for a greeting, null on a new instance.
 */
package com.evsalia.secretchat.bean.request;

public class OneKeyGreetRequest {

    private String content;
}
