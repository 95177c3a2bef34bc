package biz.selrevio.pilot.bu.common.intent.http.model;

import androidx.work.impl.model.f_2;

import enums.ItemList;

public enum UpdateAvailable {
    /**
     * UN_KNOW holds ordinal 0, and the two update states follow it.
     */
    UN_KNOW,

    /**
     * 需要更新
     */
    UPDATE_NOW,

    /**
     * 最新版本
     */
    LATEST_VERSION;

    private static final ItemList $ENTRIES = f_2.A(values());

    public static ItemList getEntries(){
        return $ENTRIES;
    }
}
