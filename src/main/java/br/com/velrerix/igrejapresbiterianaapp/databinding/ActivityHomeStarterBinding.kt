/*
 * Finds the home starter screen's drawer, navigation view and nested content views once from the
 * inflated root, so callers reuse these references.
 */
package br.com.velrerix.igrejapresbiterianaapp.databinding

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import br.com.velrerix.igrejapresbiterianaapp.R
import com.google.android.material.navigation.NavigationView

class ActivityHomeStarterBinding(val root: View) {
    val drawerLayout: DrawerLayout = root.findViewById(R.id.drawer_layout)
    val navigationView: NavigationView = root.findViewById(R.id.navigation_view)
    val homeViewContent = ViewHomeContentBinding(root.findViewById(R.id.home_view_content))
}
