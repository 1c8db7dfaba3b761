/*
 * Pairs a typed success header with a typed body under the ResponseGenericTypeModel supertype.
 */
package mx.com.talvezo.clean.architecture.service.model.response.base

interface ResponseModel<RCH : ResponseContentHeaderModel, RCB : ResponseContentBodyModel> :
    ResponseGenericTypeModel {
    val header: ResponseHeaderModel<RCH>
    val body: ResponseBodyModel<RCB>
}
