/*
 * Callback contract with two notifications, onHomePressed and onHomeLongPressed, both required of
 * implementers.
 */
package com.example.tap2free.util;

public interface OnHomePressedListener {
    void onHomePressed();
    void onHomeLongPressed();
}
