/*
 * Registers kotlinx JSON serialization on ContentNegotiation; HttpClientWrapper passes this object
 * to install.
 */
package biz.selrevio.network.http

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json

/**
 * 支持了JSON数据类型的序列化和反序列化（转换成数据类）
 */
object JsonNegotiationInstaller : (ContentNegotiationConfig) -> Unit {

    override fun invoke(contentNegotiationConfig: ContentNegotiationConfig) {
        contentNegotiationConfig.json()
    }

}
