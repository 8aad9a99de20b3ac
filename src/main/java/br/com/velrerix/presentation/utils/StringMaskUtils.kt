/*
 * Formats raw text into a display pattern, one mask character at a time.
 */
package br.com.velrerix.presentation.utils

object StringMaskUtils {
    // '#' takes the next character of text, '$' stands for a space; stops when text runs out.
    fun applyMask(mask: String, text: String): String {
        val result = StringBuilder()
        var index = 0
        for (maskChar in mask) {
            // The check runs before every mask character, so literals after the last consumed
            // character are dropped: mask "(##) #" with "12" gives "(12", and with "123" gives
            // "(12) 3".
            if (index >= text.length) break
            when (maskChar) {
                '#' -> result.append(text[index++])
                '$' -> result.append(' ')
                else -> result.append(maskChar)
            }
        }
        return result.toString()
    }
}
