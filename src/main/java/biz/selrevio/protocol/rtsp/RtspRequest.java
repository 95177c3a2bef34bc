/*
 * RTSP request that keeps a method, a uri and the inherited headers, and turns them into wire text
 * with serialize.
 */
package biz.selrevio.protocol.rtsp;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Set;

public final class RtspRequest extends RtspMessage {
    public final String method;
    public final String uri;

    public RtspRequest(String method, String uri, RtspHeaders rtspHeaders) {
        super(rtspHeaders);
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.method = method;
        this.uri = uri;
    }

    public final String serialize() {
        // The request line is method, uri and the inherited field c, separated by spaces and ended
        // by CRLF.
        StringBuilder builder = new StringBuilder().append(this.method).append(' ').append(this.uri).append(' ')
                .append((String) this.c).append("\r\n");
        RtspHeaders rtspHeaders = (RtspHeaders) this.b;
        String headerLines;
        if (rtspHeaders != null) {
            headerLines = "";
            // Each header becomes "Key: Value" plus CRLF in HashMap order, and a final CRLF closes
            // the block. For example, one header CSeq 1 ends the text with "CSeq: 1\r\n\r\n".
            for (Map.Entry entry : (Set<Map.Entry>) rtspHeaders.headerMap.entrySet()) {
                headerLines = headerLines + (String) entry.getKey() + ": " + (String) entry.getValue() + "\r\n";
            }
        } else {
            headerLines = null;
        }
        return builder.append(headerLines).append("\r\n").toString();
    }
}
