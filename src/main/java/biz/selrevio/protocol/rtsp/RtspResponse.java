package biz.selrevio.protocol.rtsp;

import biz.selrevio.protocol.camera.siyi.SiyiPacketCodec;

public final class RtspResponse extends RtspMessage {
    /**
     * The clients' onData drops any chunk shorter than minLength.minSize() before trying to parse
     * it.
     */
    public static final SiyiPacketCodec minLength = new SiyiPacketCodec(29, 0);
    public String body;
    public int statusCode;
    public String statusMessage;

    /**
     * The headers are held by the superclass and read back through field b, which may be null.
     */
    public RtspResponse(RtspHeaders rtspHeaders) {
        super(rtspHeaders);
    }

    /**
     * Written for the rebuild (the shrunk build kept it in the merged companion): parses one whole
     * response, the status line "RTSP/1.0 code reason", header lines "Key: Value", an empty line
     * and the message body. Text that does not start with an RTSP status line gives null. As
     * RtspClient2 reads them, the message body (a DESCRIBE reply's SDP) goes to statusMessage, ""
     * when there is none, and the Content-Base header to body.
     */
    public static RtspResponse parseResponse(String text) {
        int end = text.indexOf("\r\n\r\n");
        String[] lines = (end >= 0 ? text.substring(0, end) : text).split("\r\n");
        String[] status = lines[0].split(" ", 3);
        if (status.length < 2 || !status[0].startsWith("RTSP/")) {
            return null;
        }
        int code;
        try {
            code = Integer.parseInt(status[1].trim());
        } catch (NumberFormatException e) {
            return null;
        }
        RtspHeaders headers = new RtspHeaders();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                headers.put(lines[i].substring(0, colon).trim(), lines[i].substring(colon + 1).trim());
            }
        }
        RtspResponse response = new RtspResponse(headers);
        response.statusCode = code;
        response.statusMessage = end >= 0 ? text.substring(end + 4) : "";
        response.body = (String) headers.headerMap.get("Content-Base");
        return response;
    }
}
