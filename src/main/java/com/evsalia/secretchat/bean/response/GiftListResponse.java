/*
 * One gift option: id, name, icon and a coin cost stored as an int. Only selected has a setter, so
 * a gift list can mark and unmark the chosen gift while the other fields stay as received.
 */
package com.evsalia.secretchat.bean.response;

public class GiftListResponse {
    private String id;
    private String name;
    private String icon;
    private int coins;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getCoins() {
        return coins;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
