/*
 * Body of a successful login: an auth token plus the signed-in user's basic data.
 */
package br.com.velrerix.data.network.model.login

import br.com.velrerix.models.BasicUserPerson

data class LoginResponse(val token: String, val user: BasicUserPerson)
