/*
 * Holds a single int, set once by the constructor and read back through getPass.
 */
package com.obvenor.pranshu.obvenor.Model;

public class Signupin {
    private int pass;

    public Signupin(int password){
        this.pass=password;
   }
    public int getPass(){
        return pass;
    }
}
