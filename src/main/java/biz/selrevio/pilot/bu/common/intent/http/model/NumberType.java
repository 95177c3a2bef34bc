/*
 * Contact number kinds (phone, email or unknown), with the entries built once and returned by
 * getEntries.
 */
package biz.selrevio.pilot.bu.common.intent.http.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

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

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
