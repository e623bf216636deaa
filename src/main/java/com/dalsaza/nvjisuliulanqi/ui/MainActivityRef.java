/*
 * Holds a final reference to a MainActivity and nothing else.
 */
package com.dalsaza.nvjisuliulanqi.ui;

public final class MainActivityRef {
    public final MainActivity activity;
    public MainActivityRef(MainActivity activity) {
        this.activity = activity;
    }
}
