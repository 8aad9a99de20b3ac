/*
 * Login screen. Tapping the enter button reads the e-mail and password fields and calls the login
 * endpoint in a lifecycle-bound coroutine. On failure it shows a toast and keeps the screen open.
 * On success it stores the returned user and token in AppPreferences and closes, so the screen
 * underneath sees the session when it resumes.
 */
package br.com.velrerix.presentation.user.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope
import br.com.velrerix.VelreRixApp
import br.com.velrerix.igrejapresbiterianaapp.R
import br.com.velrerix.preferences.AppPreferences
import kotlinx.coroutines.launch

class LoginActivity : AppCompatActivity() {

    companion object {
        fun start(activity: Activity) = activity.startActivity(Intent(activity, LoginActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        findViewById<Button>(R.id.login_btn_enter).setOnClickListener { login() }
    }

    private fun login() {
        val email = findViewById<EditText>(R.id.login_edt_email).text.toString()
        val password = findViewById<EditText>(R.id.login_edt_password).text.toString()
        lifecycle.coroutineScope.launch {
            // Exceptions and a null body both end in the error branch below.
            val body = runCatching { VelreRixApp.service(this@LoginActivity).login(email, password).body() }.getOrNull()
            if (body == null) {
                Toast.makeText(this@LoginActivity, R.string.login_error, Toast.LENGTH_LONG).show()
                return@launch
            }
            AppPreferences.getInstance().setUser(body.user)
            // Later requests send this stored token in their Authorization header, as BackendTest
            // checks.
            AppPreferences.getInstance().saveString(AppPreferences.PREFERENCES_AUTHORIZATION_KEY, body.token)
            finish()
        }
    }
}
