/*
 * An activity with no behaviour beyond its AppCompat base.
 */
package br.com.velrerix.presentation.prayer

import androidx.appcompat.app.AppCompatActivity

class PrayerRequestActivity : AppCompatActivity()
