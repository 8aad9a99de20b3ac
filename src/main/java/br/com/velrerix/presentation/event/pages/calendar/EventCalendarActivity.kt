/*
 * Activity with no code beyond AppCompatActivity, so it opens as an empty screen.
 */
package br.com.velrerix.presentation.event.pages.calendar

import androidx.appcompat.app.AppCompatActivity

class EventCalendarActivity : AppCompatActivity()
