/*
 * Keeps an EditText formatted as a currency amount while the user types, and reports the parsed
 * value to an optional listener.
 */
package br.com.velrerix.presentation.base.watcher

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import br.com.velrerix.domain.model.currency.Currency
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class CurrencyTextWatcher(
    private val listener: ((BigDecimal) -> Unit)?,
    private val editText: EditText,
    private val currency: Currency,
    private val maxLength: Int?,
    private val allowEmptyCents: Boolean
) : TextWatcher {
    private val format = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale("pt", "BR")))
    private var updating = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    // Digits fill the value from the cents up; with allowEmptyCents no digits leave the field empty.
    override fun afterTextChanged(s: Editable) {
        if (updating) return
        // For example, typing 1, 2, 3, 4, 5, 6 gives digits 123456 and value 1234.56, shown as the
        // symbol followed by 1.234,56; leading zeros are dropped, so 0005 becomes 5, which is
        // 0.05.
        var digits = s.filter { it.isDigit() }.toString().trimStart('0')
        // The cap applies to digits, not to the formatted text: with maxLength 3, digits 12345
        // keep 123, which is 1.23.
        if (maxLength != null) digits = digits.take(maxLength)
        val value = if (digits.isEmpty()) BigDecimal.ZERO else BigDecimal(digits).movePointLeft(2)
        val formatted = if (digits.isEmpty() && allowEmptyCents) "" else "${currency.symbol} ${format.format(value)}"
        // The flag makes the afterTextChanged call fired by setText return early instead of
        // formatting again.
        updating = true
        editText.setText(formatted)
        // The cursor goes to the end, so the next digit is appended.
        editText.setSelection(formatted.length)
        updating = false
        listener?.invoke(value)
    }
}
