/*
 * Pairs a request header and a request body, each carrying typed content.
 */
package mx.com.talvezo.clean.architecture.domain.entity.base

interface Request<out H : RequestContentHeader, out B : RequestContentBody> {
    val requestHeader: RequestHeader<H>
    val requestBody: RequestBody<B>
}
