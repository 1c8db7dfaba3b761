/*
 * Exposes the header of a use-case request as a repository RequestHeader. Every property reads
 * request.header again on each access, so nothing is cached, and the adapter reflects whatever the
 * request returns at that moment.
 */
package mx.com.talvezo.sparks.domain.usecase.base

import mx.com.talvezo.clean.architecture.domain.entity.base.RequestContentHeader
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestHeader
import mx.com.talvezo.clean.architecture.domain.usecase.base.UseCase

internal class RequestHeaderAdapter<HH : RequestContentHeader>(
    private val request: UseCase.Request<HH, *>
) : RequestHeader<HH> {
    /**
     * All six string fields and the content are passed through one to one, with no defaults or
     * checks.
     */
    override val resultType: String
        get() = request.header.resultType
    override val sessionId: String
        get() = request.header.sessionId
    override val userType: String
        get() = request.header.userType
    override val version: String
        get() = request.header.version
    override val product: String
        get() = request.header.product
    override val lang: String
        get() = request.header.lang
    override val content: HH
        get() = request.header.content
}
