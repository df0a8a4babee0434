/*
 * Four field-less constants: NEAR_BY, PULSE, NEWBIE and ONLINE.
 */
package com.evsalia.secretchat.bean.emums;

public enum HomeUserCategory {

    NEAR_BY,

    PULSE,

    NEWBIE,

    ONLINE;
}
