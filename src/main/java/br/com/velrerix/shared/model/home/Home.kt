/*
 * Home screen data that holds only the notification count.
 */
package br.com.velrerix.shared.model.home

data class Home(val totalNotifications: Int)
