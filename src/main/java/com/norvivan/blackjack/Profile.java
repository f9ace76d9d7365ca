/*
 * Serializable bean for a profile row. The id stays null until createProfile sets the generated
 * row id, and toString supplies the profile list's text.
 */
package com.norvivan.blackjack;

import java.io.Serializable;

public class Profile implements Serializable{
	private static final long serialVersionUID = 1L;
	private Long id;
	private String name;
	private long money;
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public long getMoney() {
		return money;
	}
	public void setMoney(long money) {
		this.money = money;
	}
	//as the profile list shows it
	public String toString() {
		return name + " $" + money;
	}
}
