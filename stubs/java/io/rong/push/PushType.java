// Plain stand-in for the RongCloud SDK: the push channel of a notification (there is no push service here).
package io.rong.push;

public enum PushType { RONG }
