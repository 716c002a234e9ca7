/*
 * Plain holder for one email record: an int id plus strings for the address, an alternate address,
 * the password, a security question and its answer, and a note. Every setter stores its argument
 * as given with no validation, so null or empty values pass through unchanged.
 */
package com.obvenor.pranshu.obvenor.Model;

public class Email {

    private int eId;
    private String emailID;
    private String emailAlternate;
    private String emailPassword;
    /**
     * The question and the answer are separate strings, and nothing in this class ties one to the
     * other.
     */
    private String emailSecQue;
    private String emailSecAns;
    private String emailNote;

    public int getId() {
        return eId;
    }
    public void setId(int id) {
        this.eId = id;
    }

    public String getEmailID() {
        return emailID;
    }
    public void setEmailID(String eid) { this.emailID = eid; }

    public String getEmailAlternate() {
        return emailAlternate;
    }
    public void setEmailAlternate(String alt) { this.emailAlternate = alt; }

    public String getEmailPassword() {
        return emailPassword;
    }
    public void setEmailPassword(String pass) { this.emailPassword = pass; }

    public String getEmailSecQue() {
        return emailSecQue;
    }
    public void setEmailSecQue(String que) { this.emailSecQue = que; }

    public String getEmailSecAns() {
        return emailSecAns;
    }
    public void setEmailSecAns(String ans) { this.emailSecAns = ans; }

    public String getEmailNote() {
        return emailNote;
    }
    public void setEmailNote(String note) { this.emailNote = note; }
}
