/*
 * Pairs a response header with a ResponseBody, and both type parameters are covariant.
 */
package mx.com.talvezo.clean.architecture.domain.entity.base

import mx.com.talvezo.sparks.domain.entity.base.ResponseBody

interface Response<out H : ResponseContentHeader, out B : ResponseContentBody> {
    val responseHeader: ResponseHeader<H>
    val responseBody: ResponseBody<B>
}
