/*
 * Runs GreetingDataSource once through RequestAdapter and checks the one response it emits: the
 * header fields are copied from the request, the header and body contents are converted from raw
 * strings, and the locale is set.
 */
package mx.com.talvezo.clean.architecture.data.source.base

import java.util.Locale
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import mx.com.talvezo.example.Greeting
import mx.com.talvezo.example.GreetingDataSource
import mx.com.talvezo.example.GreetingRequestConverter
import mx.com.talvezo.example.Name
import mx.com.talvezo.example.greetingRequest
import mx.com.talvezo.sparks.domain.usecase.base.RequestAdapter
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class DataSourceImplTest {

    @Test
    fun `converter echoes the request header, converts the raw contents and sets the locale`() {
        val source = GreetingDataSource()
        val request = RequestAdapter(GreetingRequestConverter().converter(greetingRequest("ana")))
        // single fails unless the flow emits exactly one response.
        val response = runBlocking { source(request).single() }

        with(response.responseHeader) {
            assertEquals(
                listOf("json", "session-1", "guest", "1.0", "example"),
                listOf(resultType, sessionId, userType, version, product)
            )
            assertEquals(Name("console"), content)
        }
        // "ana" becomes "Hello, Ana!" because convertBody title-cases the first letter with the
        // locale checked below.
        assertEquals(Greeting("Hello, Ana!"), response.responseBody.content)
        assertEquals(Locale.forLanguageTag(request.requestHeader.lang), source.locale)
    }
}
