/*
 * Three field-less moment kinds: PROMOTE, PIC and VIDEO.
 */
package com.evsalia.secretchat.bean.emums;

public enum MomentType {

    PROMOTE,

    PIC,

    VIDEO
}
