/*
 * Wraps request body content; it is covariant, so subtypes substitute upward.
 */
package mx.com.talvezo.clean.architecture.domain.entity.base

interface RequestBody<out T : RequestContentBody> {
    val content: T
}
