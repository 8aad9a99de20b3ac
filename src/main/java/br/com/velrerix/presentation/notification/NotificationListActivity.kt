/*
 * Shows notifications as a plain list. onCreate makes a bare ListView the whole content view. A
 * lifecycle-bound coroutine then fetches the notifications and fills the list with rows of title
 * over message.
 */
package br.com.velrerix.presentation.notification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope
import br.com.velrerix.VelreRixApp
import kotlinx.coroutines.launch

class NotificationListActivity : AppCompatActivity() {

    companion object {
        fun start(activity: Activity) = activity.startActivity(Intent(activity, NotificationListActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = ListView(this)
        setContentView(list)
        lifecycle.coroutineScope.launch {
            // A thrown error or a null body both become null here, and orEmpty below turns that
            // into an empty list, so a failed fetch shows no rows.
            val notifications = runCatching { VelreRixApp.service(this@NotificationListActivity).getNotifications().body() }.getOrNull()
            list.adapter = ArrayAdapter(this@NotificationListActivity, android.R.layout.simple_list_item_1, notifications.orEmpty().map { "${it.title}\n${it.message}" })
        }
    }
}
