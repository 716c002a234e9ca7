/*
 * Plain holder for one online shop login: an int id and strings for the site, user name, password
 * and note. The setters store values unchanged and the getters return them as stored, so null
 * stays null.
 */
package com.obvenor.pranshu.obvenor.Model;

public class Eshop {

    private int esId;
    private String eshopSite;
    private String eshopUName;
    private String eshopPassword;
    private String eshopNote;

    public int getId() {
        return esId;
    }
    public void setId(int id) {
        this.esId = id;
    }


    public String getEshopSite() {
        return eshopSite;
    }
    public void setEshopSite(String name) { this.eshopSite = name; }

    public String getEshopUName() {
        return eshopUName;
    }
    public void setEshopUName(String uname) { this.eshopUName = uname; }

    public String getEshopPassword() {
        return eshopPassword;
    }
    public void setEshopPassword(String pass) { this.eshopPassword = pass; }

    public String getEshopNote() {
        return eshopNote;
    }
    public void setEshopNote(String notes) { this.eshopNote = notes; }
}
