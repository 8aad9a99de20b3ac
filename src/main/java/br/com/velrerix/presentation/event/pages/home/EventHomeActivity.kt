/*
 * Activity that relies entirely on AppCompatActivity and sets no content view.
 */
package br.com.velrerix.presentation.event.pages.home

import androidx.appcompat.app.AppCompatActivity

class EventHomeActivity : AppCompatActivity()
