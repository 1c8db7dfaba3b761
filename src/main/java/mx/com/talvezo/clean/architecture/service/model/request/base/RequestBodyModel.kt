/*
 * Wraps typed request body content; out T makes the wrapper covariant in it.
 */
package mx.com.talvezo.clean.architecture.service.model.request.base

interface RequestBodyModel<out T : RequestContentBodyModel> {
    val content: T
}
