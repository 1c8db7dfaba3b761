/*
 * Holds header metadata strings such as session and version, plus covariant typed content.
 */
package mx.com.talvezo.clean.architecture.service.model.request.base

interface RequestHeaderModel<out T : RequestContentHeaderModel> {
    val resultType: String
    val sessionId: String
    val userType: String
    val version: String
    val product: String
    val content: T
}
