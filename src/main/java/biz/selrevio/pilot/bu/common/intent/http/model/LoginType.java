/*
 * Login methods, by user name or by number, with the entries built once in $ENTRIES and returned
 * by getEntries.
 */
package biz.selrevio.pilot.bu.common.intent.http.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum LoginType {
    /**
     * 登录类型：用户名登录
     */
    USERNAME,

    /**
     * 登录类型：号码登录 （手机号、邮箱）
     */
    NUMBER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
