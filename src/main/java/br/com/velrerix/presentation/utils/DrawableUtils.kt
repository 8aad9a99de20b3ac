/*
 * Loads drawables through AppCompat and can return a tinted copy. A missing drawable gives null.
 */
package br.com.velrerix.presentation.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

object DrawableUtils {
    fun getDrawable(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)

    fun getTintedDrawable(context: Context, resId: Int, colorListRes: Int): Drawable? =
        getDrawable(context, resId)?.mutate()?.let {
            DrawableCompat.wrap(it).apply { DrawableCompat.setTintList(this, AppCompatResources.getColorStateList(context, colorListRes)) }
        }
}
