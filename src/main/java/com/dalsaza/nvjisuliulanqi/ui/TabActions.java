package com.dalsaza.nvjisuliulanqi.ui;

/**
 * What MainActivity offers the parts it hosts: its toast helper. Extends Marker, so HomeFragment
 * takes MainActivity as its listener.
 */
public interface TabActions extends Marker {
    void showToast(int stringRes);
}
