/*
 * An activity with no behaviour beyond its AppCompat base.
 */
package br.com.velrerix.presentation.preach.pages.preach_home

import androidx.appcompat.app.AppCompatActivity

class PreachHomeActivity : AppCompatActivity()
