package com.evsalia.secretchat.view.widget.ninegrid;

import java.io.Serializable;

/**
 * One picture of a grid or preview: the full picture and its thumbnail (urls or media keys).
 */
public class ImageItem implements Serializable {
    public String url;
    public String thumbnailUrl;
}
