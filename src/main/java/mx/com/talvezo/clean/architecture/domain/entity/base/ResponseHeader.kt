/*
 * Response metadata: the request's strings without lang, plus typed content.
 */
package mx.com.talvezo.clean.architecture.domain.entity.base

interface ResponseHeader<out T : ResponseContentHeader> {
    val resultType: String
    val sessionId: String
    val userType: String
    val version: String
    val product: String
    val content: T
}
