package mx.com.talvezo.clean.architecture.service.converter.base

import mx.com.talvezo.clean.architecture.domain.entity.base.RequestBody
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestContentHeader
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestHeader
import mx.com.talvezo.clean.architecture.domain.usecase.base.UseCase
import mx.com.talvezo.clean.architecture.service.model.request.base.RequestContentBodyModel
import mx.com.talvezo.clean.architecture.service.model.request.base.RequestContentHeaderModel
import mx.com.talvezo.clean.architecture.service.model.request.base.RequestModel

/**
 * Maps a service request model onto a use case request. The in/out variance lets one converter
 * accept narrower model types and return wider domain types.
 */
abstract class RequestConverter<
        in RCH : RequestContentHeaderModel,
        in RCB : RequestContentBodyModel,
        out HCH : RequestContentHeader,
        out HCB : RequestContentBody>
{
    /**
     * Nothing is copied here. Every getter reads from request when it is called, so later changes
     * to request show through.
     */
    fun converter(request: RequestModel<RCH, RCB>): UseCase.Request<HCH, HCB> =
        object : UseCase.Request<HCH, HCB>
        {
            override val header: RequestHeader
                get() = object : RequestHeader
                {
                    override fun getSessionId(): String = request.getHeader().getSessionId()

                    override fun getResultType(): String = request.getHeader().getResultType()

                    override fun getVersion(): String = request.getHeader().getVersion()

                    override fun getLang(): String = request.getHeader().getProduct()

                    override fun getProduct(): String = request.getHeader().getProduct()

                    override fun getUserType(): String = request.getHeader().getUserType()

                    // convertHeader runs again on each getContent call, not once per conversion.
                    override fun getContent(): RequestContentHeader = convertHeader((request.getHeader().getContent()))
                }

            override val body: RequestBody
                get() = object : RequestBody
                {
                    override fun getContent(): RequestContentBody = convertBody(request.getBody().getContent())
                }
        }

    abstract fun convertHeader(request: RCH): HCH

    abstract fun convertBody(request: RCB): HCB
}
