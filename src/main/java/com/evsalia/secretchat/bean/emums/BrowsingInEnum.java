/*
 * Three field-less constants, ALL, BABY and DADDY, with no labels.
 */
package com.evsalia.secretchat.bean.emums;

public enum BrowsingInEnum {
    ALL,
    BABY,
    DADDY;
}
