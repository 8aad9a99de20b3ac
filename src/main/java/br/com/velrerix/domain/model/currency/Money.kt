/*
 * Single place that names the app's default currency.
 */
package br.com.velrerix.domain.model.currency

object Money {
    @JvmStatic
    fun defaultCurrency() = Currency.BRL
}
