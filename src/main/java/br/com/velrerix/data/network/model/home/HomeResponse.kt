/*
 * Home data as received from the network; the notification total may be absent.
 */
package br.com.velrerix.data.network.model.home

data class HomeResponse(val totalNotifications: Int?)
