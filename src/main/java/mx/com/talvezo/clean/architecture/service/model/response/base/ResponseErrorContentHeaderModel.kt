/*
 * Marker type with no members that bounds the content of error response headers.
 */
package mx.com.talvezo.clean.architecture.service.model.response.base

interface ResponseErrorContentHeaderModel
