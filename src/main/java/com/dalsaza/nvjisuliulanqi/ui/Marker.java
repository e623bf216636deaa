/*
 * An empty interface with no methods, usable only as a type tag.
 */
package com.dalsaza.nvjisuliulanqi.ui;

public interface Marker {
}
