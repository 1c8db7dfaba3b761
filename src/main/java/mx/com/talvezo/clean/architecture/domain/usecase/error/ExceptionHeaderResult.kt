/*
 * Runs block on the receiver exception, then returns that same instance as UseCaseException.
 */
package mx.com.talvezo.clean.architecture.domain.usecase.error

import mx.com.talvezo.clean.architecture.domain.usecase.UseCaseException

inline fun <T : UseCaseException> T.exception(block: (T) -> Unit): UseCaseException {
    block(this)
    return this
}
