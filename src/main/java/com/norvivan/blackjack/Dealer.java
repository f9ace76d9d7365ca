/*
 * Plain serializable bean. getDealers fills one per dealer row, and PlayActivity receives it as an
 * intent extra and reads its image name, level cap and full money.
 */
package com.norvivan.blackjack;

import java.io.Serializable;

/**
 * A dealer of `strip` levels, each with the image "<img>_<level>_gal" and `money` to win.
 */
public class Dealer implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private long id;
	private String name;
	private String img;
	/**
	 * PlayActivity never moves a player's level past this value.
	 */
	private int strip;
	private long money;
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public int getStrip() {
		return strip;
	}
	public void setStrip(int strip) {
		this.strip = strip;
	}
	public long getMoney() {
		return money;
	}
	public void setMoney(long money) {
		this.money = money;
	}
}
