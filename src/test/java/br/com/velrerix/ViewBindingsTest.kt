/*
 * Tests the binding extension functions on real views under Robolectric. Native graphics mode
 * makes drawables render to bitmaps whose pixels can be read. The tests cover number animation,
 * resource helpers, click on touch release, input masks, image placeholders, bit flags, error text
 * and HTML text.
 */
package br.com.velrerix

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.*
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import br.com.velrerix.binding.*
import br.com.velrerix.igrejapresbiterianaapp.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewBindingsTest {
    /**
     * A MaterialComponents theme is needed so that MaterialButton and TextInputLayout can be
     * created.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light_DarkActionBar)

    private fun image() = AppCompatImageView(context)

    /**
     * Reads the top-left pixel, which works only when the image is a BitmapDrawable.
     */
    private fun AppCompatImageView.colour() = (drawable as BitmapDrawable).bitmap.getPixel(0, 0)

    private fun TextView.typed(text: String) = apply { setText(text) }.text.toString()

    @Test
    fun animateNumberTextCapsAtThresholdAndAnimatesFromTheShownNumber() {
        val view = TextView(context)
        // Null values leave the text empty.
        view.animateNumberText(null, null, 99)
        assertEquals("", view.text.toString())
        view.animateNumberText(10, 200, 99)
        // Advancing the main looper by one second lets the animation end on 10.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("10", view.text.toString())
        view.animateNumberText(120, null, 99)
        // With no second argument the text changes at once. 120 exceeds 99, so it shows as +99.
        assertEquals("+99", view.text.toString())
    }

    @Test
    fun viewHelpersSkipEmptyResourcesSetGivenOnesAndClickOnRelease() {
        val view = AppCompatTextView(context)
        view.setVisibleOrGone(false)
        view.setTextRes(0)
        view.setBackgroundColorRes(null)
        // A zero or null resource is ignored, leaving empty text and no background.
        assertTrue(view.visibility == View.GONE && view.text.isEmpty() && view.background == null)
        view.setVisibleOrInvisible(false)
        view.setTextRes(R.string.label_yes)
        view.setTextColorRes(R.color.bg_menu)
        view.setBackgroundColorRes(R.color.bg_menu)
        view.setStartDrawable(R.drawable.abc_ic_ab_back_material)
        // The text colour and the background both resolve from the same colour resource.
        assertEquals(listOf(View.INVISIBLE, "Sim", 0xFFF1F8E9.toInt(), 0xFFF1F8E9.toInt(), true),
            listOf(view.visibility, view.text.toString(), view.currentTextColor, (view.background as ColorDrawable).color, view.compoundDrawablesRelative[0] != null))
        assertNotNull(MaterialButton(context).apply { setButtonIcon(R.drawable.ic_bible_colored) }.compoundDrawables[1])

        val image = image()
        image.setImageResId(R.drawable.ic_notes_colored)
        assertEquals(0xFFF9A825.toInt(), image.colour())
        image.setImageDrawableRes(R.drawable.ic_live_colored)
        image.setTintColor(R.color.bg_menu)
        // setTintColor sets an image tint list and leaves the drawable's own pixels unchanged.
        assertEquals(listOf(0xFFC62828.toInt(), 0xFFF1F8E9.toInt()), listOf(image.colour(), image.imageTintList!!.defaultColor))

        var clicks = 0
        val touched = View(context).apply { setOnClickListener { clicks++ } }
        touched.setTouchAnimation(android.R.anim.fade_in)
        touched.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // ACTION_DOWN alone triggers no click. The following ACTION_UP clicks once and leaves an
        // animation set on the view.
        assertEquals(0, clicks)
        touched.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertTrue(clicks == 1 && touched.animation != null)
    }

    @Test
    fun cpfMoneyAndPhoneMasksFormatAsTyped() {
        // The CPF mask groups eleven digits as 3.3.3-2.
        assertEquals("123.456.789-01", EditText(context).apply { setCpfMask(true) }.typed("12345678901"))
        // Typed digits are read as cents, so 123456 becomes 1.234,56 with the currency prefix.
        assertEquals("R$ 1.234,56", EditText(context).apply { addMoneyMask(true, null, null, false) }.typed("123456"))
        assertEquals("123", EditText(context).apply { addMoneyMask(false, null, null, false) }.typed("123"))
        val capped = EditText(context).apply { addMoneyMask(true, 3, null, true) }
        // With the 3 passed here, typing 98765 keeps 987, shown as 9,87, and empty input stays
        // empty.
        assertEquals(listOf("R$ 9,87", ""), listOf(capped.typed("98765"), capped.typed("")))

        val phone = TextView(context)
        phone.setPhoneText("11987654321")
        assertEquals("(11) 98765-4321", phone.text.toString())
        phone.setPhoneText("1133334444")
        // A twelve-digit number is not applied, so the earlier ten-digit formatting stays.
        phone.setPhoneText("119876543210")
        assertEquals("(11) 3333-4444", phone.text.toString())
    }

    @Test
    fun placeholdersShowOnlyWithoutUsableUrlAndCornerFlagsNeedAllBits() {
        val placeholder = 0xFFB0BEC5.toInt()
        assertEquals(placeholder, image().apply { loadImage(null, true, null, true, null, null, null) }.colour())
        // Given a URL, no placeholder is drawn straight away.
        assertNull(image().apply { loadImage("http://localhost/a.png", true, null, true, 8, true, 3) }.drawable)
        assertEquals(0xFF7B1FA2.toInt(), image().apply { loadRadioImage("http://localhost/r.png", 4) }.colour())
        // hasFlag needs every bit of the second value: 5 includes 4, but it lacks the 2 bit of 6.
        assertTrue(hasFlag(5, 4) && !hasFlag(5, 6))
    }

    @Test
    fun errorsAndHtmlText() {
        val layout = TextInputLayout(context)
        layout.setErrorText("Campo obrigatório")
        layout.setErrorRes(null)
        // A null resource clears the error and turns error display off.
        assertTrue(layout.error == null && !layout.isErrorEnabled)
        layout.setErrorResWithArgs(R.string.label_no, arrayOf())
        assertTrue(layout.error == "Não" && layout.isErrorEnabled)

        val text = TextView(context)
        text.setHtmlText("Culto\nhoje<img src=\"http://localhost/i.png\">")
        // Newlines survive, and the img tag becomes an object-replacement character carrying
        // exactly one ImageSpan.
        assertEquals("Culto\nhoje", text.text.toString().trimEnd('\uFFFC'))
        assertEquals(1, (text.text as Spanned).getSpans(0, text.length(), ImageSpan::class.java).size)
    }
}
