/*
 * Base for data sources that turn a raw header of type H and a raw body of type B into a Response.
 * converter copies the request's header strings and hands content conversion to the subclass's
 * convertHeader and convertBody. It also stores the request's language in locale, so subclasses
 * may read locale only after converter has run.
 */
package mx.com.talvezo.clean.architecture.data.source.base

import java.util.Locale

import mx.com.talvezo.clean.architecture.domain.entity.base.Request
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestContentHeader
import mx.com.talvezo.clean.architecture.domain.entity.base.Response
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentHeader
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseHeader
import mx.com.talvezo.clean.architecture.repository.data.source.base.DataSource
import mx.com.talvezo.sparks.domain.entity.base.ResponseBody

abstract class DataSourceImpl<H : Any, B : Any, HH : RequestContentHeader, HB : RequestContentBody, BH : ResponseContentHeader, BB : ResponseContentBody> :
    DataSource<HH, HB, BH, BB> {

    /**
     * Set by converter, and reading it earlier throws UninitializedPropertyAccessException. Each
     * converter call overwrites it, so all callers share one value.
     */
    lateinit var locale: Locale

    fun converter(
        request: Request<HH, HB>,
        header: H,
        body: B
    ): Response<BH, BB> {
        // A tag such as "es-MX" gives language es and country MX.
        locale = Locale.forLanguageTag(request.requestHeader.lang)
        // The getters build new header and body objects on every access and read the request's
        // fields live, so nothing is cached.
        return object : Response<BH, BB> {

            override val responseHeader: ResponseHeader<BH>
                get() = object : ResponseHeader<BH> {
                    override val resultType: String
                        get() = request.requestHeader.resultType

                    override val sessionId: String
                        get() = request.requestHeader.sessionId

                    override val userType: String
                        get() = request.requestHeader.userType

                    override val version: String
                        get() = request.requestHeader.version

                    override val product: String
                        get() = request.requestHeader.product

                    // convertHeader runs again on each read of content.
                    override val content: BH
                        get() = convertHeader(header)

                }
            override val responseBody: ResponseBody<BB>
                get() = object : ResponseBody<BB> {
                    // convertBody likewise runs on each read.
                    override val content: BB
                        get() = convertBody(body)
                }

        }
    }

    abstract fun convertHeader(response: H): BH
    abstract fun convertBody(response: B): BB
}
