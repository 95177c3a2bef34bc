/*
 * Runs an RTSP client session over a TCP port. Building an instance starts a coroutine that reads
 * the socket and passes each chunk to the subclass's onData, then sends OPTIONS. onResponse takes
 * replies and steps from OPTIONS to DESCRIBE to SETUP according to `method`, the last request
 * sent, retrying each step once after a 401 via updateAuthorization. parseSDPInfo turns the
 * DESCRIBE text into the video track and codec parameters that are reported through onTrack and
 * onCodec. Subclasses supply the Transport header, the follow-up to a successful SETUP and
 * raw-data handling, and release sends TEARDOWN when a session id exists before it cancels the
 * scope.
 */
package biz.selrevio.protocol.rtsp

import app.log.Log2
import biz.selrevio.port.PortCommunication
import biz.selrevio.port.TcpPort
import codec.decodeSdpParameter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.random.Random

abstract class RtspClient2(
    port: TcpPort,
    @JvmField
    val config: AddressInfo,
    @JvmField
    val onReady: (ByteArray) -> Unit,
    val onDisconnect: () -> Unit,
    val onTrack: (String, Int?) -> Unit,
    val onCodec: (CodecParams?) -> Unit,
) {
    val socket: PortCommunication = port
    /**
     * Null until a 401 is answered. It is then "" if that 401 had no WWW-Authenticate header, or
     * else a Basic or Digest value, and it is added to every request while it is non-null.
     */
    var authorization: String? = null
    /**
     * Set only for Digest challenges. It maps a method name to a full Digest header value, which
     * sendRequest and release put in place of authorization.
     */
    var digest: ((String) -> String)? = null
    @JvmField
    var sessionId: String? = null
    @JvmField
    var playing = false
    /**
     * Each request takes the current value and then increments it, so the first OPTIONS carries
     * CSeq 0.
     */
    var cseq = 0

    @Volatile
    @JvmField
    var state: Int = 0
    @JvmField
    var finalUrl: Int = 0

    val randomId = Random.nextInt(1, Int.MAX_VALUE)

    /**
     * The method last set by sendOptions, sendDescribe, the SETUP branch, sendPlay or release.
     * onResponse dispatches on it, so every reply is read as the answer to that request, and
     * sendKeepAlive leaves it unchanged.
     */
    var method = "OPTIONS"

    /**
     * The method that last got a 401 retry. A second 401 for the same method ends the exchange
     * instead of looping.
     */
    private var authRetryMethod: String? = null

    /**
     * A reply's chunks so far. Set before the read loop below starts, which may call onData at
     * once.
     */
    private val pendingResponse = java.io.ByteArrayOutputStream()

    @JvmField
    val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Cleared by release. The read loop and the one-second loop test it on each pass, and the read
     * loop reports onDisconnect for a closed read only while it is still set.
     */
    @Volatile
    @JvmField
    var running = true
    val readJob: Job

    /**
     * This runs before any subclass property initializers, so onData and onResponse can be entered
     * while subclass fields still hold their defaults.
     */
    init {
        Log2.debug("startReading, running $running", "RtspClientTask")
        readJob = scope.launch {
            try {
                val buffer = ByteArray(4096)
                while (running) {
                    val length = socket.read(buffer)
                    // A read of zero or fewer bytes ends the loop and, unless released, calls
                    // onDisconnect.
                    if (length <= 0) {
                        if (running) onDisconnect()
                        break
                    }
                    // copyOf(length) gives onData an array holding exactly the bytes read, because
                    // the next read reuses buffer.
                    onData(buffer.copyOf(length))
                }
            } catch (e: Exception) {
                Log2.debug("exception: $e", "rtp_client")
                onDisconnect()
            }
        }
        readJob.invokeOnCompletion { cause ->
            Log2.debug("RTP Client Task completed => $cause", "rtp_client")
        }

        sendOptions(config.url)

        Log2.debug("init", "RtspClientTask")

        // This loop only waits and logs. After one second it sets playing to true, then logs once
        // a second until running is cleared or scope is cancelled, and it sends no request.
        scope.launch {
            try {
                delay(1000L)
                playing = true
                var count = 0
                while (running) {
                    Log2.debug("sendPlay Count: ${count++}, running:$running", "rtp_client")
                    delay(1000L)
                }
            } catch (e: Exception) {
                Log2.debug("Count exception: $e", "rtp_client")
            }
        }.invokeOnCompletion { cause: Throwable? ->
            Log2.debug("invokeOnCompletion, div completed => $cause", "rtp_client")
        }
    }

    @OptIn(ExperimentalEncodingApi::class)
    fun updateAuthorization(response: RtspResponse) {
        // A missing WWW-Authenticate header gives "". A null header object throws.
        val wwwAuth = (response.b as RtspHeaders?)!!.headerMap["WWW-Authenticate"] as String? ?: ""
        // The prefix check ignores case. user and pwd go through string templates, so a null value
        // becomes the text "null".
        if (wwwAuth.startsWith("Basic", true)) {
            val tmp = "${config.user}:${config.pwd}"
            authorization = "Basic ${Base64.encode(tmp.toByteArray())}"
            return
        }

        // These assertions run before the empty-header check, so any non-Basic 401 with a missing
        // user or pwd throws here.
        val username = config.user!!
        val password = config.pwd!!
        val uri = config.url

        // "" is non-null, so later requests carry an empty Authorization header.
        if (wwwAuth.isEmpty()) {
            authorization = ""
            return
        }

        // The pattern needs a space before realm, as after "Digest" or a comma. For Digest
        // realm="cam", nonce="n1" the slice between the first and last quote gives realm cam and
        // nonce n1. If there is no match, "" is used and the digest is still built.
        val realmMatch = Regex("( realm=\"[^\"]+\")+").find(wwwAuth)?.groupValues
        var realm = ""
        if (realmMatch != null) {
            val rawRealm = realmMatch[0]
            realm = rawRealm.substring(rawRealm.indexOf("\"") + 1, rawRealm.lastIndexOf("\""))
        } else {
            Log2.warn("realm not found in $wwwAuth", null)
        }

        val nonceMatch = Regex("( nonce=\"[^\"]+\")+").find(wwwAuth)?.groupValues
        var nonce = ""
        if (nonceMatch != null) {
            val rawNonce = nonceMatch[0]
            nonce = rawNonce.substring(rawNonce.indexOf("\"") + 1, rawNonce.lastIndexOf("\""))
        } else {
            Log2.warn("nonce not found in $wwwAuth", null)
        }

        Log2.debug("user: $username, realm: $realm, nonce: $nonce")

        // 计算响应值 (RTSP OPTIONS 方法用的 MD5)
        val ha1 = "$username:$realm:$password"
        // HA2 is the method of each request and config.url, so sendRequest puts the response for
        // its request's method in the header. MD5(HA1:nonce:HA2) is the digest form without qop.
        digest = { m -> "Digest username=\"$username\", realm=\"$realm\", nonce=\"$nonce\", uri=\"$uri\", response=${md5Hex("${md5Hex(ha1)}:$nonce:${md5Hex("$m:$uri")}")}" }
        // `method` here is the one that just got the 401, so this value suits the retry that
        // onResponse sends next, and sendRequest recomputes it anyway.
        authorization = digest!!(method)
    }

    fun onResponse(response: RtspResponse) {
        val code = response.statusCode
        Log2.debug("onGetResponse, wrote method: $method, response code: $code", "RtspClientTask")

        when (method) {
            "OPTIONS" -> {
                when (code) {
                    // A 404 ends the sequence without any callback.
                    404 -> return
                    401 -> {
                        if (authRetryMethod == method) return
                        authRetryMethod = method
                        updateAuthorization(response)
                        sendOptions(config.url)
                        return
                    }
                }
                // 准备发送 DESCRIBE 方法
                sendDescribe(config.url)
            }

            "DESCRIBE" -> {
                when (code) {
                    404 -> return
                    401 -> {
                        if (authRetryMethod == method) return
                        authRetryMethod = method
                        updateAuthorization(response)
                        sendDescribe(config.url)
                        return
                    }
                }

                // The SDP text is taken from statusMessage and Content-Base from body. An empty
                // statusMessage leaves sdpInfo null, so no SETUP is sent.
                val desc = response.statusMessage
                val uri = config.url
                val sdpInfo: SdpInfo? = if (desc == "") null else desc.parseSDPInfo(uri)

                val contentBase = response.body
                if (contentBase != null && contentBase.trimEnd('/') != config.url.trimEnd('/')) {
                    try {
                        val k = "^rtsp://(?:([^:]+):([^@]+)@)?([^/:]+)(?::(\\d+))?(?:/(.*))?$".toRegex()
                        val a0 = k.find(config.url)?.groupValues
                        val b0 = k.find(response.body!!)?.groupValues
                        if (a0 != null && b0 != null) {
                            if (a0[3] == b0[3]) {
                                config.contentBase = response.body
                            }
                        } else {
                            config.contentBase = null
                        }
                    } catch (e: Exception) {
                        config.contentBase = null
                    }
                } else {
                    config.contentBase = null
                }

                if (sdpInfo != null) {
                    val mediaInfo = sdpInfo.mediaInfo
                    if (mediaInfo != null) {
                        var uri = mediaInfo.trackId
                        val baseUrlPattern = config.url
                        // substring cuts url.length+1 characters from the start wherever the match
                        // was found, and the extra character is the separating slash.
                        if (uri.indexOf(baseUrlPattern) != -1) {
                            uri = uri.substring(baseUrlPattern.length + 1)
                        }

                        val headers = RtspHeaders()
                        headers.put("CSeq", cseq.toString())
                        cseq++

                        val finalUrl = (config.contentBase ?: baseUrlPattern).trimEnd('/') + uri
                        Log2.debug("sendSetup finalUrl:$finalUrl", "RtspClientTask")

                        val request = RtspRequest("SETUP", finalUrl.trim(), headers)
                        headers.put("User-Agent", "JLight rtsp player 1.0")
                        headers.put("Transport", getTransport())
                        val correctAuth = authorization
                        if (correctAuth != null) {
                            headers.put("Authorization", correctAuth)
                        }
                        sendRequest(request)
                        method = "SETUP"

                        // Only the video section from parseSDPInfo gets here. Both callbacks fire
                        // as soon as SETUP is queued, before its reply arrives.
                        onTrack.invoke(
                            mediaInfo.mediaFormat,
                            mediaInfo.payloadType
                        )

                        onCodec.invoke(
                            mediaInfo.codecParams
                        )
                    }
                }
            }

            "SETUP" -> {
                // Any code other than 200 is only logged, and SETUP gets no retry and no 401
                // handling.
                if (code == 200) {
                    onSetupSuccess(response)
                } else {
                    Log2.warn("SETUP method not success, wrong code:$code", "RtspClientTask")
                }
            }

            "PLAY" -> {}
        }
    }

    open fun release() {
        Log2.debug("release", "RtspClientTask")
        // running is cleared before the read job is cancelled, so the read loop's end is not
        // reported as a disconnect.
        running = false
        readJob.cancel()
        sessionId?.let { sessionId ->
            val uri = config.url
            val headers = RtspHeaders()
            headers.put("CSeq", cseq.toString())
            cseq++
            val correctAuth = authorization
            if (correctAuth != null) {
                headers.put("Authorization", correctAuth)
            }
            headers.put("Session", sessionId)
            val request = RtspRequest("TEARDOWN", uri, headers)
            // Applied here because TEARDOWN bypasses sendRequest.
            digest?.let { headers.put("Authorization", it(request.method)) }
            // Written on its own scope so that cancelling scope below does not drop it.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    writeData(request.serialize().toByteArray())
                } catch (e: Exception) {
                    Log2.debug("failed to send data => $e", "RequestDecodeTask")
                }
            }
            method = "TEARDOWN"
        }
        playing = false
        state = 0
        // This cancels the read loop, the one-second loop and any write from sendRequest that has
        // not run yet.
        scope.cancel()
    }

    fun sendDescribe(uri: String) {
        val headers = RtspHeaders()
        headers.put("CSeq", cseq.toString())
        cseq++
        val correctAuth = authorization
        if (correctAuth != null) {
            headers.put("Authorization", correctAuth)
        }
        headers.put("User-Agent", "JLight rtsp player 1.0")
        headers.put("Accept", "application/sdp")
        sendRequest(RtspRequest("DESCRIBE", uri, headers))
        method = "DESCRIBE"
    }

    abstract fun getTransport(): String

    abstract fun onSetupSuccess(response: RtspResponse)

    fun sendOptions(uri: String) {
        val headers = RtspHeaders()
        headers.put("CSeq", cseq.toString())
        cseq++
        val correctAuth = authorization
        if (correctAuth != null) {
            headers.put("Authorization", correctAuth)
        }
        headers.put("User-Agent", "JLight rtsp player 1.0")
        sendRequest(RtspRequest("OPTIONS", uri, headers))
        method = "OPTIONS"
    }

    /**
     * This OPTIONS carries Session but leaves method unchanged, so its reply is handled under the
     * last method, and after PLAY that branch does nothing.
     */
    fun sendKeepAlive(uri: String, sessionId: String) {
        Log2.debug("sendOption, sessionId:$sessionId", "RtspClientTask")
        val headers = RtspHeaders()
        headers.put("CSeq", cseq.toString())
        cseq++
        val correctAuth = authorization
        if (correctAuth != null) {
            headers.put("Authorization", correctAuth)
        }
        headers.put("User-Agent", "JLight rtsp player 1.0")
        headers.put("Session", sessionId)
        sendRequest(RtspRequest("OPTIONS", uri, headers))
    }

    fun sendPlay(uri: String, sessionId: String) {
        val headers = RtspHeaders()
        headers.put("CSeq", cseq.toString())
        cseq++
        val requestUrl = config.contentBase ?: uri
        Log2.debug("sendPlay requestUrl:$requestUrl, Uri:$uri", "RtspClientTask")
        val request = RtspRequest("PLAY", requestUrl, headers)
        headers.put("User-Agent", "JLight rtsp player 1.0")
        headers.put("Session", sessionId)
        headers.put("Range", "0-")
        val correctAuth = authorization
        if (correctAuth != null) {
            headers.put("Authorization", correctAuth)
        }
        sendRequest(request)
        method = "PLAY"
        playing = true
    }

    fun sendRequest(request: RtspRequest) {
        // This replaces any Authorization header the caller set, so after a Digest challenge each
        // request carries a response computed for its own method.
        digest?.let { (request.b as RtspHeaders).put("Authorization", it(request.method)) }
        // Credentials are masked before the request is logged
        val logText = request.serialize().replace(Regex("(?im)^Authorization:.*\$"), "Authorization: ***")
        Log2.debug("sendRequest, data:\n$logText", "RtspClientTask")
        // Each write runs in its own coroutine, so sendRequest returns before the bytes are
        // written and a failure is only logged.
        scope.launch {
            try {
                writeData(request.serialize().toByteArray())
            } catch (e: Exception) {
                Log2.debug("failed to send data => $e", "RequestDecodeTask")
            }
        }
    }

    fun writeData(data: ByteArray) {
        Log2.debug("writeData, data: ${data.size}", "RtspClientTask")
        socket.write(data)
    }

    abstract fun onData(data: ByteArray)

    /**
     * Adds a chunk of a reply to the ones before it. Returns the whole reply once the body that its
     * Content-Length announces has arrived; until then null, and the chunks are kept.
     */
    fun gatherResponse(data: ByteArray): ByteArray? {
        pendingResponse.write(data)
        val gathered = pendingResponse.toByteArray()
        // ISO-8859-1 maps each byte to one char, so string indices equal byte offsets.
        val text = String(gathered, Charsets.ISO_8859_1)
        val headerEnd = text.indexOf("\r\n\r\n")
        // Content-Length is matched case-insensitively among the header lines. A missing or
        // non-numeric value gives null.
        val bodyLength = if (headerEnd < 0) null else text.substring(0, headerEnd).split("\r\n")
            .firstOrNull { it.substringBefore(':', "").trim().equals("Content-Length", true) }
            ?.substringAfter(':')?.trim()?.toIntOrNull()
        // If the header ends at 100, the body starts at 104. With Content-Length 200, a 250-byte
        // buffer holds 146 body bytes and returns null, while 304 bytes returns the whole reply.
        // With no blank line yet, or no Content-Length, the chunks are returned at once, and bytes
        // past the body stay in the returned array.
        if (bodyLength != null && gathered.size - (headerEnd + 4) < bodyLength) return null
        pendingResponse.reset()
        return gathered
    }
}

@OptIn(ExperimentalEncodingApi::class)
private fun String.parseSDPInfo(url: String): SdpInfo {
    val versionMatch = Regex("v=\\d*").find(this)?.groupValues
    val sdpInfo = SdpInfo()
    if (versionMatch != null) {
        versionMatch[0].substring(2)
    }

    val originMatch = Regex("o=(.*)*").find(this)?.groupValues
    if (originMatch != null) {
        val originFields = originMatch[1].split(" ")
        val size = originFields.size
        val origin = SdpOrigin()
        if (size > 0) {
            origin.username = originFields[0]
        }
        if (size > 1) {
            origin.sessionId = originFields[1]
        }
        if (size > 2) {
            origin.sessionVersion = originFields[2]
        }
        if (size > 3) {
            origin.netType = originFields[3]
        }
        if (size > 4) {
            origin.addrType = originFields[4]
        }
        if (size > 5) {
            origin.address = originFields[5]
        }
    }

    // `*` allows zero repetitions, so this matches whenever "m=" appears anywhere.
    if (Regex("m=(.*\r\n)*").find(this)?.groupValues != null) {
        // The section runs from m=video, lazily, to the next m=audio or the end of the text.
        val videoMatch = Regex("m=video (\\d+) .* (\\d+)[\\s\\S]*?(?=(m=audio|\$))").find(this)?.groupValues
        if (videoMatch != null) {
            val mediaInfo = SdpMediaInfo()
            mediaInfo.mediaType = "video"
            val section = videoMatch[0]
            // Only the first rtpmap in the section is used. Group 2, for example " H264/90000",
            // yields the format "H264", and format checks ignore case, with H265 and HEVC tested
            // first.
            val rtpmap = Regex("a=rtpmap:(\\d+)(.*)").find(section)?.groupValues
            if (rtpmap != null) {
                val codecParts = rtpmap[2].split("/")
                val payloadType = rtpmap[1]
                mediaInfo.mediaFormat = codecParts[0].trim()
                mediaInfo.payloadType = payloadType.toInt()
                if (!mediaInfo.mediaFormat.contains("H265", true) && !mediaInfo.mediaFormat.contains("HEVC", true)) {
                    if (mediaInfo.mediaFormat.contains("H264", true) || mediaInfo.mediaFormat.contains("AVC", true)) {
                        val spropMatch = Regex("sprop-parameter-sets=([^;\\s]+)").find(section)
                        val parameterSets = spropMatch?.groupValues?.get(1)?.split(",")
                        // Only the first two comma-separated entries are used, as SPS and PPS.
                        // Fewer than two, or bad Base64, gives null.
                        val avcParams: AvcParams? = if (parameterSets != null && parameterSets.size >= 2) {
                            try {
                                val sps = Base64.decode(parameterSets[0])
                                val pps = Base64.decode(parameterSets[1])
                                AvcParams(sps, pps)
                            } catch (e: Exception) {
                                Log2.error("Error decoding AVC Base64", "SDPInfo")
                                null
                            }
                        } else {
                            Log2.warn("AVC parameters missing in SDP", "SDPInfo")
                            null
                        }
                        mediaInfo.codecParams = avcParams
                    }
                } else {
                    val vps = decodeSdpParameter(section, "sprop-vps")
                    val sps = decodeSdpParameter(section, "sprop-sps")
                    val pps = decodeSdpParameter(section, "sprop-pps")
                    // All three HEVC sets are needed. If any is missing, codecParams is null.
                    val hevcParams: HevcParams? = if (vps != null && sps != null && pps != null) {
                        HevcParams(vps, sps, pps)
                    } else {
                        Log2.warn("HEVC parameters incomplete in SDP", "SDPInfo")
                        null
                    }
                    mediaInfo.codecParams = hevcParams
                }
            }
            // "://" is looked for anywhere in the section, not only on the control line.
            if (section.contains("://", false)) {
                // Without "control:", substringAfter returns the whole section, so its first line
                // is used.
                val controlUrl = section.substringAfter("control:").substringBefore("\r").substringBefore("\n")
                mediaInfo.trackId = controlUrl.removePrefix(url.trimEnd('/'))
                Log2.debug("SDP controlUrl=$controlUrl, baseUrl=$url, trackId=${mediaInfo.trackId}", "SDPInfo")
            } else {
                // A relative control such as trackID=0 becomes /trackID=0.
                mediaInfo.trackId = "/" + section.substringAfter("control:").substringBefore("\r").substringBefore("\n")
            }
            Log2.debug("mediaInfo:$mediaInfo", "parseSDPInfo")
            sdpInfo.mediaInfo = mediaInfo
        }

        val audioMatch = Regex("m=audio (\\d+) .* (\\d+)[\\s\\S]*?(?=(m=video|\$))").find(this)?.groupValues
        if (audioMatch != null) {
            val mediaInfo = SdpMediaInfo()
            mediaInfo.mediaType = "audio"
            val section = audioMatch[0]
            val trackMatch = Regex("a=control:(track\\d+)").find(section)?.groupValues
            val streamMatch = Regex("a=control:(streamid=\\d+)").find(section)?.groupValues
            if (trackMatch != null && trackMatch.size > 1) {
                mediaInfo.trackId = "/" + trackMatch[1]
            } else if (streamMatch != null && streamMatch.size > 1) {
                mediaInfo.trackId = "?" + streamMatch[1]
            } else if (section.contains("track", false)) {
                val index = section.lastIndexOf("track")
                if (index >= 0) {
                    mediaInfo.trackId = "/" + section.substring(index)
                }
            }
        }
    } else {
        // Reached only when no "m=" appears. mediaInfo is not set here, so onResponse sends no
        // SETUP for it.
        Log2.error("failed to parse media info", "SDPInfo")
    }
    return sdpInfo
}
