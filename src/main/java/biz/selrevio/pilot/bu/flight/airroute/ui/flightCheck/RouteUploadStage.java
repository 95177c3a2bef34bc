/*
 * Names the route upload states: not uploaded, uploading, cancelling, success, timeout and
 * failure. A Kotlin EnumEntries list holds them in that order.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.flightCheck;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum RouteUploadStage {
    NOT_UPLOAD,     // 还未上传
    UPLOADING,      // 上传中
    CANCELING,      // 取消中
    UPLOAD_SUCCESS, // 上传成功
    UPLOAD_TIMEOUT, // 上传超时
    UPLOAD_FAILED;  // 上传失败

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
