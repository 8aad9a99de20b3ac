/*
 * Lets generic binding code hand a new item collection to an adapter.
 */
package br.com.velrerix.binding

interface BindableAdapter<T> {
    fun setItems(items: T)
}
