/*
 * Entry point that only prints a greeting to standard output.
 */
package mx.com.talvezo.clean.architecture

fun main() {
    println("Hello World!")
}
