/*
 * Builds and connects an FtpClient2, returning null after logging any failure; JvmName exposes
 * this to Java as FtpConnector.connect.
 */
@file:JvmName("FtpConnector")

package biz.selrevio.network.ftp

import app.log.Log2

suspend fun connect(host : String, port : Int, username : String? = null, password : String? = null) : FtpClient2?
{
    val ft = FtpClient2(host, username, password, port)
    try {
        ft.connect().getOrThrow()
        return ft
    }
    catch (e : Exception) {
        Log2.debug("FtpClient.connect exception:" + e.message, "FtpClient")
        return null
    }
}
