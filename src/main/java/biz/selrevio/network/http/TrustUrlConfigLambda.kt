/*
 * Swaps the engine's client for a new OkHttpClient whose hostname checks use
 * TrustUrlHostnameVerifier built from trustUrlMap; other settings are builder defaults.
 */
package biz.selrevio.network.http

import io.ktor.client.engine.okhttp.OkHttpConfig
import okhttp3.OkHttpClient

class TrustUrlConfigLambda(private val trustUrlMap: Map<String, String>) : (OkHttpConfig) -> Unit {

    override fun invoke(okHttpConfig: OkHttpConfig) {
        okHttpConfig.apply {
            preconfigured = OkHttpClient.Builder()
                .hostnameVerifier(TrustUrlHostnameVerifier(trustUrlMap))
                .build()
        }
    }

}
