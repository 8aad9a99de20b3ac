/*
 * Base activity for news lists. onCreate runs the platform setup first, then passes
 * savedInstanceState to the subclass's addInitialFragment.
 */
package br.com.velrerix.presentation.news.list

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class NewsListActivity : AppCompatActivity() {

    protected abstract fun addInitialFragment(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addInitialFragment(savedInstanceState)
    }
}
