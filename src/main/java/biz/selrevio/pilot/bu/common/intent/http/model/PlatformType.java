/*
 * Client platforms (Android, iOS and desktop), with the entries built once in $ENTRIES and
 * returned by getEntries.
 */
package biz.selrevio.pilot.bu.common.intent.http.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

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

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
