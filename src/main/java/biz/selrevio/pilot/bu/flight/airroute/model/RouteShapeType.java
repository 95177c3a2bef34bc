/*
 * Route shape choices, each able to give a localized display name from the app's string resources.
 */
package biz.selrevio.pilot.bu.flight.airroute.model;

import android.content.Context;

import kotlin.enums.EnumEntriesKt;

import com.reebot.unigcs.R;

import kotlin.enums.EnumEntries;

import kotlin.NoWhenBranchMatchedException;

public enum RouteShapeType {
    CUSTOM,
    CIRCLE,
    RECTANGLE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Looks up the label through the given Context, so it follows that context's locale. CUSTOM
     * uses the ai_model_custom string, CIRCLE uses circle and RECTANGLE uses rectangle.
     */
    public final String getName(Context context) {
        switch (this) {
            case CUSTOM:
                String string = context.getString(R.string.ai_model_custom);
                return string;
            case CIRCLE:
                String string2 = context.getString(R.string.circle);
                return string2;
            case RECTANGLE:
                String string3 = context.getString(R.string.rectangle);
                return string3;
            // This branch is unreachable with the three constants. A new constant without a case
            // throws NoWhenBranchMatchedException.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
