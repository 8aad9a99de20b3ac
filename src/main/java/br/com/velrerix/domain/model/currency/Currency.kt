/*
 * Supported currencies, each with the symbol shown before formatted amounts.
 */
package br.com.velrerix.domain.model.currency

enum class Currency(val symbol: String) { BRL("R$") }
