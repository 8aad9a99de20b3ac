/*
 * Reapplies a mask to an EditText's digits after each edit, using StringMaskUtils.applyMask.
 */
package br.com.velrerix.presentation.base.watcher

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import br.com.velrerix.presentation.utils.StringMaskUtils

class MaskTextWatcher(private val mask: String, private val editText: EditText) : TextWatcher {
    private var updating = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        if (updating) return
        val masked = StringMaskUtils.applyMask(mask, s.filter { it.isDigit() }.toString())
        // Text is rewritten only when it differs, and the flag stops the nested callback from
        // setText from masking again.
        if (masked != s.toString()) {
            updating = true
            editText.setText(masked)
            editText.setSelection(masked.length)
            updating = false
        }
    }
}
