/*
 * Two field-less version markers, V1 and V2.
 */
package com.evsalia.secretchat.bean.emums;

public enum UiVersion {

    V1, V2;

}
