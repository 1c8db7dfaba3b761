/*
 * Builds a full greeting pipeline on the library. Request models become domain entities,
 * GreetingUseCase runs them through a repository over GreetingDataSource, and
 * GreetingResponseConverter turns the result into models for an HTTP response. An empty name makes
 * the source throw, which the use case reports as Failure values. main runs the whole path from
 * the command line.
 */
package mx.com.talvezo.example

import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mx.com.talvezo.clean.architecture.data.source.database.base.DataBaseDataSourceImpl
import mx.com.talvezo.clean.architecture.domain.entity.base.Request
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestContentHeader
import mx.com.talvezo.clean.architecture.domain.entity.base.Response
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentHeader
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseErrorContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseErrorContentHeader
import mx.com.talvezo.clean.architecture.domain.repository.base.Repository
import mx.com.talvezo.clean.architecture.domain.usecase.UseCaseException
import mx.com.talvezo.clean.architecture.domain.usecase.base.ConfigurationCoroutine
import mx.com.talvezo.clean.architecture.repository.base.RepositoryImpl
import mx.com.talvezo.clean.architecture.service.base.letService
import mx.com.talvezo.clean.architecture.service.converter.base.RequestConverter
import mx.com.talvezo.clean.architecture.service.converter.base.ResponseConverter
import mx.com.talvezo.clean.architecture.service.model.request.base.RequestBodyModel
import mx.com.talvezo.clean.architecture.service.model.request.base.RequestContentBodyModel
import mx.com.talvezo.clean.architecture.service.model.request.base.RequestContentHeaderModel
import mx.com.talvezo.clean.architecture.service.model.request.base.RequestHeaderModel
import mx.com.talvezo.clean.architecture.service.model.request.base.RequestModel
import mx.com.talvezo.clean.architecture.service.model.response.base.ResponseContentBodyModel
import mx.com.talvezo.clean.architecture.service.model.response.base.ResponseContentHeaderModel
import mx.com.talvezo.clean.architecture.service.model.response.error.ErrorResponseContentBodyModel
import mx.com.talvezo.clean.architecture.service.model.response.error.ErrorResponseContentHeaderModel
import mx.com.talvezo.sparks.domain.usecase.base.UseCaseBase

/**
 * Example of a caller of the library: greets the name in the request body. The header content
 * carries the name of the client that asks.
 */
data class NameModel(val name: String) : RequestContentHeaderModel, RequestContentBodyModel, ResponseContentHeaderModel

data class GreetingModel(val text: String) : ResponseContentBodyModel

/**
 * Domain twin of NameModel, used as request header and body content and as response header
 * content.
 */
data class Name(val name: String) : RequestContentHeader, RequestContentBody, ResponseContentHeader

data class Greeting(val text: String) : ResponseContentBody

/**
 * One type fills both error slots: GreetingUseCase puts class names in the header and a fixed
 * title with the cause message in the body.
 */
data class Failure(val title: String, val message: String) : ResponseErrorContentHeader, ResponseErrorContentBody

/**
 * Turns the raw header name and greeting name into Name and Greeting through converter and the two
 * convert methods below.
 */
class GreetingDataSource : DataBaseDataSourceImpl<String, String, Name, Name, Name, Greeting>() {

    override fun invoke(request: Request<Name, Name>): Flow<Response<Name, Greeting>> = flow {
        val name = request.requestBody.content.name
        // Thrown inside the flow, so it surfaces when the use case collects it; the service tests
        // show it ending as a 500 with "The name is empty".
        if (name.isEmpty()) throw IllegalArgumentException("The name is empty")
        // Header content is the asking client's name ("console" in greetingRequest); the body name
        // is the one to greet.
        emit(converter(request, request.requestHeader.content.name, name))
    }

    override fun convertHeader(response: String): Name = Name(response)

    // Read after converter has set locale from the request's lang tag.
    override fun convertBody(response: String): Greeting =
        Greeting("Hello, ${response.replaceFirstChar { it.titlecase(locale) }}!")
}

class GreetingUseCase(
    repository: Repository<Name, Name, Name, Greeting>,
    configurationCoroutine: ConfigurationCoroutine
) : UseCaseBase<Name, Name, Name, Greeting>(repository, configurationCoroutine) {

    /**
     * Title is the exception's own class name, and the message is its cause's class name, or empty
     * when there is no cause; an empty name gives UnknownException and IllegalArgumentException.
     */
    override fun errorHeader(exception: UseCaseException): ResponseErrorContentHeader =
        Failure(exception.javaClass.simpleName, exception.cause?.javaClass?.simpleName.orEmpty())

    /**
     * Example: a cause with message "down" gives Failure("The greeting failed", "down"); no cause
     * or no message leaves the message empty.
     */
    override fun errorContent(exception: UseCaseException): ResponseErrorContentBody =
        Failure("The greeting failed", exception.cause?.message.orEmpty())
}

class GreetingRequestConverter : RequestConverter<NameModel, NameModel, Name, Name>() {

    override fun convertHeader(request: NameModel): Name = Name(request.name)

    override fun convertBody(request: NameModel): Name = Name(request.name)
}

class GreetingResponseConverter : ResponseConverter<NameModel, GreetingModel, Name, Greeting>() {

    override fun convertHeader(response: Name): NameModel = NameModel(response.name)

    override fun convertBody(response: Greeting): GreetingModel = GreetingModel(response.text)

    /**
     * Casts to Failure, so the use case's error content must be Failure, as GreetingUseCase
     * produces; the body cast below has the same rule.
     */
    override fun convertErrorHeader(response: ResponseErrorContentHeader): ErrorResponseContentHeaderModel =
        (response as Failure).let { ErrorResponseContentHeaderModel(it.title, it.message) }

    override fun convertErrorBody(response: ResponseErrorContentBody): ErrorResponseContentBodyModel =
        (response as Failure).let { ErrorResponseContentBodyModel(it.title, it.message) }
}

/**
 * Only the body name varies; the header fields are fixed, and its content names the caller
 * "console".
 */
fun greetingRequest(name: String): RequestModel<NameModel, NameModel> = object : RequestModel<NameModel, NameModel> {
    override val header: RequestHeaderModel<NameModel> = object : RequestHeaderModel<NameModel> {
        override val resultType: String = "json"
        override val sessionId: String = "session-1"
        override val userType: String = "guest"
        override val version: String = "1.0"
        override val product: String = "example"
        override val content: NameModel = NameModel("console")
    }
    override val body: RequestBodyModel<NameModel> = object : RequestBodyModel<NameModel> {
        override val content: NameModel = NameModel(name)
    }
}

/**
 * Without an argument the name is empty, so the run takes the error path and prints the 500
 * status.
 */
fun main(args: Array<String>) {
    val useCase = GreetingUseCase(RepositoryImpl(GreetingDataSource()), ConfigurationCoroutine(Dispatchers.Default))
    val entity = greetingRequest(args.firstOrNull().orEmpty())
        .letService(GreetingRequestConverter(), GreetingResponseConverter(), useCase) { it }
    println(entity.statusCode)
    // Jackson serializes whichever body the entity holds, the response model or the error model.
    println(ObjectMapper().writeValueAsString(entity.body))
}
