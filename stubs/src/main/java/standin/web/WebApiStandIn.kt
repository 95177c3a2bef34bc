package standin.web

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * STAND-IN of the web API (not the vendor's service): a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver)
 * serving the paths that the API classes in biz.selrevio.pilot.business.common.intent.http call, with only the
 * fields they send and read, in their {"msg","code","data"} reply shape. It keeps what it is sent: a registered user
 * can log in (token = Bearer header), reset the password and read the user info; missions added are listed; event
 * reports and activation reports are kept. Sign-in and activation are plain stand-ins whose checks stay in force:
 * a wrong password or verify code is refused (1001/1005, a wrong code at a code login too), a reset code for a
 * number with no account too (1003), a login code for such a number is sent with the request to register (1004),
 * mission calls need a signed-in token (401), and the device registration status is "99" (not found, i.e. not activated) unless the test itself calls [activate];
 * an activation report of a device that is not registered is refused (4004), a deactivation of a device that was
 * not activated too (4006), and a deactivated device's status is "3" (cancelled).
 * No-fly zones, upgrades, AI models and protocol texts answer what the test put in with [putNoFlyAreas], [putUpgrade],
 * [putAiModel], [putProtocol];
 * the caller's region ([putIpRegion]) is unknown until put; the UOM identity ([putUomIdentity]) is handed out encrypted as the app's AesSignature reads it; DEM tiles
 * ([putDemTile]) are served as GeoTIFF bytes for a requested box that one of them covers.
 * /timestamp answers the server's time (the app's reachability check).
 * Start it with [start] (port 0 picks a free port) and point the API's base URL at [baseUrl].
 */
class WebApiStandIn {
    private val gson = Gson()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    private class User(val userId: String, val userName: String, var password: String, val email: String, val phone: String)

    private val users = mutableListOf<User>()
    private val tokens = mutableMapOf<String, User>()
    private val verifyCodes = mutableMapOf<String, String>()
    private val missions = linkedMapOf<Long, JsonObject>()
    private var nextMissionId = 1L
    private val noFlyAreas = mutableMapOf<String, Pair<Int, JsonArray>>()
    private val upgrades = mutableMapOf<String, JsonObject>()
    private val aiModels = mutableMapOf<String, JsonObject>()
    private val protocols = mutableMapOf<String, MutableList<Map<String, String>>>()
    private val registered = mutableSetOf<String>()
    private val activated = mutableSetOf<String>()
    private val cancelled = mutableSetOf<String>()
    private var uomIdentity: JsonObject? = null
    private var ipRegion = mapOf("country" to "", "province" to "", "city" to "", "isp" to "")
    private val demTiles = mutableListOf<Pair<DoubleArray, ByteArray>>()

    /** Bodies of the event, activation and deactivation reports, in arrival order. */
    val eventReports = mutableListOf<String>()
    /** The signed-in user name of each event report (null: sent without a known token), in arrival order. */
    val eventReportSenders = mutableListOf<String?>()
    val activationReports = mutableListOf<String>()
    /** The country and client version of each no-fly-zone update check, in arrival order. */
    val noFlyChecks = mutableListOf<Pair<String, Int>>()
    val deactivationReports = mutableListOf<String>()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    /** The code the last /verifyCode call sent to this phone number or e-mail (what the user would receive). */
    @Synchronized
    fun sentVerifyCode(number: String): String? = verifyCodes[number]

    /** Marks the device registered with the aviation authority ("0", normal use); by default it is not ("99"). */
    @Synchronized
    fun activate(accountId: String) { registered += accountId; cancelled -= accountId }

    /** The identity the service issues to the app ([uid] and [code]); none until this is called. */
    @Synchronized
    fun putUomIdentity(uid: String, code: String) {
        uomIdentity = JsonObject().apply { addProperty("uid", uid); addProperty("code", code) }
    }

    /** The region the service finds for the caller's address (empty, i.e. unknown, until this is called). */
    @Synchronized
    fun putIpRegion(country: String, province: String = "", city: String = "", isp: String = "") {
        ipRegion = mapOf("country" to country, "province" to province, "city" to city, "isp" to isp)
    }

    /** A DEM tile covering minLat..maxLat x minLon..maxLon (the file's bytes). */
    @Synchronized
    fun putDemTile(minLat: Double, minLon: Double, maxLat: Double, maxLon: Double, tif: ByteArray) {
        demTiles += doubleArrayOf(minLat, minLon, maxLat, maxLon) to tif
    }

    @Synchronized
    fun putNoFlyAreas(country: String, version: Int, areasJson: String) {
        noFlyAreas[country] = version to JsonParser.parseString(areasJson).asJsonArray
    }

    /** [infoJson] holds url, versionCode, versionName, md5, description, force. */
    @Synchronized
    fun putUpgrade(deviceType: String, infoJson: String) { upgrades[deviceType] = JsonParser.parseString(infoJson).asJsonObject }

    /** A protocol text of [protocolType] (a ProtocolType name) in [locale] (a language code), listed in the order put. */
    @Synchronized
    fun putProtocol(protocolType: String, locale: String, title: String, content: String) {
        val list = protocols.getOrPut("$protocolType/$locale") { mutableListOf() }
        list += mapOf("seq" to (list.size + 1).toString(), "title" to title, "content" to content)
    }

    /** [infoJson] holds pkgVersion, pkgFile, pkgUrl, pkgMd5, pkgSize, pkgPassword, type. */
    @Synchronized
    fun putAiModel(modelType: String, inferencePlatform: String, infoJson: String) {
        aiModels["$modelType/$inferencePlatform"] = JsonParser.parseString(infoJson).asJsonObject
    }

    fun start(): WebApiStandIn {
        server.createContext("/") { ex -> synchronized(this) { handle(ex) } }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun reply(code: Int, data: Any?, msg: String = if (code == 200) "ok" else "refused"): String =
        gson.toJson(mapOf("msg" to msg, "code" to code, "data" to data))

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        val query = (ex.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val body = ex.requestBody.readBytes().decodeToString()
        val user = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { tokens[it] }
        fun json(): JsonElement = JsonParser.parseString(body)
        val out = when {
            path == "/register" -> {
                val o = json().asJsonObject
                val name = o.str("userName")
                if (users.any { it.userName == name }) reply(1002, null)
                else {
                    users += User("u${users.size + 1}", name, o.str("password"), o.str("email"), o.str("phone"))
                    reply(200, "")
                }
            }
            path == "/verifyCode" -> {
                val number = query["number"] ?: ""
                val known = users.any { it.phone == number || it.email == number }
                // a reset needs an account; a login code for a number with no account is sent with the request to register
                if (!known && query["verifyCodeType"] == "RESET_PASSWORD") reply(1003, null)
                else {
                    verifyCodes[number] = (100000 + (Math.random() * 900000).toInt()).toString()
                    if (!known && query["verifyCodeType"] == "LOGIN") reply(1004, null) else reply(200, "")
                }
            }
            path == "/timestamp" -> reply(200, System.currentTimeMillis().toString())
            path == "/checkVerifyCode" -> {
                val o = json().asJsonObject
                if (verifyCodes[o.str("number")] == o.str("verifyCode")) reply(200, "") else reply(1005, null)
            }
            path == "/login" -> {
                val o = json().asJsonObject
                val number = o.str("number")
                val byNumber = o.str("loginType") == "NUMBER"
                val found = if (byNumber) {
                    users.firstOrNull { it.phone == number || it.email == number }
                        ?.takeIf { verifyCodes[number] != null && verifyCodes[number] == o.str("verifyCode") }
                } else {
                    users.firstOrNull { it.userName == o.str("username") && it.password == o.str("password") }
                }
                if (found == null && byNumber && users.any { it.phone == number || it.email == number }) reply(1005, null)
                else if (found == null) reply(1001, null)
                else {
                    val token = "t" + (tokens.size + 1) + "-" + found.userId
                    tokens[token] = found
                    reply(200, token)
                }
            }
            user == null && (path.startsWith("/system/user/") || path.startsWith("/mission/") || path == "/logout") ->
                reply(401, null)
            path == "/logout" -> {
                tokens.values.removeAll { it === user }
                reply(200, "")
            }
            path == "/system/user/getUserInfo" -> reply(200, mapOf(
                "userId" to user!!.userId, "userName" to user.userName, "email" to user.email, "phone" to user.phone))
            path == "/system/user/resetPassword" -> {
                user!!.password = json().asJsonObject.str("newPassword")
                reply(200, "")
            }
            path == "/protocol/list" -> reply(200, protocols["${query["protocolType"]}/${query["locale"]}"] ?: emptyList<Any>())
            path == "/mission/list" -> reply(200, missions.values.toList())
            path == "/mission/addOrUpdate" -> {
                val ids = json().asJsonArray.map { m ->
                    val o = m.asJsonObject
                    val id = o.get("id")?.takeIf { !it.isJsonNull && it.asLong != 0L }?.asLong ?: nextMissionId++
                    o.addProperty("id", id)
                    missions[id] = o
                    id
                }
                reply(200, ids)
            }
            path == "/mission/delete" -> {
                json().asJsonArray.forEach { missions.remove(it.asLong) }
                reply(200, null)
            }
            path == "/noFlyArea/v1/checkUpdate" -> {
                noFlyChecks += (query["country"] ?: "") to (query["clientVersion"]?.toIntOrNull() ?: 0)
                val (version, areas) = noFlyAreas[query["country"]] ?: (0 to JsonArray())
                val newer = version > (query["clientVersion"]?.toIntOrNull() ?: 0)
                reply(200, mapOf("hasUpdate" to newer, "version" to version, "noFlyAreas" to if (newer) areas else JsonArray()))
            }
            path == "/upgrade/getDeviceUpgradeInfo" -> {
                val o = json().asJsonObject
                val info = upgrades[o.str("deviceType")]
                if (info == null) reply(2002, null)
                else if (info.get("versionCode").asInt <= (o.get("versionCode")?.asInt ?: 0)) reply(2001, null)
                else reply(200, info)
            }
            path == "/ptzModel/v1/info" -> reply(200, aiModels["${query["modelType"]}/${query["inferencePlatform"]}"])
            path == "/bp/eventlog/report" -> { eventReports += body; eventReportSenders += user?.userName; reply(200, "") }
            path == "/flight/log/report/identity" ->
                reply(200, uomIdentity?.let { biz.selrevio.pilot.app.login.AesSignature().encrypt(gson.toJson(it)) })
            path == "/dem/download" -> {
                val box = listOf("minLat", "minLon", "maxLat", "maxLon").map { query[it]?.toDoubleOrNull() ?: Double.NaN }
                val tile = demTiles.firstOrNull { (b, _) -> b[0] <= box[0] && b[1] <= box[1] && b[2] >= box[2] && b[3] >= box[3] }
                if (tile == null) reply(404, null, "no DEM data for this area")
                else {
                    ex.responseHeaders.add("Content-Type", "image/tiff")
                    ex.sendResponseHeaders(200, tile.second.size.toLong())
                    ex.responseBody.use { it.write(tile.second) }
                    return
                }
            }
            path == "/app/ip" -> reply(200, mapOf("ip" to ex.remoteAddress.address.hostAddress) + ipRegion)
            path.startsWith("/flight/activation/device/registerStatus/") -> {
                val accountId = path.substringAfterLast('/')
                val value = when (accountId) { in cancelled -> "3"; in registered -> "0"; else -> "99" }
                reply(200, mapOf("name" to "", "value" to value))
            }
            path == "/flight/activation/device/activate/report" -> {
                activationReports += body
                val sn = json().asJsonObject.str("upicMsn")
                if (sn !in registered) reply(4004, null)
                else { activated += sn; reply(200, null) }
            }
            path == "/flight/activation/device/deactivate/report" -> {
                deactivationReports += body
                val sn = json().asJsonObject.str("upicMsn")
                if (sn !in activated) reply(4006, null)
                else { activated -= sn; registered -= sn; cancelled += sn; reply(200, null) }
            }
            else -> null
        }
        val bytes = (out ?: "").toByteArray()
        if (out != null) ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(if (out == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun JsonObject.str(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""
}
