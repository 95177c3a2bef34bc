package testutil

import biz.selrevio.network.http.HttpClientWrapper

/**
 * The web API classes name their base URL as a literal (a placeholder host, or a fixed IP) in an HttpClientWrapper
 * field; a test points that field at the stand-in (standin.web.WebApiStandIn) on 127.0.0.1 instead, so no test ever
 * calls the named hosts.
 */
fun <T : Any> T.pointedAt(baseUrl: String): T {
    val field = javaClass.declaredFields.single { it.type == HttpClientWrapper::class.java }
    field.isAccessible = true
    field.set(this, HttpClientWrapper(baseUrl))
    return this
}
