/*
 * An activity with no behaviour beyond its AppCompat base.
 */
package br.com.velrerix.presentation.smallgroup

import androidx.appcompat.app.AppCompatActivity

class SmallGroupsActivity : AppCompatActivity()
