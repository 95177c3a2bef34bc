package biz.selrevio.network.http;

/**
 * Written for the rebuild (missing from the first commit): the outcome of a download request
 * (DemRepository's tile download through HttpClientWrapper downloadFile). onResult gets the server's
 * reply, whose body is the reply text when the server answers with JSON instead of a file, or null
 * when no reply came at all.
 */
public interface DownloadCallback2 {
    void onResult(HttpResponse httpResponse);
}
