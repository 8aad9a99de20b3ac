/*
 * Activity with nothing beyond AppCompatActivity's defaults and no content view.
 */
package br.com.velrerix.presentation.live.home

import androidx.appcompat.app.AppCompatActivity

class LiveHomeActivity : AppCompatActivity()
