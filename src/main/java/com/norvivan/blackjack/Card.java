/*
 * Ties a suit and rank to the text shown for the card. PlayActivity sums rank values for hand
 * totals and shows names, and the poker ranking reads both ranks and suits.
 */
package com.norvivan.blackjack;

import java.io.Serializable;

public class Card implements Serializable{
	private static final long serialVersionUID = 1L;
	private CardSuit suit;
	private CardRank rank;
	//the text shown for the card, such as "A♠"
	private String name;
	
	public Card(CardSuit suit, CardRank rank, String name){
		this.suit = suit;
		this.rank = rank;
		this.name = name;
	}
	
	public CardSuit getSuit() {
		return suit;
	}
	public CardRank getRank() {
		return rank;
	}
	public String getName() {
		return name;
	}
}
