/*
 * Supplies images to Html.fromHtml by loading each source with Glide into a placeholder drawable
 * that Html embeds at once.
 */
package br.com.velrerix.binding

import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.widget.TextView
import br.com.velrerix.presentation.base.module.GlideApp
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

// Each <img> gets an empty drawable at once; Glide fills it, and the text is set again to show it.
class HtmlImageGetter(private val textView: TextView) : Html.ImageGetter {

    override fun getDrawable(source: String): Drawable {
        val holder = LevelListDrawable()
        GlideApp.with(textView.context).load(source).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                holder.addLevel(1, 1, resource)
                // The holder's bounds start empty, so the image takes no space until it loads;
                // these bounds give it its natural size.
                holder.setBounds(0, 0, resource.intrinsicWidth, resource.intrinsicHeight)
                holder.level = 1
                // Reassigning the same text makes the TextView lay out and draw again with the new
                // bounds.
                textView.text = textView.text
            }

            override fun onLoadCleared(placeholder: Drawable?) = Unit
        })
        return holder
    }
}
