/*
 * Converts dp to whole pixels by display density, rounding: 10 dp at density 2.625 gives 26 px.
 */
package br.com.velrerix.presentation.utils

import android.content.Context
import kotlin.math.roundToInt

object DimensionUtils {
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
