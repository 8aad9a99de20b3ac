/*
 * One menu grid entry: its icon, title, color and the activity a tap starts.
 */
package br.com.velrerix.models

data class MenuItem(
    val id: Int,
    val iconRes: Int,
    val title: String,
    val activityClass: Class<*>,
    val color: Int,
    val flag: Boolean = false
)
