package biz.selrevio.pilot.bu.common.intent.http.model;

import androidx.work.impl.model.f_2;

import enums.ItemList;

/**
 * 号码类型常量
 */
public enum NumberType {
    /**
     * 号码类型：手机号
     */
    PHONE,
    /**
     * 号码类型：邮箱
     */
    EMAIL,

    /**
     * 号码类型：未知
     */
    UNKNOWN;

    /**
     * UNKNOWN is declared last, so PHONE and EMAIL keep ordinals 0 and 1.
     */
    private static final ItemList $ENTRIES = f_2.A(values());

    public static ItemList getEntries() {
        return $ENTRIES;
    }
}
