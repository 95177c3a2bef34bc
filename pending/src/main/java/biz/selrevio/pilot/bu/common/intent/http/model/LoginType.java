package biz.selrevio.pilot.bu.common.intent.http.model;

import androidx.work.impl.model.f_2;

import enums.ItemList;

/**
 * NUMBER covers both phone and email. NumberType lists those two kinds.
 */
public enum LoginType {
    /**
     * 登录类型：用户名登录
     */
    USERNAME,

    /**
     * 登录类型：号码登录 （手机号、邮箱）
     */
    NUMBER;

    private static final ItemList $ENTRIES = f_2.A(values());

    public static ItemList getEntries() {
        return $ENTRIES;
    }
}
