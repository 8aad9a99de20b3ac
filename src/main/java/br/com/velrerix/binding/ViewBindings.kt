/*
 * Extension functions that push values into Android views: a numeric count-up animation,
 * visibility, tint and text colours, input masks, error text on text-input layouts, HTML text, and
 * Glide image loading with optional blur and per-corner rounding. Most resource-id setters treat a
 * null or zero id as "leave the view as it is" rather than clearing it. Corner rounding in
 * loadImage is driven by a bit mask read through hasFlag. The list setters hand data to any
 * adapter that implements BindableAdapter.
 */
package br.com.velrerix.binding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView
import br.com.velrerix.domain.model.currency.Currency
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.igrejapresbiterianaapp.R
import br.com.velrerix.presentation.base.module.GlideApp
import br.com.velrerix.presentation.base.watcher.CurrencyTextWatcher
import br.com.velrerix.presentation.base.watcher.MaskTextWatcher
import br.com.velrerix.presentation.preach.fragments.preach_list.BlurTransformation
import br.com.velrerix.presentation.utils.DrawableUtils
import br.com.velrerix.presentation.utils.HtmlUtils
import br.com.velrerix.presentation.utils.StringMaskUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import androidx.core.text.HtmlCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

/**
 * Helper que anima a mudança de um valor numérico, usando como base o valor cadastrado atualmente.
 */
fun TextView.animateNumberText(value: Int?, duration: Long?, threshold: Int?) {
    // A null value leaves the text untouched and no animation runs.
    if (value == null) return
    
    // Values at or above the cap show the cap with a plus sign and do not animate. For example,
    // value 150 with threshold 99 shows "+99", and value 99 with threshold 99 also shows "+99".
    if (threshold != null && value >= threshold) {
        text = "+$threshold"
        return
    }
    
    // The animation starts from the number currently shown, or from 0 when the text is no Int.
    with(
        ValueAnimator.ofInt(
            text.toString().toIntOrNull() ?: 0,
            value
        )
    ) {
        // Falls back to 1000 ms. For example, text "12" with value 30 counts up from 12 to 30 over
        // one second.
        setDuration(duration ?: 1000)
        // Each animation frame writes the current interpolated Int as the text.
        addUpdateListener { animation: ValueAnimator -> updateAnimatedText(this@animateNumberText, animation) }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Re-measures once the final number is in place, since the final text can differ
                // in length from the starting text.
                this@animateNumberText.requestLayout()
            }
        })
        start()
    }
}

private fun updateAnimatedText(textView: TextView, animator: ValueAnimator) {
    textView.text = animator.animatedValue.toString()
}

fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * INVISIBLE keeps the view's layout space, unlike GONE in setVisibleOrGone.
 */
fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.setTouchAnimation(animationRes: Int) {
    // The lambda captures the receiver as the animation target, so the animation is loaded with
    // this view's context.
    setOnTouchListener { view, event -> handleTouchAnimation(this, animationRes, view, event) }
}

/**
 * Returns true for every event, which consumes the whole touch stream, so the normal click
 * handling never fires. The click is instead triggered by hand on ACTION_UP, just before the
 * animation starts.
 */
private fun handleTouchAnimation(animationTarget: View, animationRes: Int, view: View, event: MotionEvent): Boolean {
    if (event.action == MotionEvent.ACTION_UP) {
        view.performClick()
        view.startAnimation(
            AnimationUtils.loadAnimation(
                animationTarget.context, animationRes
            )
        )
    }
    
    return true
}

fun View.setBackgroundColorRes(colorRes: Int?) {
    // Zero is treated like null, so the background is left unchanged.
    if (colorRes != null && colorRes != 0) {
        setBackgroundColor(ContextCompat.getColor(context, colorRes))
    }
}

fun AppCompatImageView.setTintColor(colorRes: Int) {
    if (colorRes == 0) {
        return
    }
    
    val colorInt = ContextCompat.getColor(
        context,
        colorRes
    )
    
    // API 21 and above tint through imageTintList; older versions fall back to a colour filter.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        imageTintList = ColorStateList.valueOf(colorInt)
        return
    }
    
    setColorFilter(colorInt)
}

fun EditText.setCpfMask(useMask: Boolean) {
    if (useMask) {
        // The pattern has 11 digit slots in 3.3.3-2 groups. Passing false adds nothing and removes
        // no watcher added earlier.
        addTextChangedListener(MaskTextWatcher("###.###.###-##", this))
    }
}

fun ImageView.setImageDrawableRes(resId: Int?) {
    if (resId != null && resId != 0) {
        setImageDrawable(DrawableUtils.getDrawable(this.context, resId))
    }
}

/**
 * Loads url through Glide into this view. radius rounds only the corners whose bit is set in
 * cornerFlags: 1 is top-left, 2 top-right, 4 bottom-left and 8 bottom-right, and the default 15
 * rounds all four. blurred adds BlurTransformation, and a placeholder is used only when there is
 * no usable URL.
 */
fun AppCompatImageView.loadImage(
    url: String?,
    placeholderEnabled: Boolean?,
    placeholder: Drawable?,
    urlEnabled: Boolean?,
    radius: Int?,
    blurred: Boolean?,
    cornerFlags: Int?
) {
    // A null URL becomes an empty string, which also counts as having no URL for the placeholder
    // rule below.
    val imageUrl = url ?: ""
    // 15 = todos os cantos
    val flags = cornerFlags ?: 15
    
    var request = GlideApp.with(context).load(imageUrl).fitCenter().diskCacheStrategy(DiskCacheStrategy.DATA)
    
    // For example, radius 16 with flags 3 (1+2) gives corners 16, 16, 0, 0, so the top is rounded
    // and the bottom square. The argument order is TL, TR, BR, BL, which is why flag 8 comes
    // before 4.
    val roundedCorners = if (radius != null) {
        GranularRoundedCorners(
            if (hasFlag(flags, 1)) radius.toFloat() else 0f, // TL
            if (hasFlag(flags, 2)) radius.toFloat() else 0f, // TR
            if (hasFlag(flags, 8)) radius.toFloat() else 0f, // BR
            if (hasFlag(flags, 4)) radius.toFloat() else 0f  // BL
        )
    } else {
        null
    }
    
    // Transformação de canto
    if (radius != null && blurred != true) {
        // With a radius, the corners are rounded after either CenterInside or the blur. The !!
        // holds because roundedCorners is non-null whenever radius is. Without a radius or blur,
        // no transform is added here.
        request = request.transform(
            CenterInside(),
            roundedCorners!!
        )
    } else if (radius != null && blurred == true) {
        request = request.transform(
            BlurTransformation(context),
            roundedCorners!!
        )
    } else if (blurred == true) {
        request = request.transform(
            BlurTransformation(context)
        )
    }
    
    // A URL counts only when it is non-empty and urlEnabled is explicitly true; a null flag counts
    // as false.
    val hasUrl = imageUrl.isNotEmpty() && urlEnabled == true
    
    // The placeholder is set only when no URL counts, using the given drawable or else the profile
    // placeholder.
    if (placeholderEnabled == true && !hasUrl) {
        request = if (placeholder != null) {
            request.placeholder(placeholder)
        } else {
            request.placeholder(R.drawable.img_placeholder_profile)
        }
    }
    
    request.into(this)
}

fun MaterialButton.setButtonIcon(resId: Int?) {
    if (resId != null && resId != 0) {
        // The icon is tinted with the donation_button_icon_colors list and placed above the text
        // as the top compound drawable.
        val icon = DrawableUtils.getTintedDrawable(
            context,
            resId,
            R.color.donation_button_icon_colors
        )
        
        setCompoundDrawablesWithIntrinsicBounds(
            null,
            icon,
            null,
            null
        )
    }
}

fun AppCompatTextView.setStartDrawable(resId: Int?) {
    if (resId != null && resId != 0) {
        // Created as a vector drawable. If creation returns null, the text keeps its current
        // drawables. Relative placement puts it at the start: left in LTR layouts, right in RTL.
        val drawable = VectorDrawableCompat.create(
            resources,
            resId,
            context.theme
        )
        
        if (drawable != null) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                drawable,
                null,
                null,
                null
            )
        }
    }
}

fun AppCompatImageView.loadRadioImage(url: String?, radius: Int) {
    val imageUrl = url ?: ""
    
    // Center-crops and then rounds all corners by radius. Unlike loadImage, DiskCacheStrategy.NONE
    // means nothing is written to the disk cache.
    GlideApp.with(context).load(imageUrl).transform(CenterCrop(), RoundedCorners(radius))
            .placeholder(R.drawable.ic_menu_radio).diskCacheStrategy(DiskCacheStrategy.NONE).into(this)
}

fun View.setViewEnabled(enabled: Boolean) {
    isEnabled = enabled
}

fun TextInputLayout.setErrorText(msg: String?) {
    // A message enables the error slot; null clears the text first and then disables the slot.
    if (msg != null) {
        isErrorEnabled = true
        error = msg
    } else {
        error = null
        isErrorEnabled = false
    }
}

fun TextInputLayout.setErrorRes(res: Int?) {
    // A null id clears the error; a present id is resolved to its string first.
    res?.let {
        setErrorText(this.resources.getString(it))
    } ?: setErrorText(null)
}

fun TextInputLayout.setErrorResWithArgs(res: Int?, args: Array<String>) {
    res?.let {
        // args fill the format placeholders of the string resource in order.
        setErrorText(this.resources.getString(res, *args))
    } ?: setErrorText(null)
}

fun TextView.setHtmlText(text: String?) {
    // Null leaves the current text in place.
    text ?: return
    
    val imageGetter = HtmlImageGetter(this)
    
    // Makes links in the rendered HTML clickable.
    movementMethod = LinkMovementMethod.getInstance()
    
    // The text passes through HtmlUtils.format before parsing. The image getter supplies drawables
    // for img tags, and compact mode separates block elements with single line breaks.
    this.text = HtmlCompat.fromHtml(HtmlUtils.format(text), HtmlCompat.FROM_HTML_MODE_COMPACT, imageGetter, null)
}

fun AppCompatImageView.setImageResId(resId: Int) {
    if (resId != 0) {
        setImageResource(resId)
    }
}

fun EditText.addMoneyMask(
    addMoneyMask: Boolean, maxLength: Int?, currency: Currency?, allowEmptyCents: Boolean
) {
    // The watcher is built on every call but attached only when addMoneyMask is true. A null
    // currency falls back to Money.defaultCurrency().
    val moneyTextWatcher = CurrencyTextWatcher(
        null, this, currency ?: Money.defaultCurrency(), maxLength, allowEmptyCents
    )
    if (addMoneyMask) addTextChangedListener(moneyTextWatcher)
}

fun TextView.setPhoneText(text: String?) {
    text ?: return
    
    // Exactly 11 characters take the first mask and shorter strings the second; longer strings
    // leave the text unchanged.
    if (text.length == 11) {
        this.text = StringMaskUtils.applyMask(
            "(##)$#####-####",
            text
        )
        return
    }
    
    if (text.length < 11) {
        this.text = StringMaskUtils.applyMask(
            "(##)$####-#####",
            text
        )
    }
}

/**
 * Items reach the adapter only if it is a BindableAdapter and items is non-null; otherwise nothing
 * changes.
 */
fun <T : Any> RecyclerView.setAdapterItems(items: T?) {
    (adapter as? BindableAdapter<T>)?.run {
        items?.let {
            setItems(it)
        }
    }
}

fun <T : Any> PowerfulRecyclerView.setPowerfulItems(items: T?) {
    (recyclerView.adapter as? BindableAdapter<T>)?.also { adapter ->
        items?.let {
            // An empty list switches to the empty view but is still handed to the adapter. Any
            // other value, including a non-list object, shows the recycler view.
            if (items is List<*> && items.isEmpty()) {
                this.showEmptyView()
                adapter.setItems(it)
                return@let
            } else this.showRecyclerView()
            adapter.setItems(it)
        }
    }
}

fun View.setViewSelected(selected: Boolean) {
    isSelected = selected
}


fun TextView.setTextRes(res: Int?) {
    // Uses getText, so styled string resources keep their spans.
    if (res != null && res != 0) {
        text = this.resources.getText(res)
    }
}

fun TextView.setTextColorRes(colorRes: Int?) {
    if (colorRes != null && colorRes != 0) {
        setTextColor(ContextCompat.getColor(context, colorRes))
    }
}

// Verifica se todos os bits de flag estão ligados em flags
fun hasFlag(flags: Int, flag: Int): Boolean {
    // Infix and binds tighter than ==, so this reads as (flags and flag) == flag. For example,
    // flags 5 with flag 4 gives 4 == 4, which is true, while flag 2 gives 0, which is false.
    return flags and flag == flag
}
