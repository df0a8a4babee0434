/*
 * Five search time windows; the leading underscores let names begin with a digit.
 */
package com.evsalia.secretchat.bean.emums;

public enum SearchDurationTimeEnum {
    ALL,
    _3HRS,
    _1D,
    _3D,
    _7D;
}
