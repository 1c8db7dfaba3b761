/*
 * Presents a repository Response as a use-case response, the step ProcessMapCollector applies to
 * every emitted value. Header and body come from separate adapters built around the same response.
 */
package mx.com.talvezo.sparks.domain.usecase.base

import mx.com.talvezo.clean.architecture.domain.entity.base.Response
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentHeader
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseHeader
import mx.com.talvezo.clean.architecture.domain.usecase.base.UseCase
import mx.com.talvezo.sparks.domain.entity.base.ResponseBody

internal class ResponseAdapter<BH : ResponseContentHeader, BB : ResponseContentBody>(
    private val response: Response<BH, BB>
) : UseCase.Response<BH, BB> {
    /**
     * Built on every read, so repeated access yields different adapter instances that all read the
     * same response.
     */
    override val header: ResponseHeader<BH>
        get() = ResponseHeaderAdapter(response)
    override val body: ResponseBody<BB>
        get() = ResponseBodyAdapter(response)
}
