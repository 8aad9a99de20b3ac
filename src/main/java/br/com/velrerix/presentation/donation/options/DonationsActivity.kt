/*
 * Activity with only AppCompatActivity's default behaviour and no layout of its own.
 */
package br.com.velrerix.presentation.donation.options

import androidx.appcompat.app.AppCompatActivity

class DonationsActivity : AppCompatActivity()
