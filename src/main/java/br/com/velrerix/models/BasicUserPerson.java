/*
 * User summary with name, email and tertiary group, read-only after construction; it is
 * Serializable, and so is the TertiaryGroup it holds.
 */
package br.com.velrerix.models;

import java.io.Serializable;

public class BasicUserPerson implements Serializable {
	private String name;
	private String email;
	private TertiaryGroup tertiaryGroup;

	public BasicUserPerson(String name, String email, TertiaryGroup tertiaryGroup) {
		this.name = name;
		this.email = email;
		this.tertiaryGroup = tertiaryGroup;
	}

	public String getName() {
		return name;
	}

	public String getEmail() {
		return email;
	}

	public TertiaryGroup getTertiaryGroup() {
		return tertiaryGroup;
	}
}
