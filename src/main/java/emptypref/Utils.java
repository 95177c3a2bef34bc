package emptypref;

import java.util.Calendar;

import datetime.TimeParts;

/**
 * Written for the rebuild (missing from the first commit): the app's clock helper. Only the member the code calls.
 */
public final class Utils {
    private Utils() {
    }

    /** The current local date and time. */
    public static TimeParts currentTime() {
        Calendar now = Calendar.getInstance();
        return new TimeParts(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND));
    }
}
