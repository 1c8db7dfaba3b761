/*
 * Marker type that bounds request body content and declares no members.
 */
package mx.com.talvezo.clean.architecture.domain.entity.base

interface RequestContentBody
