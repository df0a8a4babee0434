/*
 * Two field-less roles, BABY and DADDY, with no labels.
 */
package com.evsalia.secretchat.bean.emums;

public enum RoleV1 {

    BABY,

    DADDY;
}
