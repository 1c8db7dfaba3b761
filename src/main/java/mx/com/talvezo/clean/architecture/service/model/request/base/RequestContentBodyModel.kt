/*
 * Marker type with no members that bounds the content of request bodies.
 */
package mx.com.talvezo.clean.architecture.service.model.request.base

interface RequestContentBodyModel
