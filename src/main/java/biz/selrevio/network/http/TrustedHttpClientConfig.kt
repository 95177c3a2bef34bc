/*
 * Packages a Ktor client setup as a function value: applied to an OkHttp-backed HttpClientConfig,
 * it configures the engine with TrustUrlConfigLambda over trustUrlMap, then installs content
 * negotiation and logging.
 */
package biz.selrevio.network.http

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.Logging

internal class TrustedHttpClientConfig(
    private val trustUrlMap: Map<String, String>
) : (HttpClientConfig<OkHttpConfig>) -> Unit {
    override fun invoke(client: HttpClientConfig<OkHttpConfig>) {
        client.engine(TrustUrlConfigLambda(trustUrlMap))
        client.install(ContentNegotiation, JsonNegotiationInstaller)
        client.install(Logging, LoggingInstaller)
    }
}
