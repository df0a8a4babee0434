package com.evsalia.secretchat.model;

/**
 * Anchor verification step 5: the upload path, then the verify call.
 */
public class AnchorAuthStep5Model extends UploadModel {
}
