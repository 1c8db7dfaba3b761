/*
 * Checks the service layer of the greeting example. It covers the request converter turning a
 * request model into a domain request, the response converter mapping each use case result to an
 * HTTP entity, and letService doing the whole round trip. The names "ana" and "" drive the success
 * and failure paths through one shared use case.
 */
package mx.com.talvezo.clean.architecture.service

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import mx.com.talvezo.clean.architecture.domain.usecase.base.ConfigurationCoroutine
import mx.com.talvezo.clean.architecture.repository.base.RepositoryImpl
import mx.com.talvezo.clean.architecture.service.base.letService
import mx.com.talvezo.clean.architecture.service.model.response.base.ResponseErrorModel
import mx.com.talvezo.clean.architecture.service.model.response.base.ResponseModel
import mx.com.talvezo.clean.architecture.service.model.response.error.ErrorResponseContentBodyModel
import mx.com.talvezo.clean.architecture.service.model.response.error.ErrorResponseContentHeaderModel
import mx.com.talvezo.example.GreetingDataSource
import mx.com.talvezo.example.GreetingModel
import mx.com.talvezo.example.GreetingRequestConverter
import mx.com.talvezo.example.GreetingResponseConverter
import mx.com.talvezo.example.GreetingUseCase
import mx.com.talvezo.example.Name
import mx.com.talvezo.example.NameModel
import mx.com.talvezo.example.greetingRequest
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.springframework.http.HttpStatus

class ServiceTest {

    /**
     * Built once and reused by every test, over the same data source and the default dispatcher.
     */
    private val useCase = GreetingUseCase(RepositoryImpl(GreetingDataSource()), ConfigurationCoroutine(Dispatchers.Default))

    /**
     * The header fields greetingRequest fixes, in the order resultType, sessionId, userType,
     * version, product; every converted header must echo them.
     */
    private val requestFields = listOf("json", "session-1", "guest", "1.0", "example")

    @Test
    fun `request converter reads the model's header and converts its contents`() {
        val request = GreetingRequestConverter().converter(greetingRequest("ana"))

        with(request.header) {
            assertEquals(requestFields, listOf(resultType, sessionId, userType, version, product))
            // Header content NameModel("console") is converted to a domain Name, separate from the
            // body name.
            assertEquals(Name("console"), content)
        }
        assertEquals(Name("ana"), request.body.content)
    }

    @Test
    fun `response converter gives 200 with the response model and 500 with the error model`() {
        // An empty name makes the data source throw, so the second entry takes the error path;
        // results.single() relies on one result per request here.
        val (success, failure) = listOf("ana", "").map { name ->
            val results = runBlocking { useCase.execute(GreetingRequestConverter().converter(greetingRequest(name))).toList() }
            GreetingResponseConverter().converter(results.single())
        }

        assertEquals(HttpStatus.OK, success.statusCode)
        with(success.body as ResponseModel<*, *>) {
            assertEquals(requestFields, with(header) { listOf(resultType, sessionId, userType, version, product) })
            assertEquals(NameModel("console"), header.content)
            assertEquals(GreetingModel("Hello, Ana!"), body.content)
        }
        assertEquals(HttpStatus.INTERNAL_SERVER_ERROR, failure.statusCode)
        with(failure.body as ResponseErrorModel<*, *>) {
            assertEquals(requestFields, with(header) { listOf(resultType, sessionId, userType, version, product) })
            // The plain IllegalArgumentException is wrapped as UnknownException, so both class
            // names appear in the error header.
            assertEquals(ErrorResponseContentHeaderModel("UnknownException", "IllegalArgumentException"), header.content)
            assertEquals(ErrorResponseContentBodyModel("The greeting failed", "The name is empty"), body.content)
        }
    }

    @Test
    fun `letService answers 200 with the converted response and 500 with the error model`() {
        // Same two names as above, but letService runs request conversion, the use case and
        // response conversion in one call; the trailing lambda { it } returns its argument
        // unchanged.
        val (success, failure) = listOf("ana", "").map { name ->
            greetingRequest(name).letService(GreetingRequestConverter(), GreetingResponseConverter(), useCase) { it }
        }

        assertEquals(HttpStatus.OK, success.statusCode)
        assertEquals(GreetingModel("Hello, Ana!"), (success.body as ResponseModel<*, *>).body.content)
        assertEquals(HttpStatus.INTERNAL_SERVER_ERROR, failure.statusCode)
        assertEquals(
            ErrorResponseContentBodyModel("The greeting failed", "The name is empty"),
            (failure.body as ResponseErrorModel<*, *>).body.content
        )
    }
}
