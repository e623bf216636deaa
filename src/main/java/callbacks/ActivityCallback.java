package callbacks;

import java.util.List;

/**
 * Answer of a runtime-permission request made through AppHelpers.requestPermissions.
 */
public interface ActivityCallback {
    /**
     * allGranted is true only when every requested permission was granted; granted and denied
     * list the permission names of each outcome.
     */
    void onResult(boolean allGranted, List granted, List denied);
}
