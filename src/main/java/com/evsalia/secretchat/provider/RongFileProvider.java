package com.evsalia.secretchat.provider;

import android.support.v4.content.FileProvider;

/**
 * A separate subclass lets this provider have its own manifest entry beside other FileProvider
 * declarations.
 */
public class RongFileProvider extends FileProvider {
}
