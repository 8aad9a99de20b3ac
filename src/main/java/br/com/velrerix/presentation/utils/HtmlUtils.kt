/*
 * CRLF is replaced before LF so that each Windows line break yields a single <br>.
 */
package br.com.velrerix.presentation.utils

object HtmlUtils {
    fun format(text: String): String = text.replace("\r\n", "<br>").replace("\n", "<br>")
}
