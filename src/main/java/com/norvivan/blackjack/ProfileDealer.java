/*
 * A serializable record that links one Profile to one Dealer and holds the money, current strip
 * and highest level that profile has with that dealer. The TABLE and KEY constants are names for a
 * database table and its columns. The activities pass an instance between screens as an Intent
 * extra stored under TAG.
 */
package com.norvivan.blackjack;

import java.io.Serializable;

public class ProfileDealer implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Besides naming the record, this is the Bundle key that MainMenuActivity writes and
	 * GalleryActivity reads the record under.
	 */
	public static final String TAG = "profile_dealer";
	public static final String TABLE_PROFILE_DEALER = "profile_dealer";
	public static final String KEY_MONEY = "dealer_money";
	//the highest level this profile has reached
	public static final String KEY_HIGHEST_LEVEL="highestLevel";
	public static final String KEY_STRIP="strip";
	public static final String KEY_DEALER_ID = "_dealer_id";
	public static final String KEY_PROFILE_ID = "_profile_id";
	
	private Dealer dealer;
	private Profile profile;
	//amount of money the profile has against the dealer.
	private long dealerMoney;
	//the strip of this dealer the profile is currently at
	private int dealerStrip;
	/**
	 * GalleryActivity shows a strip level as locked whenever that level (index + 1) is greater
	 * than this value.
	 */
	private int highestLevel;
	
	public int getHighestLevel() {
		return highestLevel;
	}
	public void setHighestLevel(int highestLevel) {
		this.highestLevel = highestLevel;
	}
	public Dealer getDealer() {
		return dealer;
	}
	public void setDealer(Dealer dealer) {
		this.dealer = dealer;
	}
	public Profile getProfile() {
		return profile;
	}
	public void setProfile(Profile profile) {
		this.profile = profile;
	}
	public long getDealerMoney() {
		return dealerMoney;
	}
	public void setDealerMoney(long dealerMoney) {
		this.dealerMoney = dealerMoney;
	}
	public int getDealerStrip() {
		return dealerStrip;
	}
	public void setDealerStrip(int strip) {
		this.dealerStrip = strip;
	}
	

}
