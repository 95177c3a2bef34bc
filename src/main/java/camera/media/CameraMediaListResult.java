/*
 * Serializable camera response that adds an optional media list payload, data, to the code,
 * success and message fields of CameraResultBase.
 */
package camera.media;

import kotlinx.serialization.Serializable;

@Serializable
public final class CameraMediaListResult extends CameraResultBase {
    public static final CameraMediaListResultCompanion Companion = new CameraMediaListResultCompanion();
    public CameraMediaListData data;

    public CameraMediaListResult() {
    }

    /**
     * Used by the serializer: mask records which base fields were present in the decoded input.
     */
    public CameraMediaListResult(int mask, int code, boolean success, String message) {
        super(mask, code, success, message);
    }
}
