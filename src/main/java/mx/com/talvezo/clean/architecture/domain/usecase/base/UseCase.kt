/*
 * Subclasses supply process, and execute wraps each value it emits in Result.Success on the
 * dispatcher held by ConfigurationCoroutine. An exception from process or the mapping ends the
 * flow with one Result.Error. That error repeats the request header's fields and takes its header
 * and body content from errorHeader and errorContent, which receive the failure converted by
 * createFromThrowable. Success and error values share ResponseGenericTypeModel, so one Result type
 * carries either.
 */
package mx.com.talvezo.clean.architecture.domain.usecase.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import mx.com.talvezo.clean.architecture.domain.entity.base.RequestBody
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestContentHeader
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestHeader
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentHeader
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseErrorContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseErrorContentHeader
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseHeader
import mx.com.talvezo.clean.architecture.domain.entity.base.Result
import mx.com.talvezo.clean.architecture.domain.usecase.UseCaseException
import mx.com.talvezo.sparks.domain.entity.base.ResponseBody

abstract class UseCase<
        HH : RequestContentHeader,
        HB : RequestContentBody,
        in I : UseCase.Request<HH, HB>,
        out O : UseCase.ResponseGenericTypeModel>(
        private val configurationCoroutine: ConfigurationCoroutine
) {

    /**
     * flowOn moves process, the Success mapping and catch onto the configured dispatcher; catch sits
     * before it, so a failure is turned into the Error before it crosses to the collector, and
     * exceptions thrown by the collector are not handled.
     */
    fun execute(request: I): Flow<Result<ResponseGenericTypeModel>> = process(request).map<O, Result<ResponseGenericTypeModel>> { value ->
        Result.Success(value)
    }.catch {
        // The error response is built from getters, so nothing is computed when it is emitted;
        // each read of header.content or body.content calls createFromThrowable and the matching
        // hook again.
        emit(
                Result.Error(object : ErrorResponse<ResponseErrorContentHeader, ResponseErrorContentBody> {

                    override val header: ResponseHeader<ResponseErrorContentHeader>
                        get() = object : ResponseHeader<ResponseErrorContentHeader> {

                            // Each field is read from the request on access, so the error echoes
                            // the resultType, sessionId, userType, version and product of the
                            // request given to execute.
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
                            override val content: ResponseErrorContentHeader
                                get() = errorHeader(UseCaseException.createFromThrowable(it))
                        }

                    override val body: ResponseBody<ResponseErrorContentBody>
                        get() = object : ResponseBody<ResponseErrorContentBody> {
                            override val content: ResponseErrorContentBody
                                get() = errorContent(UseCaseException.createFromThrowable(it))
                        }
                })
        )
    }.flowOn(configurationCoroutine.dispatcher)

    /**
     * Abstract implementation the use case
     *
     * @param request model of request
     * @return [Flow] with a value of type [O]
     */
    abstract fun process(request: I): Flow<O>

    /**
     * Runs on every read of the error header content, so it may run more than once for a single
     * failure; it receives either the caught UseCaseException itself or an UnknownException
     * wrapping the caught throwable.
     */
    abstract fun errorHeader(exception: UseCaseException): ResponseErrorContentHeader

    /**
     * Runs on every read of the error body content, with the same argument rules as errorHeader.
     */
    abstract fun errorContent(exception: UseCaseException): ResponseErrorContentBody

    /**
     * Has no members; both Response and ErrorResponse extend it.
     */
    interface ResponseGenericTypeModel

    /**
     * The header and body types are both covariant.
     */
    interface Request<out HCH : RequestContentHeader, out HCB : RequestContentBody> {
        val header: RequestHeader<HCH>
        val body: RequestBody<HCB>
    }

    interface Response<out BHB : ResponseContentHeader, out BCB : ResponseContentBody>
        : ResponseGenericTypeModel {
        val header: ResponseHeader<BHB>
        val body: ResponseBody<BCB>
    }

    /**
     * Matches Response, except that the content types are bounded by the error header and body
     * types that execute builds in its catch.
     */
    interface ErrorResponse<out BHB : ResponseErrorContentHeader, out BCB : ResponseErrorContentBody>
        : ResponseGenericTypeModel {
        val header: ResponseHeader<BHB>
        val body: ResponseBody<BCB>
    }
}
