/*
 * Insets listener that sets a view's top and bottom padding to fixed base values plus the system
 * bar insets. Left and right padding stay as they are.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final int topPadding;
    public final int bottomPadding;
    public WindowInsetsPaddingListener(int topPadding, int bottomPadding) {
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Insets bars = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());

        int newLeft = view.getPaddingLeft();
        int topInset = bars.top;
        // The base value is added to the inset rather than to the current padding, so repeated
        // inset passes do not keep growing it. For example, a base of 16 with a 24 px status bar
        // gives 40 on every pass.
        int newTop = this.topPadding + topInset;
        int newRight = view.getPaddingRight();
        int bottomInset = bars.bottom;
        int newBottom = this.bottomPadding + bottomInset;

        view.setPadding(newLeft, newTop, newRight, newBottom);
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsetsCompat;
    }
}
