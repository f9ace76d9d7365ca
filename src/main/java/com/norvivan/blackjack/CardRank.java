package com.norvivan.blackjack;

//in poker order, each with its blackjack value
public enum CardRank {
	TWO(2), THREE(3), FOUR(4), FIVE(5), SIX(6), SEVEN(7), EIGHT(8), NINE(9), TEN(10),
	JACK(10), QUEEN(10), KING(10), ACE(11), JOKER(0);
	
	private final int value;
	
	CardRank(int value){
		this.value = value;
	}
	
	public int getValue(){
		return value;
	}
}
