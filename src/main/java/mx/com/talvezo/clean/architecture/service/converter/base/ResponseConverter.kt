/*
 * Turns a use-case Result into a Spring ResponseEntity: Success becomes HTTP 200 carrying a
 * ResponseModel, and Error becomes HTTP 500 carrying a ResponseErrorModel. Both bodies are
 * anonymous objects whose getters cast result.data and read its header and body lazily, so the
 * mapping runs when the body is read, for example during serialization, not when converter
 * returns. Header scalars pass through unchanged. Content goes to convertHeader and convertBody on
 * success, and to convertErrorHeader and convertErrorBody on error.
 */
package mx.com.talvezo.clean.architecture.service.converter.base

import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentHeader
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseErrorContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseErrorContentHeader
import mx.com.talvezo.clean.architecture.domain.entity.base.Result
import mx.com.talvezo.clean.architecture.domain.usecase.base.UseCase
import mx.com.talvezo.clean.architecture.service.model.response.base.ResponseBodyModel
import mx.com.talvezo.clean.architecture.service.model.response.base.ResponseContentBodyModel
import mx.com.talvezo.clean.architecture.service.model.response.base.ResponseContentHeaderModel
import mx.com.talvezo.clean.architecture.service.model.response.base.ResponseGenericTypeModel
import mx.com.talvezo.clean.architecture.service.model.response.base.ResponseHeaderModel
import mx.com.talvezo.clean.architecture.service.model.response.base.ResponseModel
import mx.com.talvezo.clean.architecture.service.model.response.base.ResponseErrorBodyModel
import mx.com.talvezo.clean.architecture.service.model.response.base.ResponseErrorContentHeaderModel
import mx.com.talvezo.clean.architecture.service.model.response.base.ResponseErrorContentBodyModel
import mx.com.talvezo.clean.architecture.service.model.response.base.ResponseErrorHeaderModel
import mx.com.talvezo.clean.architecture.service.model.response.base.ResponseErrorModel
import mx.com.talvezo.clean.architecture.service.model.response.error.ErrorResponseContentBodyModel
import mx.com.talvezo.clean.architecture.service.model.response.error.ErrorResponseContentHeaderModel
import org.springframework.http.HttpStatus
import org.springframework.http.ResponseEntity

abstract class ResponseConverter<
        out RCH : ResponseContentHeaderModel,
        out RCB : ResponseContentBodyModel,
        in HCH : ResponseContentHeader,
        in HCB : ResponseContentBody>
{
    /**
     * A when with no else branch compiles as an expression only if the compiler sees Success and
     * Error as covering every Result.
     */
    fun converter(result: Result<UseCase.ResponseGenericTypeModel>): ResponseEntity<ResponseGenericTypeModel> =
        when (result)
        {
            is Result.Success -> {
                // The success path requires result.data to be a UseCase.Response; the cast runs
                // inside each getter, so any other data type throws ClassCastException on the
                // first property read rather than here.
                ResponseEntity.status(HttpStatus.OK).body(
                    object : ResponseModel<ResponseContentHeaderModel, ResponseContentBodyModel> {
                        override val header: ResponseHeaderModel<ResponseContentHeaderModel>
                            get() = object : ResponseHeaderModel<ResponseContentHeaderModel> {
                                override val sessionId: String
                                    get() = (result.data as UseCase.Response<*, *>).header.sessionId

                                override val resultType: String
                                    get() = (result.data as UseCase.Response<*, *>).header.resultType

                                override val version: String
                                    get() = (result.data as UseCase.Response<*, *>).header.version

                                override val product: String
                                    get() = (result.data as UseCase.Response<*, *>).header.product

                                override val userType: String
                                    get() = (result.data as UseCase.Response<*, *>).header.userType

                                // The cast to HCH is unchecked because of type erasure, so nothing
                                // is checked at this point. A content object of the wrong type
                                // fails only when the subclass override receives it.
                                override val content: ResponseContentHeaderModel
                                    get() = convertHeader((result.data as UseCase.Response<*, *>).header.content as HCH)
                            }

                        override val body: ResponseBodyModel<ResponseContentBodyModel>
                            get() = object : ResponseBodyModel<ResponseContentBodyModel> {
                                override val content: ResponseContentBodyModel
                                    get() = convertBody((result.data as UseCase.Response<*, *>).body.content as HCB)
                            }
                    }
                )
            }
            is Result.Error -> {
                // The status is always 500 on this branch, whatever the error content holds, and
                // result.data must be a UseCase.ErrorResponse or the getters below throw
                // ClassCastException when read.
                ResponseEntity.status(HttpStatus.INTERNAL_SERVER_ERROR).body(
                    object : ResponseErrorModel<ResponseErrorContentHeaderModel, ResponseErrorContentBodyModel>
                    {
                        override val header: ResponseErrorHeaderModel<ResponseErrorContentHeaderModel>
                            get() = object : ResponseErrorHeaderModel<ResponseErrorContentHeaderModel>
                            {
                                override val sessionId: String
                                    get() = (result.data as UseCase.ErrorResponse<*, *>).header.sessionId

                                override val resultType: String
                                    get() = (result.data as UseCase.ErrorResponse<*, *>).header.resultType

                                override val version: String
                                    get() = (result.data as UseCase.ErrorResponse<*, *>).header.version

                                override val product: String
                                    get() = (result.data as UseCase.ErrorResponse<*, *>).header.product

                                override val userType: String
                                    get() = (result.data as UseCase.ErrorResponse<*, *>).header.userType

                                override val content: ResponseErrorContentHeaderModel
                                    get() = convertErrorHeader((result.data as UseCase.ErrorResponse<*, *>).header.content)
                            }

                        override val body: ResponseErrorBodyModel<ResponseErrorContentBodyModel>
                            get() = object : ResponseErrorBodyModel<ResponseErrorContentBodyModel>
                            {
                                override val content: ResponseErrorContentBodyModel
                                    get() = convertErrorBody((result.data as UseCase.ErrorResponse<*, *>).body.content)
                            }
                    }
                )
            }
        }

    /**
     * HCH is used only as a parameter and RCH only as a return type, so subclasses map domain
     * header content to a response header model.
     */
    abstract fun convertHeader(response: HCH): RCH

    /**
     * This is the body counterpart of convertHeader, and it is called once per read of the success
     * body's content.
     */
    abstract fun convertBody(response: HCB): RCB

    /**
     * The error hooks are not generic, so every subclass maps error content with the same
     * signature. Their concrete return types are exposed through getters typed as
     * ResponseErrorContentHeaderModel and ResponseErrorContentBodyModel.
     */
    abstract fun convertErrorHeader(response: ResponseErrorContentHeader): ErrorResponseContentHeaderModel

    /**
     * This runs on each read of the error body's content, because that getter calls it directly.
     */
    abstract fun convertErrorBody(response: ResponseErrorContentBody): ErrorResponseContentBodyModel
}
