/*
 * DBhelper reads and writes this profile, one field per data column, and the class has no setters.
 */
package com.obvenor.pranshu.obvenor.Model;

/**
 * A profile: name, age and gender.
 */
public class User {
    private String name;
    private int age;
    private String gender;

    public User(String name, int age, String gender) {
        this.name = name;
        this.age = age;
        this.gender = gender;
    }

    public String getName() {
        return name;
    }

    public int getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }
}
