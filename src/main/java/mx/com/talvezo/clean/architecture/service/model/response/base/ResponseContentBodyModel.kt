/*
 * Marker type with no members that bounds the content of response bodies.
 */
package mx.com.talvezo.clean.architecture.service.model.response.base

interface ResponseContentBodyModel
