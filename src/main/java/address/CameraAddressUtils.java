package address;

import java.net.URI;

/**
 * Written for the rebuild (missing from the first commit): parses the "host:port" addresses the GNSS clients are
 * given (an optional scheme such as udp:// or tcp:// and a trailing path are allowed).
 */
public final class CameraAddressUtils {

    private CameraAddressUtils() {
    }

    /** A host and port parsed from an address. */
    public static final class Endpoint {
        public final String host;
        public final int port;

        public Endpoint(String host, int port) {
            this.host = host;
            this.port = port;
        }
    }

    /**
     * The host and port of the address, or null when it has no host or no port in 0..65535.
     */
    public static Endpoint parseAddress(String address) {
        if (address == null) {
            return null;
        }
        String text = address.trim();
        if (!text.contains("://")) {
            text = "tcp://" + text;
        }
        try {
            URI uri = new URI(text);
            String host = uri.getHost();
            int port = uri.getPort();
            if (host == null || host.isEmpty() || port < 0 || port > 65535) {
                return null;
            }
            return new Endpoint(host, port);
        } catch (Exception e) {
            return null;
        }
    }
}
