/*
 * Two field-less VIP product version markers, V1 and V2.
 */
package com.evsalia.secretchat.bean.emums;

public enum VipProductVersion {

    V1,

    V2;

}
