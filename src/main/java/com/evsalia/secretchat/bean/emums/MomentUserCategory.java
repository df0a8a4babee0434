/*
 * Four field-less constants: HOT, VERIFIED, NEWEST and PROFILE.
 */
package com.evsalia.secretchat.bean.emums;

public enum MomentUserCategory {

    HOT,

    VERIFIED,

    NEWEST,

    PROFILE;
}
