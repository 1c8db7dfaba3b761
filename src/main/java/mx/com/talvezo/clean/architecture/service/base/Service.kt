/*
 * Bridges a service-layer request model to a domain use case and back, blocking until a result
 * exists. The request converter turns the model into the use case input. The use case's Flow is
 * then mapped through the response converter. The first mapped value is handed to block, and
 * block's result is returned.
 */
package mx.com.talvezo.clean.architecture.service.base

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestContentHeader
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentHeader
import mx.com.talvezo.clean.architecture.service.converter.base.RequestConverter
import mx.com.talvezo.clean.architecture.service.converter.base.ResponseConverter
import mx.com.talvezo.clean.architecture.service.model.request.base.RequestContentBodyModel
import mx.com.talvezo.clean.architecture.service.model.request.base.RequestContentHeaderModel
import mx.com.talvezo.clean.architecture.service.model.request.base.RequestModel
import mx.com.talvezo.clean.architecture.service.model.response.base.ResponseContentBodyModel
import mx.com.talvezo.clean.architecture.service.model.response.base.ResponseContentHeaderModel
import mx.com.talvezo.clean.architecture.service.model.response.base.ResponseGenericTypeModel
import mx.com.talvezo.sparks.domain.usecase.base.UseCaseBase
import org.springframework.http.ResponseEntity

/**
 * Because the function is inline, a return inside block can exit the calling function.
 */
inline fun <RCH, RCB, HCH, HCB, RCHC, RCBC, HCHC, HCBC, R> RequestModel<RCH, RCB>.letService(
    request: RequestConverter<RCH, RCB, HCH, HCB>,
    response: ResponseConverter<RCHC, RCBC, HCHC, HCBC>,
    useCase: UseCaseBase<HCH, HCB, HCHC, HCBC>,
    block: (ResponseEntity<ResponseGenericTypeModel>) -> R
): R where
        RCH : RequestContentHeaderModel,
        RCB : RequestContentBodyModel,
        HCH : RequestContentHeader,
        HCB : RequestContentBody,
        RCHC : ResponseContentHeaderModel,
        RCBC : ResponseContentBodyModel,
        HCHC : ResponseContentHeader,
        HCBC : ResponseContentBody =
    block(runBlocking {
        // runBlocking holds the calling thread until first() yields. first() stops collecting
        // after one item and throws NoSuchElementException if the flow completes empty. Any use
        // case exception propagates out before block runs.
        useCase.execute(request.converter(this@letService))
            .map { response.converter(it) }
            .first()
    })
