/*
 * Four suits whose ordinals index CardUtil's symbol string and set the order of the test's suit
 * cycle.
 */
package com.norvivan.blackjack;

public enum CardSuit {
	CLUBS, DIAMONDS, HEARTS, SPADES
}
