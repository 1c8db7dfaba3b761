/*
 * Pairs typed error header and body, sharing the ResponseGenericTypeModel supertype with
 * ResponseModel.
 */
package mx.com.talvezo.clean.architecture.service.model.response.base

interface ResponseErrorModel<RCH : ResponseErrorContentHeaderModel, RCB : ResponseErrorContentBodyModel> :
    ResponseGenericTypeModel {
    val header: ResponseErrorHeaderModel<RCH>
    val body: ResponseErrorBodyModel<RCB>
}
