/*
 * Drives GreetingUseCase over a source that emits two responses and may then throw. It checks that
 * each response arrives as Result.Success on the configured dispatcher, and that a throw ends the
 * flow with one Result.Error. The execute helper builds the use case from a RepositoryImpl around
 * the source and collects the whole flow in runBlocking. The last test checks how
 * createFromThrowable and the exception extension treat throwables.
 */
package mx.com.talvezo.clean.architecture.domain.usecase

import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import mx.com.talvezo.clean.architecture.domain.entity.base.Request
import mx.com.talvezo.clean.architecture.domain.entity.base.Result
import mx.com.talvezo.clean.architecture.domain.usecase.base.ConfigurationCoroutine
import mx.com.talvezo.clean.architecture.domain.usecase.base.UseCase
import mx.com.talvezo.clean.architecture.domain.usecase.error.exception
import mx.com.talvezo.clean.architecture.repository.base.RepositoryImpl
import mx.com.talvezo.example.Failure
import mx.com.talvezo.example.Greeting
import mx.com.talvezo.example.GreetingRequestConverter
import mx.com.talvezo.example.GreetingUseCase
import mx.com.talvezo.example.Name
import mx.com.talvezo.example.greetingRequest
import mx.com.talvezo.sparks.data.source.jwt.base.JwtDataSourceImpl
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class UseCaseTest {

    /** Emits two greetings, then throws failure when there is one. */
    class TwoGreetingsDataSource(private val failure: Throwable? = null) :
        JwtDataSourceImpl<String, String, Name, Name, Name, Greeting>() {
        /**
         * Gets one thread name for each collection of invoke's flow, so tests can see how often
         * and where the source ran.
         */
        val threads = mutableListOf<String>()

        override fun invoke(request: Request<Name, Name>) = flow {
            threads += Thread.currentThread().name
            // In this source converter makes the header content from the first string and the body
            // from the second, so the body is the raw name with no title-casing.
            emit(converter(request, "first", "ana"))
            emit(converter(request, "second", "luis"))
            // Thrown only after both emits, so callers see two responses before the failure.
            failure?.let { throw it }
        }

        override fun convertHeader(response: String) = Name(response)

        override fun convertBody(response: String) = Greeting(response)
    }

    private fun execute(source: TwoGreetingsDataSource, configuration: ConfigurationCoroutine) = runBlocking {
        GreetingUseCase(RepositoryImpl(source), configuration)
            .execute(GreetingRequestConverter().converter(greetingRequest("ana")))
            .toList()
    }

    @Test
    fun `execute wraps each response as Success and processes on the configured dispatcher`() {
        // A single named thread makes the dispatcher visible in source.threads.
        val executor = Executors.newSingleThreadExecutor { Thread(it, "use-case") }
        val source = TwoGreetingsDataSource()
        val results = try {
            execute(source, ConfigurationCoroutine(executor.asCoroutineDispatcher()))
        } finally {
            // Shut down in finally so the executor thread does not outlive a failing run.
            executor.shutdown()
        }

        // single also proves the source's flow was collected exactly once.
        assertTrue(source.threads.single().startsWith("use-case"))
        val responses = results.map { (it as Result.Success).data as UseCase.Response<*, *> }
        assertEquals(
            listOf(Triple("session-1", Name("first"), Greeting("ana")), Triple("session-1", Name("second"), Greeting("luis"))),
            responses.map { Triple(it.header.sessionId, it.header.content, it.body.content) }
        )
    }

    @Test
    fun `a failing source ends the flow with one Error built from the use case exception`() {
        // Each case pairs a thrown value with the expected error header and body message. A plain
        // exception is reported as UnknownException with its own class as the cause, while an
        // AuthenticationException keeps its type and reports its cause.
        val cases = listOf(
            Triple(IllegalStateException("down"), Failure("UnknownException", "IllegalStateException"), "down"),
            Triple(
                UseCaseException.AuthenticationException(RuntimeException("bad token")),
                Failure("AuthenticationException", "RuntimeException"),
                "bad token"
            )
        )
        for ((failure, header, message) in cases) {
            val results = execute(TwoGreetingsDataSource(failure), ConfigurationCoroutine(Dispatchers.Default))

            // Two successes and then one error: the responses emitted before the throw are kept.
            assertEquals(listOf(true, true, false), results.map { it is Result.Success })
            val error = (results.last() as Result.Error).data as UseCase.ErrorResponse<*, *>
            with(error.header) {
                assertEquals(
                    listOf("json", "session-1", "guest", "1.0", "example"),
                    listOf(resultType, sessionId, userType, version, product)
                )
                assertEquals(header, content)
            }
            // The body message is the cause's message, for example "down" or "bad token".
            assertEquals(Failure("The greeting failed", message), error.body.content)
        }
    }

    @Test
    fun `createFromThrowable wraps only plain throwables and exception returns its receiver`() {
        val plain = IllegalStateException("down")
        val wrapped = UseCaseException.createFromThrowable(plain)
        assertInstanceOf(UseCaseException.UnknownException::class.java, wrapped)
        assertSame(plain, wrapped.cause)

        val authentication = UseCaseException.AuthenticationException(plain)
        // An exception that is already a UseCaseException comes back as the same instance, not
        // wrapped again.
        assertSame(authentication, UseCaseException.createFromThrowable(authentication))

        var seen: UseCaseException? = null
        // exception hands its receiver to the block and returns that same receiver.
        assertSame(authentication, authentication.exception { seen = it })
        assertSame(authentication, seen)
    }
}
