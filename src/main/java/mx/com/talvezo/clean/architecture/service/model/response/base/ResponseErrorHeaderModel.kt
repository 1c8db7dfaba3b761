/*
 * Holds error header metadata strings plus typed content, mirroring the success response header.
 */
package mx.com.talvezo.clean.architecture.service.model.response.base

interface ResponseErrorHeaderModel<T : ResponseErrorContentHeaderModel> {
    val resultType: String
    val sessionId: String
    val userType: String
    val version: String
    val product: String
    val content: T
}
