/*
 * Has the same fields as ResponseHeader, but its type parameter is invariant.
 */
package mx.com.talvezo.clean.architecture.domain.entity.base

interface ResponseErrorHeader<T : ResponseContentHeader> {
    val resultType: String
    val sessionId: String
    val userType: String
    val version: String
    val product: String
    val content: T
}
