/*
 * Marker for error header content, usable wherever ResponseContentHeader is expected.
 */
package mx.com.talvezo.clean.architecture.domain.entity.base

interface ResponseErrorContentHeader : ResponseContentHeader
