/*
 * A notification with its title and message text.
 */
package br.com.velrerix.models

data class Notification(val title: String, val message: String)
