/*
 * String metadata plus typed content; DataSourceImpl copies its strings except lang into
 * responses.
 */
package mx.com.talvezo.clean.architecture.domain.entity.base

interface RequestHeader<out T : RequestContentHeader> {
    val resultType: String
    val sessionId: String
    val userType: String
    val version: String
    val product: String
    val lang: String
    val content: T
}
