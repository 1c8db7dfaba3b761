/*
 * Pairs a typed request header with a typed body; both type parameters are covariant.
 */
package mx.com.talvezo.clean.architecture.service.model.request.base

interface RequestModel<out RCH : RequestContentHeaderModel, out RCB : RequestContentBodyModel> {
    val header: RequestHeaderModel<RCH>
    val body: RequestBodyModel<RCB>
}
