package biz.selrevio.network.http

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json

/**
 * 支持了JSON数据类型的序列化和反序列化（转换成数据类）
 */
object JsonNegotiationInstaller : (ContentNegotiation.Config) -> Unit {

    override fun invoke(contentNegotiationConfig: ContentNegotiation.Config) {
        // Uses the default kotlinx Json setup for the application/json content type.
        contentNegotiationConfig.json()
    }

}
