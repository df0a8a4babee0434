/*
 * Declares no fields or methods, so a parsed instance carries no data beyond its type.
 */
package com.meldatra.tmyl.bean.response;

public class BeforeSendCheckResponse {
}
