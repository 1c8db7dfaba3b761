/*
 * Holds the dispatcher that UseCase.execute runs its flow on.
 */
package mx.com.talvezo.clean.architecture.domain.usecase.base

import kotlinx.coroutines.CoroutineDispatcher

class ConfigurationCoroutine(
        val dispatcher: CoroutineDispatcher
)
