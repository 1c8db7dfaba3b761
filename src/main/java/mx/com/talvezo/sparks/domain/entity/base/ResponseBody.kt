/*
 * Wraps domain-level response body content, covariant in the ResponseContentBody it carries.
 */
package mx.com.talvezo.sparks.domain.entity.base

import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentBody

interface ResponseBody<out T: ResponseContentBody> {
    val content: T
}
