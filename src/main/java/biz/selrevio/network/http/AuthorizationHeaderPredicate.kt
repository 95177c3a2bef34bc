/*
 * Case-sensitive exact match on the Authorization header name, used to mask its logged value.
 */
package biz.selrevio.network.http

import io.ktor.http.HttpHeaders

object AuthorizationHeaderPredicate : (String) -> Boolean {

    override fun invoke(header: String): Boolean =
        header == HttpHeaders.Authorization

}
