/*
 * Base for use cases that only pass a request to a repository and return its responses. The
 * request is wrapped in a RequestAdapter, the repository returns a flow, and ProcessMapFlow wraps
 * each emitted response in a ResponseAdapter as it is collected. Subclasses supply the repository
 * and coroutine configuration.
 */
package mx.com.talvezo.sparks.domain.usecase.base

import kotlinx.coroutines.flow.Flow
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestContentHeader
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentHeader
import mx.com.talvezo.clean.architecture.domain.repository.base.Repository
import mx.com.talvezo.clean.architecture.domain.usecase.base.ConfigurationCoroutine
import mx.com.talvezo.clean.architecture.domain.usecase.base.UseCase

/**
 * The four type parameters tie the request header and body types and the response header and body
 * types to those of the repository.
 */
abstract class UseCaseBase<HH : RequestContentHeader, HB : RequestContentBody, BH : ResponseContentHeader, BB : ResponseContentBody>(
    private val repository: Repository<HH, HB, BH, BB>,
    configurationCoroutine: ConfigurationCoroutine
) : UseCase<HH, HB, UseCase.Request<HH, HB>, UseCase.ResponseGenericTypeModel>(configurationCoroutine) {
    // Passes the request to the repository and maps each repository response to a use-case response
    override fun process(request: UseCase.Request<HH, HB>): Flow<UseCase.Response<BH, BB>> {
        // The repository is invoked as soon as process runs, but its responses are adapted only
        // when the returned flow is collected.
        return ProcessMapFlow(repository.invoke(RequestAdapter(request)))
    }
}
