package biz.selrevio.pilot.bu.flight.airroute.ui.flightCheck;

import androidx.work.impl.model.f_2;

import z8.a_2;

public enum RouteUploadStage {
    /**
     * Timeout and failure are separate outcomes, so a switch over stages must handle both.
     */
    NOT_UPLOAD,     // 还未上传
    UPLOADING,      // 上传中
    CANCELING,      // 取消中
    UPLOAD_SUCCESS, // 上传成功
    UPLOAD_TIMEOUT, // 上传超时
    UPLOAD_FAILED;  // 上传失败

    private static final a_2 $ENTRIES = f_2.A(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
