/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.evsalia.secretchat.bean.response;

public class TelFeeUser {
}
