/*
 * Holds response header metadata strings plus typed content; same fields as the error header.
 */
package mx.com.talvezo.clean.architecture.service.model.response.base

interface ResponseHeaderModel<T : ResponseContentHeaderModel> {
    val resultType: String
    val sessionId: String
    val userType: String
    val version: String
    val product: String
    val content: T
}
