package com.norvivan.util;

import com.norvivan.blackjack.CardRank;
import com.norvivan.blackjack.CardSuit;

public class CardUtil {
	//suit symbols in the order of CardSuit
	private static final String SUITS = "♣♦♥♠";
	
	//such as "10♥" or "A♠"
	public static String getCardString(CardRank rank, CardSuit suit){
		String label = rank.ordinal() < CardRank.JACK.ordinal() ? "" + rank.getValue() : rank.name().substring(0, 1);
		return label + SUITS.charAt(suit.ordinal());
	}
}
