/*
 * Static helpers in two layers: applySystemBars lets the window draw under transparent status and
 * navigation bars, and pad then gives chosen views the bar heights as extra padding so their
 * content stays clear of them. Every alias ends in applySystemBars, setLightStatusBar or pad, and
 * a view has to be padded after the window goes edge to edge or its content sits under the bars.
 */
package util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Edge-to-edge window helpers: transparent system bars with dark or light icons, and paddings that
 * keep headers below the status bar and bottom bars above the navigation bar.
 */
public class SheetWindowHelper {

    /** Draws behind transparent system bars; light = dark icons on a light page. */
    public static void applySystemBars(Activity activity, boolean light) {
        Window window = activity.getWindow();
        // With decor fitting switched off, the system no longer insets the content, so each header
        // and bottom bar needs one of the pad methods.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        // true gives dark icons for a light background; both bars always get the same setting
        // here.
        controller.setAppearanceLightStatusBars(light);
        controller.setAppearanceLightNavigationBars(light);
    }

    /** Same as applySystemBars. */
    public static void applyStatusBarStyle(Activity activity, boolean light) {
        applySystemBars(activity, light);
    }

    /** Status-bar icons only: dark on a light page. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        // Leaves bar colours, navigation-bar icons and the edge-to-edge setting as they are.
        Window window = activity.getWindow();
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }

    /** Pads the view by the status-bar height on top of its own top padding. */
    public static void applyTopInset(View view) {
        pad(view, true, false);
    }

    /** Pads the view by the navigation-bar height below its own bottom padding. */
    public static void applyBottomInset(View view) {
        pad(view, false, true);
    }

    /** Same as applyTopInset. */
    public static void applyTopBarInsets(View view) {
        applyTopInset(view);
    }

    /** applyTopInset on the activity's header view. */
    public static void applyHeaderInset(Activity activity, int headerId) {
        // findViewById returns null for an id missing from the layout, and pad then returns
        // without doing anything.
        applyTopInset(activity.findViewById(headerId));
    }

    /** Same as applyHeaderInset. */
    public static void applyHeaderInsets(Activity activity, int headerId) {
        applyHeaderInset(activity, headerId);
    }

    /** Same as applyHeaderInset. */
    public static void applyHeaderPadding(Activity activity, int headerId) {
        applyHeaderInset(activity, headerId);
    }

    /** Pads a sheet's content above the navigation bar. */
    public static void apply(View view) {
        applyBottomInset(view);
    }

    /** Keeps the view's base paddings and adds the chosen system-bar insets on each pass. */
    public static void pad(View view, boolean top, boolean bottom) {
        if (view == null) {
            return;
        }
        // The base paddings are read once, before any inset pass, so each pass sets base plus the
        // current bar height instead of adding to the last result: an 8px base with a 24px status
        // bar gives 32, and a later pass with a 0 bar gives 8 again.
        final int baseTop = view.getPaddingTop();
        final int baseBottom = view.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Only the chosen edges change; left, right and any unchosen edge keep the padding the
            // view has at that moment.
            v.setPadding(v.getPaddingLeft(), top ? baseTop + bars.top : v.getPaddingTop(),
                    v.getPaddingRight(), bottom ? baseBottom + bars.bottom : v.getPaddingBottom());
            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });
        // Asks for a fresh pass so the listener runs even if the insets were dispatched before it
        // was set.
        ViewCompat.requestApplyInsets(view);
    }
}
