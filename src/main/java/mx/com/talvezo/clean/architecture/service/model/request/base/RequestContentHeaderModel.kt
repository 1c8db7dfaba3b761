/*
 * Marker type with no members that bounds the content of request headers.
 */
package mx.com.talvezo.clean.architecture.service.model.request.base

interface RequestContentHeaderModel
