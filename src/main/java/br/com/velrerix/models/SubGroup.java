/*
 * A named subgroup; its id is set in the constructor but has no getter.
 */
package br.com.velrerix.models;

public class SubGroup {
	private long id;
	private String name;

	public SubGroup(long id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
