/*
 * Wraps error body content; its type parameter is invariant.
 */
package mx.com.talvezo.clean.architecture.domain.entity.base

interface ResponseErrorBody<T : ResponseContentBody> {
    val content: T
}
