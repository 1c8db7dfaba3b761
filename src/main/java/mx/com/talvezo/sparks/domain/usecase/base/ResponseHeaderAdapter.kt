/*
 * Exposes the header of a repository response as a ResponseHeader. Each property reads
 * response.responseHeader again on access, so values are never stored and follow what the response
 * returns.
 */
package mx.com.talvezo.sparks.domain.usecase.base

import mx.com.talvezo.clean.architecture.domain.entity.base.Response
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentHeader
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseHeader

internal class ResponseHeaderAdapter<BH : ResponseContentHeader>(
    private val response: Response<BH, *>
) : ResponseHeader<BH> {
    /**
     * The five string fields and the content are forwarded one to one, with no conversion or
     * defaults.
     */
    override val resultType: String
        get() = response.responseHeader.resultType
    override val sessionId: String
        get() = response.responseHeader.sessionId
    override val userType: String
        get() = response.responseHeader.userType
    override val version: String
        get() = response.responseHeader.version
    override val product: String
        get() = response.responseHeader.product
    override val content: BH
        get() = response.responseHeader.content
}
