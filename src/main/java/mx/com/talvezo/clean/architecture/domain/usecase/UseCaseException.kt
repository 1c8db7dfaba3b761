/*
 * Groups use case failures under one base type with three subtypes, plus a factory that converts
 * any throwable to that base type.
 */
package mx.com.talvezo.clean.architecture.domain.usecase

open class UseCaseException(cause: Throwable) : Throwable(cause) {
    class UnknownException(cause: Throwable) : UseCaseException(cause)

    class RegisterException(cause: Throwable) : UseCaseException(cause)

    class AuthenticationException(cause: Throwable) : UseCaseException(cause)

    companion object {

        /**
         * An exception that is already a UseCaseException, such as RegisterException, is returned
         * as is; any other throwable becomes the cause of a new UnknownException.
         */
        fun createFromThrowable(throwable: Throwable): UseCaseException {
            return if (throwable is UseCaseException) {
                throwable
            } else {
                UnknownException(throwable)
            }
        }
    }
}
