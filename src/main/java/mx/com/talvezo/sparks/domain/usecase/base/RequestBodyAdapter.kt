/*
 * Exposes the body content of a use-case request as a repository RequestBody, reading
 * request.body.content on each access instead of storing it.
 */
package mx.com.talvezo.sparks.domain.usecase.base

import mx.com.talvezo.clean.architecture.domain.entity.base.RequestBody
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestContentBody
import mx.com.talvezo.clean.architecture.domain.usecase.base.UseCase

internal class RequestBodyAdapter<HB : RequestContentBody>(
    private val request: UseCase.Request<*, HB>
) : RequestBody<HB> {
    override val content: HB
        get() = request.body.content
}
