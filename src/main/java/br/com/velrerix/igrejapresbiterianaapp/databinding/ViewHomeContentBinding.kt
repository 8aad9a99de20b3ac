/*
 * Finds the logo, notification icon and notification count views inside the home content view;
 * unlike the other bindings, it does not keep the root.
 */
package br.com.velrerix.igrejapresbiterianaapp.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import br.com.velrerix.igrejapresbiterianaapp.R

class ViewHomeContentBinding(root: View) {
    val homeContentLogo: ImageView = root.findViewById(R.id.home_content_logo)
    val homeContentNotificationIcon: ImageView = root.findViewById(R.id.home_content_notification_icon)
    val homeContentTextTotalNotifications: TextView = root.findViewById(R.id.home_content_text_total_notifications)
}
