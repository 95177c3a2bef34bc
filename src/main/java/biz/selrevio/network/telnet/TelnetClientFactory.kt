/*
 * Builds a TelnetClient and logs in with a fixed 5000 ms timeout, returning the client only on
 * success; a failed Result yields null without logging, and only thrown exceptions are logged.
 */
package biz.selrevio.network.telnet

import app.log.Log2

internal object TelnetClientFactory {
    suspend fun createClient(
        ip: String,
        port: Int,
        user: String,
        pass: String
    ): TelnetClient? {
        return try {
            val client = TelnetClient(ip, user, pass, port)
            val connectResult = client.connectWithTimeout(5000)
            if (connectResult.isSuccess) {
                client
            } else {
                null
            }
        } catch (e: Exception) {
            Log2.error("createTelnetConsoleClient failed:" + e.message, null)
            null
        }
    }
}
