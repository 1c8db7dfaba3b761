/*
 * Marker type that bounds request header content and declares no members.
 */
package mx.com.talvezo.clean.architecture.domain.entity.base

interface RequestContentHeader
