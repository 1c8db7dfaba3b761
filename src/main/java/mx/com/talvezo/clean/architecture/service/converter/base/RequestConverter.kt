/*
 * Adapts a service-layer request model into a use-case request by wrapping it in anonymous objects
 * whose getters read the source model on demand. The header's scalar fields are read straight from
 * request.header. The header and body content are handed to the subclass hooks convertHeader and
 * convertBody. Nothing is copied when converter returns, so later changes to the source model show
 * through, and every property read runs the getter chain again.
 */
package mx.com.talvezo.clean.architecture.service.converter.base

import mx.com.talvezo.clean.architecture.domain.entity.base.RequestBody
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestContentHeader
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestHeader
import mx.com.talvezo.clean.architecture.domain.usecase.base.UseCase
import mx.com.talvezo.clean.architecture.service.model.request.base.RequestContentBodyModel
import mx.com.talvezo.clean.architecture.service.model.request.base.RequestContentHeaderModel
import mx.com.talvezo.clean.architecture.service.model.request.base.RequestModel

abstract class RequestConverter<
        in RCH : RequestContentHeaderModel,
        in RCB : RequestContentBodyModel,
        out HCH : RequestContentHeader,
        out HCB : RequestContentBody>
{
    /**
     * RCH and RCB appear only as inputs and HCH and HCB only as outputs, which is what the in and
     * out variance markers require; a subclass therefore consumes service models and produces
     * domain content.
     */
    fun converter(request: RequestModel<RCH, RCB>): UseCase.Request<HCH, HCB> =
        object : UseCase.Request<HCH, HCB>
        {
            // Each read of header builds a new RequestHeader object, so two reads never return the
            // same instance.
            override val header: RequestHeader<HCH>
                get() = object : RequestHeader<HCH>
                {
                    override val sessionId: String
                        get() = request.header.sessionId

                    override val resultType: String
                        get() = request.header.resultType

                    override val version: String
                        get() = request.header.version

                    override val lang: String
                        get() = request.header.product

                    override val product: String
                        get() = request.header.product

                    override val userType: String
                        get() = request.header.userType

                    // convertHeader runs again on each read of content, not once per conversion.
                    override val content: HCH
                        get() = convertHeader(request.header.content)
                }

            override val body: RequestBody<HCB>
                get() = object : RequestBody<HCB>
                {
                    // As with the header content, convertBody runs on every read of content, so a
                    // subclass hook with side effects repeats them on each access.
                    override val content: HCB
                        get() = convertBody(request.body.content)
                }
        }

    /**
     * Subclasses supply the mapping from the service header content to the domain header content;
     * the base class never calls it until content is read.
     */
    abstract fun convertHeader(request: RCH): HCH

    abstract fun convertBody(request: RCB): HCB
}
