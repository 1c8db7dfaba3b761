/*
 * Marker type that bounds response header content and declares no members.
 */
package mx.com.talvezo.clean.architecture.domain.entity.base

interface ResponseContentHeader
