/*
 * Update check result (unknown, update now or latest), with the entries built once and returned by
 * getEntries.
 */
package biz.selrevio.pilot.bu.common.intent.http.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum UpdateAvailable {
    UN_KNOW,

    /**
     * 需要更新
     */
    UPDATE_NOW,

    /**
     * 最新版本
     */
    LATEST_VERSION;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries(){
        return $ENTRIES;
    }
}
