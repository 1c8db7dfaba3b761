/*
 * Presents a use-case request as a repository Request, so the use case can hand its own request
 * type to the repository. Header and body are delegated to separate adapters that read the wrapped
 * request lazily.
 */
package mx.com.talvezo.sparks.domain.usecase.base

import mx.com.talvezo.clean.architecture.domain.entity.base.Request
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestBody
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestContentHeader
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestHeader
import mx.com.talvezo.clean.architecture.domain.usecase.base.UseCase

internal class RequestAdapter<HH : RequestContentHeader, HB : RequestContentBody>(
    private val request: UseCase.Request<HH, HB>
) : Request<HH, HB> {
    /**
     * A new adapter is built on every read; it keeps only the request reference, so values are
     * fetched at access time.
     */
    override val requestHeader: RequestHeader<HH>
        get() = RequestHeaderAdapter(request)
    override val requestBody: RequestBody<HB>
        get() = RequestBodyAdapter(request)
}
