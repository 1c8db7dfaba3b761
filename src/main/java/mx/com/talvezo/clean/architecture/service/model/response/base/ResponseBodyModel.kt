/*
 * Wraps typed response body content; T is invariant, unlike the request side.
 */
package mx.com.talvezo.clean.architecture.service.model.response.base

interface ResponseBodyModel<T : ResponseContentBodyModel> {
    val content: T
}
