package biz.selrevio.pilot.bu.common.intent.http.model;

import androidx.work.impl.model.f_2;

import enums.ItemList;

/**
 * Declaration order fixes the ordinals: ANDROID 0, IOS 1, DESKTOP 2.
 */
public enum PlatformType {
    /**
     * Android
     */
    ANDROID,

    /**
     * IOS
     */
    IOS,

    /**
     * Desktop
     */
    DESKTOP;

    private static final ItemList $ENTRIES = f_2.A(values());

    public static ItemList getEntries() {
        return $ENTRIES;
    }
}
