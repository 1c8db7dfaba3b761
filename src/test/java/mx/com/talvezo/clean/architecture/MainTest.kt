/*
 * Redirects System.out into a buffer while main runs, restores it in finally even if main throws,
 * and compares the trimmed output, which drops println's line break.
 */
package mx.com.talvezo.clean.architecture

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class MainTest {

    @Test
    fun `main prints the greeting`() {
        val out = ByteArrayOutputStream()
        val standard = System.out
        System.setOut(PrintStream(out, true))
        try {
            main()
        } finally {
            System.setOut(standard)
        }
        assertEquals("Hello World!", out.toString().trim())
    }
}
