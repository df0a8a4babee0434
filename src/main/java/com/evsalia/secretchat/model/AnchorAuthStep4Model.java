package com.evsalia.secretchat.model;

/**
 * Anchor verification step 4: the upload path, then the verify call.
 */
public class AnchorAuthStep4Model extends UploadModel {
}
