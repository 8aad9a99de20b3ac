/*
 * An activity with no behaviour beyond its AppCompat base.
 */
package br.com.velrerix.presentation.notes

import androidx.appcompat.app.AppCompatActivity

class NotesActivity : AppCompatActivity()
