/*
 * Pairs a page title with the fragment that shows it, for the home screen.
 */
package br.com.velrerix.presentation.institutionalpage

import androidx.fragment.app.Fragment

object InstitutionalPageMenu {
    class InstitutionalPageItem(val title: String, val fragment: Fragment)
}
