package br.com.velrerix.models;

import java.io.Serializable;

/**
 * Read-only group record with id, name, full address and logo; it is Serializable because the
 * Serializable BasicUserPerson holds one.
 */
public class TertiaryGroup implements Serializable {
	private long id;
	private String name;
	private String addressFull;
	private String logo;

	public TertiaryGroup(long id, String name, String addressFull, String logo) {
		this.id = id;
		this.name = name;
		this.addressFull = addressFull;
		this.logo = logo;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getAddressFull() {
		return addressFull;
	}

	public String getLogo() {
		return logo;
	}
}
