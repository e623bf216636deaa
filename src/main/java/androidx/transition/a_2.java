package androidx.transition;

import android.app.role.RoleManager;
import android.content.Intent;

import androidx.annotation.RequiresApi;

/**
 * The app's RoleManager calls for the browser role (API 29+), kept under the name the settings
 * screen calls.
 */
@RequiresApi(29)
public final class a_2 {
    /** Whether the system offers the browser role at all. */
    public static boolean x(RoleManager roleManager) {
        return roleManager.isRoleAvailable(RoleManager.ROLE_BROWSER);
    }

    /** Whether this app holds the browser role, i.e. is the default browser. */
    public static boolean C(RoleManager roleManager) {
        return roleManager.isRoleHeld(RoleManager.ROLE_BROWSER);
    }

    /** The system dialog that asks the user to make this app the default browser. */
    public static Intent e(RoleManager roleManager) {
        return roleManager.createRequestRoleIntent(RoleManager.ROLE_BROWSER);
    }

    private a_2() {
    }
}
