/*
 * Static-only holder of two shared date formats and a size formatter; the private constructor
 * blocks instances.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shared display formats of the list screens: time of day, calendar date and file sizes.
 */
public final class FormatUtils {
    /** Time of day of a history row, e.g. "09:05". */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /** Calendar date of a download or an older history day, e.g. "2024-03-18". */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    private FormatUtils() {
    }

    /**
     * Size in B, KB, MB or GB (steps of 1024), one decimal above bytes, e.g. 1536 gives "1.5 KB".
     */
    public static String formatSize(long bytes) {
        // Bytes get no decimal, e.g. 512 gives "512 B".
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = bytes / 1024.0;
        int unit = 0;
        // Divides until the value is under 1024 or the unit is GB: 3221225472 goes 3145728 KB,
        // 3072 MB, 3 GB, giving "3.0 GB", and 2 TB stays in GB as "2048.0 GB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal separator a dot whatever the device locale.
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }
}
