/*
 * A Glide bitmap transformation that blurs by downscaling and upscaling again. Its cache key,
 * equality and hash all come from the fixed ID, so every instance counts as the same
 * transformation.
 */
package br.com.velrerix.presentation.preach.fragments.preach_list

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

// Blurs by shrinking the image eightfold and scaling it back with filtering.
class BlurTransformation(context: Context) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // maxOf(1, …) keeps each side at least one pixel, so a 5×20 image shrinks to 1×2 rather
        // than 0×2.
        val small = Bitmap.createScaledBitmap(toTransform, maxOf(1, toTransform.width / 8), maxOf(1, toTransform.height / 8), true)
        return Bitmap.createScaledBitmap(small, outWidth, outHeight, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray())
    }

    override fun equals(other: Any?) = other is BlurTransformation

    override fun hashCode() = ID.hashCode()

    private companion object {
        const val ID = "br.com.velrerix.BlurTransformation"
    }
}
