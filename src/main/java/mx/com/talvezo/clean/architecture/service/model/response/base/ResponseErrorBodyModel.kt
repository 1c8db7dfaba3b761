/*
 * Wraps the typed content of an error response body; T is invariant.
 */
package mx.com.talvezo.clean.architecture.service.model.response.base

interface ResponseErrorBodyModel<T : ResponseErrorContentBodyModel> {
    val content: T
}
