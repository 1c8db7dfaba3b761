/*
 * Exposes a flow of repository responses as a flow of use-case responses by collecting the
 * upstream through a ProcessMapCollector. Nothing runs until a caller collects this flow.
 */
package mx.com.talvezo.sparks.domain.usecase.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mx.com.talvezo.clean.architecture.domain.entity.base.Response
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentHeader
import mx.com.talvezo.clean.architecture.domain.usecase.base.UseCase

internal class ProcessMapFlow<BH : ResponseContentHeader, BB : ResponseContentBody>(
    private val upstream: Flow<Response<BH, BB>>
) : Flow<UseCase.Response<BH, BB>> {
    override suspend fun collect(collector: FlowCollector<UseCase.Response<BH, BB>>) {
        // Each collect call starts a new collection of the upstream, so a cold upstream runs once
        // per collector.
        upstream.collect(ProcessMapCollector(collector))
    }
}
