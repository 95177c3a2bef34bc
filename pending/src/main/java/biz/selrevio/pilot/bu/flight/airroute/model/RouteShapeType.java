package biz.selrevio.pilot.bu.flight.airroute.model;

import android.content.Context;

import androidx.work.impl.model.ResultKt;

import com.reebot.unigcs.R;

import enums.ItemList;

import errors.NoBranchException;

public enum RouteShapeType {
    CUSTOM,
    CIRCLE,
    RECTANGLE;

    private static final ItemList $ENTRIES = ResultKt.enumEntries(values());

    public static ItemList getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the localised label from string resources. CUSTOM reuses the ai_model_custom string.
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
            // throws NoBranchException.
            default:
                throw new NoBranchException();
        }
    }
}
