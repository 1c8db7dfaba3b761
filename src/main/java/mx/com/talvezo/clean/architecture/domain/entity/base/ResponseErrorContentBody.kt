/*
 * Marker for error body content, usable wherever ResponseContentBody is expected.
 */
package mx.com.talvezo.clean.architecture.domain.entity.base

interface ResponseErrorContentBody : ResponseContentBody
