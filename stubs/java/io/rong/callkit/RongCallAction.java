// Plain stand-in for the RongCloud SDK: why the single-call screen was opened.
package io.rong.callkit;

public enum RongCallAction { ACTION_OUTGOING_CALL, ACTION_INCOMING_CALL, ACTION_RESUME_CALL }
