/*
 * An activity that adds no behaviour to AppCompatActivity; it still has to be declared in the
 * manifest to be started.
 */
package br.com.velrerix.presentation.bible

import androidx.appcompat.app.AppCompatActivity

class BibleActivity : AppCompatActivity()
