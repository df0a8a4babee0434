/*
 * Two field-less constants for locking or unlocking the screen.
 */
package com.evsalia.secretchat.bean.emums;

public enum LockscreenAction {

    LOCK_SCREEN,

    UNLOCK_SCREEN
}
