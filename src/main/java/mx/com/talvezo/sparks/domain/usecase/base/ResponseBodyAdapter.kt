/*
 * Exposes the body content of a repository response as a use-case ResponseBody, reading
 * response.responseBody.content on each access.
 */
package mx.com.talvezo.sparks.domain.usecase.base

import mx.com.talvezo.clean.architecture.domain.entity.base.Response
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentBody
import mx.com.talvezo.sparks.domain.entity.base.ResponseBody

internal class ResponseBodyAdapter<BB : ResponseContentBody>(
    private val response: Response<*, BB>
) : ResponseBody<BB> {
    override val content: BB
        get() = response.responseBody.content
}
