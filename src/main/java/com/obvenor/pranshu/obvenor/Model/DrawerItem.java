package com.obvenor.pranshu.obvenor.Model;

/**
 * One row of the navigation drawer: the spinner, a section header (a title) or an entry (a name
 * and an icon).
 */
public class DrawerItem {

    private String itemName;
    private int imgResID;
    private String title;
    private boolean isSpinner;

    public DrawerItem(String itemName, int imgResID) {
        this.itemName = itemName;
        this.imgResID = imgResID;
    }

    public DrawerItem(boolean isSpinner) {
        this.isSpinner = isSpinner;
    }

    public DrawerItem(String title) {
        this.title = title;
    }

    public String getItemName() {
        return itemName;
    }

    public int getImgResID() {
        return imgResID;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSpinner() {
        return isSpinner;
    }
}
