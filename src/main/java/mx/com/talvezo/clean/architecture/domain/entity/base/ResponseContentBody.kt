/*
 * Marker type that bounds response body content and declares no members.
 */
package mx.com.talvezo.clean.architecture.domain.entity.base

interface ResponseContentBody
