/*
 * Pairs an image path with an addTag flag. The flag starts false and the path starts null until
 * their setters are called.
 */
package com.evsalia.secretchat.bean.request;

public class MediaChoseBean {
    private boolean addTag;
    private String imagePath;

    public boolean isAddTag() {
        return addTag;
    }

    public void setAddTag(boolean addTag) {
        this.addTag = addTag;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
