/*
 * Adds a tagged fragment straight into the activity's content view and commits the transaction.
 */
package br.com.velrerix.presentation.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentUtils {
    fun addFragment(fragmentManager: FragmentManager, fragment: Fragment, tag: String) {
        fragmentManager.beginTransaction().add(android.R.id.content, fragment, tag).commit()
    }
}
