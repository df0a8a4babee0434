/*
 * Three field-less constants, All, Men and Women, written in mixed case.
 */
package com.evsalia.secretchat.bean.emums;

public enum InterestedInEnum {
    All,
    Men,
    Women;
}
