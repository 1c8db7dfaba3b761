/*
 * Forwards each repository response pushed into it to a downstream use-case collector, wrapped in
 * a ResponseAdapter so no field is read or copied at this point.
 */
package mx.com.talvezo.sparks.domain.usecase.base

import kotlinx.coroutines.flow.FlowCollector
import mx.com.talvezo.clean.architecture.domain.entity.base.Response
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentHeader
import mx.com.talvezo.clean.architecture.domain.usecase.base.UseCase

internal class ProcessMapCollector<BH : ResponseContentHeader, BB : ResponseContentBody>(
    private val downstream: FlowCollector<UseCase.Response<BH, BB>>
) : FlowCollector<Response<BH, BB>> {
    /**
     * Suspends until the downstream collector has handled the wrapped value, so upstream emission
     * waits on the consumer.
     */
    override suspend fun emit(value: Response<BH, BB>) =
        downstream.emit(ResponseAdapter(value))
}
