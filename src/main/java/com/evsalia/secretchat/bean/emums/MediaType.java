/*
 * Three field-less media kinds: image, video and voice.
 */
package com.evsalia.secretchat.bean.emums;

public enum MediaType {

    IMAGE,

    VIDEO,

    VOICE;

}
