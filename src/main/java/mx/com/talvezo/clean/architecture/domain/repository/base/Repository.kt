/*
 * Declares the domain layer's data-source contract: a single call that turns a typed request into
 * a stream of typed responses.
 */
package mx.com.talvezo.clean.architecture.domain.repository.base

import kotlinx.coroutines.flow.Flow

import mx.com.talvezo.clean.architecture.domain.entity.base.Request
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestContentHeader
import mx.com.talvezo.clean.architecture.domain.entity.base.Response
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentHeader

/**
 * Request header and body types are contravariant and response types covariant, so a repository
 * with broader inputs or narrower outputs can be used in its place.
 */
interface Repository<in HH : RequestContentHeader, in HB : RequestContentBody, out BH : ResponseContentHeader, out BB : ResponseContentBody> {

    /**
     * As an operator, it lets callers write repository(request).
     */
    operator fun invoke(request: Request<HH, HB>): Flow<Response<BH, BB>>
}
