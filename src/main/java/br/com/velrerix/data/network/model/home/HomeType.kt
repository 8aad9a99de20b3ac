/*
 * Kinds of home content the app distinguishes, starter and pro.
 */
package br.com.velrerix.data.network.model.home

enum class HomeType { STARTER, PRO }
