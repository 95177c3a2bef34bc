package biz.selrevio.protocol.camera.siyi;

import biz.selrevio.protocol.manufacturer.siyi.CameraCommandResult;

/**
 * Written for the rebuild (missing from the first commit): the answers the camera control parser
 * returns for two of the camera's frames, sent back when the frame asks for an acknowledgement:
 * accepted for 0xf0 and confirmed for 0x91 (each only when the frame's first byte is 1). Each is an
 * inner camera frame (SiyiCameraRequest) with the same command, marked as a response with no data
 * and wanting no acknowledgement itself.
 */
public final class CommandResultFactory {
    private CommandResultFactory() {
    }

    public static CameraCommandResult accepted() {
        return response(0xf0);
    }

    public static CameraCommandResult confirmed() {
        return response(0x91);
    }

    private static CameraCommandResult response(int commandId) {
        SiyiCameraRequest request = new SiyiCameraRequest();
        request.isResponse = true;
        request.needAck = false;
        request.commandId = commandId;
        request.setData(new byte[0]);
        return request;
    }
}
