/*
 * Plain holder for one social account record: an int id and strings for name, user name, password
 * and note. Each field has a getter/setter pair that stores and returns the value unchanged, with
 * no validation.
 */
package com.obvenor.pranshu.obvenor.Model;

public class Social {

    private int sId;
    private String socialName;
    private String socialUName;
    private String socialPassword;
    private String socialNote;

    public int getId() {
        return sId;
    }
    public void setId(int id) {
        this.sId = id;
    }


    public String getSocialName() {
        return socialName;
    }
    public void setSocialName(String name) { this.socialName = name; }

    public String getSocialUName() {
        return socialUName;
    }
    public void setSocialUName(String uname) { this.socialUName = uname; }

    public String getSocialPassword() {
        return socialPassword;
    }
    public void setSocialPassword(String pass) { this.socialPassword = pass; }

    public String getSocialNote() {
        return socialNote;
    }
    public void setSocialNote(String notes) { this.socialNote = notes; }

}
