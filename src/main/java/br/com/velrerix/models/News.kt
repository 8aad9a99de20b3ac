/*
 * A news entry, shown in a two-line list with the title above the summary.
 */
package br.com.velrerix.models

data class News(val title: String, val summary: String)
