/*
 * Error body content with a title and message; both default to empty strings but may be null.
 */
package mx.com.talvezo.clean.architecture.service.model.response.error

import mx.com.talvezo.clean.architecture.service.model.response.base.ResponseErrorContentBodyModel

data class ErrorResponseContentBodyModel(
    val title: String? = "",
    val message: String? = ""
) : ResponseErrorContentBodyModel
