/*
 * HostnameVerifier that accepts a TLS host when it is a key of trustUrlMap, ignoring the map's
 * values, and otherwise returns the platform default verifier's answer for the same session.
 */
package biz.selrevio.network.http;

import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import kotlin.jvm.internal.Intrinsics;

public final class TrustUrlHostnameVerifier implements HostnameVerifier {
    public final Map trustUrlMap;

    public TrustUrlHostnameVerifier(Map trustUrlMap) {
        this.trustUrlMap = trustUrlMap;
    }

    // Hosts listed in the trust map skip the default hostname check.
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        Map trustUrlMap = this.trustUrlMap;
        // A null map gets past the constructor but throws here on the first verify call.
        Intrinsics.checkNotNull(trustUrlMap, "$trustUrlMap");
        return trustUrlMap.keySet().contains(hostname) ? true
                : HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
