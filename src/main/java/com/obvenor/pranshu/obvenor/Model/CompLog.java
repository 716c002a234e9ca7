/*
 * Plain holder for one computer login record: an int id and string account, name, password and
 * note, each read and written through a getter/setter pair with no checks.
 */
package com.obvenor.pranshu.obvenor.Model;

public class CompLog {

    private int mId;
    private String mCompAccount;
    private String mName;
    private String mPassword;
    private String mNote;

    public int getId() {
        return mId;
    }
    public void setId(int id) {
        this.mId = id;
    }

    public String getCompAccount() {
        return mCompAccount;
    }
    /**
     * This setter keeps the m prefix, while its getter, getCompAccount, drops it.
     */
    public void setmCompAccount(String account) { this.mCompAccount = account; }

    public String getmName() {
        return mName;
    }
    public void setmName(String name) { this.mName = name; }

    public String getmPassword() {
        return mPassword;
    }
    public void setmPassword(String pass) { this.mPassword = pass; }

    public String getmNote() {
        return mNote;
    }
    public void setmNote(String note) { this.mNote = note; }
}
