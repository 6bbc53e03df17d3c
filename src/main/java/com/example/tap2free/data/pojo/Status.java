/*
 * Three server tiers, each paired with a lowercase text that toString returns and fromString
 * matches exactly. Any other text, including null or a different case such as "Free", gives null.
 */
package com.example.tap2free.data.pojo;

public enum Status {
    FREE("free"),
    PERSONAL("personal"),
    PRO("pro");


    private String text;
     Status(String text) {
         this.text = text;
     }

    public static Status fromString(String text) {
        if(FREE.toString().equals(text)) {
            return FREE;
        } if(PERSONAL.toString().equals(text)) {
            return PERSONAL;
        } if(PRO.toString().equals(text)) {
            return PRO;
        }

        return null;
    }

    @Override
    public String toString() {
        return text;
    }
}
