/*
 * Converts one model into another, such as a network response into a domain model.
 */
package br.com.velrerix.core.mapper

interface Mapper<I, O> {
    fun map(input: I): O
}
