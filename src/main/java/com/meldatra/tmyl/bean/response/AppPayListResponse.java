package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

/**
 * The pay list the server answers to an accepted password.
 */
public class AppPayListResponse implements Serializable {
}
