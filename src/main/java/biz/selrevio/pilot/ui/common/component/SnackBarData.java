/*
 * Immutable value holder for one snackbar message, with field-by-field equality, hashing and a
 * readable toString. Every field is final and set once in the constructor.
 */
package biz.selrevio.pilot.ui.common.component;

import androidx.activity.b_2;
import androidx.compose.foundation.text.m1_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * 弹出提醒数据
 * @param id 标识
 * @param key 键
 * @param message 提醒内容
 * @param actionText 操作内容
 * @param backgroundColor 背景色
 * @param shakeOnAppear 出现时抖动
 * @param resendDelayMs 再次发送的延迟（毫秒）
 */
public final class SnackBarData {
    public final int id;
    public final String key;
    public final String message;
    public final String actionText;
    public final long backgroundColor;
    public final boolean shakeOnAppear;
    public final long resendDelayMs;

    public SnackBarData(int id,
                 String key,
                 String message,
                 String actionText,
                 long backgroundColor,
                 boolean shakeOnAppear,
                 long resendDelayMs){
        this.id = id;
        this.key = key;
        this.message = message;
        this.actionText = actionText;
        this.backgroundColor = backgroundColor;
        this.shakeOnAppear = shakeOnAppear;
        this.resendDelayMs = resendDelayMs;
    }

    @Override
    public String toString() {
        // Starts the name=value text with id, key, message and actionText. The remaining fields
        // and the closing ')' go through b_2 helpers.
        StringBuilder builder = new StringBuilder("SnackBarData(id=");
        builder.append(id).append(", key=").append(key).append(", message=")
                .append(message).append(", actionText=").append(actionText)
                .append(", backgroundColor=");
        b_2.x(backgroundColor, builder, ", shakeOnAppear=");
        return b_2.p(builder.append(shakeOnAppear).append(", resendDelayMs="),
                resendDelayMs, ')');
    }

    @Override
    public int hashCode(){
        // Combines the same seven fields that equals compares, in declaration order, using 31 as
        // the multiplier at each step.
        int hashCode = Integer.hashCode(id);
        int messageCode = m1_2.e(message,
                m1_2.e(key, hashCode * 31, 31), 31);
        // A null actionText contributes 0, which matches equals treating two null actionText
        // values as equal.
        if (actionText == null) {
            hashCode = 0;
        } else {
            hashCode = actionText.hashCode();
        }
        return ((
                b_2.e(backgroundColor, (messageCode + hashCode) * 31, 31)
                + (shakeOnAppear ? 1 : 0)) * 31)
                + Long.hashCode(resendDelayMs);
    }

    /**
     * key, message and actionText go through Intrinsics.areEqual, which treats two nulls as equal
     * and otherwise calls equals.
     */
    @Override
    public boolean equals(Object obj) {
        // backgroundColor is compared as a Color, which is its packed long. Every other primitive is
        // compared directly.
        return this == obj || obj instanceof SnackBarData
                && id == ((SnackBarData) obj).id
                && Intrinsics.areEqual(key, ((SnackBarData) obj).key)
                && Intrinsics.areEqual(message, ((SnackBarData) obj).message)
                && Intrinsics.areEqual(actionText, ((SnackBarData) obj).actionText)
                && backgroundColor == ((SnackBarData) obj).backgroundColor
                && shakeOnAppear == ((SnackBarData) obj).shakeOnAppear
                && resendDelayMs == ((SnackBarData) obj).resendDelayMs;
    }
}
