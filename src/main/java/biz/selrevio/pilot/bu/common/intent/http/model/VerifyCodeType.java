/*
 * Purposes for requesting a verification code (login, register or password reset), with the
 * entries cached once for getEntries.
 */
package biz.selrevio.pilot.bu.common.intent.http.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum VerifyCodeType {
    /**
     * 请求验证码类型： 登录
     */
    LOGIN,

    /**
     * 请求验证码类型： 注册
     */
    REGISTER,

    /**
     * 请求验证码类型： 重置密码
     */
    RESET_PASSWORD;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
