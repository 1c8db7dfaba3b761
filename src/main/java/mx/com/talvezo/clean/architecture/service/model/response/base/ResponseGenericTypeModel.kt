/*
 * Empty supertype, so one value can hold a ResponseModel or ResponseErrorModel.
 */
package mx.com.talvezo.clean.architecture.service.model.response.base

interface ResponseGenericTypeModel
