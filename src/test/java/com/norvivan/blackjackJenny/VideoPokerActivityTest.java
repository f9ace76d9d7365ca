/*
 * Tests the video poker screen in two ways: one plays a hand started from the main menu and checks
 * the held card and the balance shown back on the menu; the other builds hands from short codes
 * and checks which pay-table name each gets.
 */
package com.norvivan.blackjackJenny;

import static org.junit.Assert.*;

import com.norvivan.blackjack.*;

import org.junit.Test;

public class VideoPokerActivityTest extends AppTest {
	@Test
	public void dealHoldAndDrawFromTheMenu() {
		MainMenuActivity menu = menu(1000, null);
		VideoPokerActivity poker = startGame(menu, 1, VideoPokerActivity.class);
		poker.findViewById(R.id.btnDeal).performClick();
		poker.findViewById(R.id.btnCard2).performClick();
		String held = text(poker, R.id.btnCard2);
		assertTrue(held.endsWith("\nHOLD"));
		poker.findViewById(R.id.btnDeal).performClick();
		// The second click on the deal button draws, and a held card must keep its face.
		assertEquals(held, text(poker, R.id.btnCard2));
		String status = text(poker, R.id.txtStatus);
		assertTrue(status, status.matches(".+, you win \\$\\d+\\. You have \\$\\d+"));
		backToMenu(menu, poker);
		// The status ends with the new balance, such as "$1005", which the menu must show
		// unchanged.
		assertEquals("Profile: Ann with " + status.substring(status.lastIndexOf('$')), text(menu, R.id.txtResult));
	}

	@Test
	public void handsRankByThePayTable() {
		assertEquals("Royal flush", rank("TS JS QS KS AS"));
		assertEquals("Straight flush", rank("9H TH JH QH KH"));
		assertEquals("Four of a kind", rank("9C 9D 9H 9S 2C"));
		assertEquals("Full house", rank("9C 9D 9H 2S 2C"));
		assertEquals("Flush", rank("2D 5D 9D JD KD"));
		// An ace may play low in a straight.
		assertEquals("Straight", rank("AC 2D 3H 4S 5C"));
		assertEquals("Three of a kind", rank("4C 4D 4H KS 2C"));
		assertEquals("Two pair", rank("4C 4D KH KS 2C"));
		assertEquals("Jacks or better", rank("JC JD 4H KS 2C"));
		// A pair below jacks pays nothing.
		assertEquals("Nothing", rank("TC TD 4H KS 2C"));
	}

	//cards such as "TS" for the ten of spades
	static String rank(String cards) {
		Card[] hand = new Card[5];
		for (int i = 0; i < 5; i++) {
			// Each card takes three characters with its space, so card i has its rank at i*3 and
			// its suit at i*3+1; for "TS JS", card 1 reads 'J' and 'S'.
			hand[i] = new Card(CardSuit.values()["CDHS".indexOf(cards.charAt(i * 3 + 1))],
					CardRank.values()["23456789TJQKA".indexOf(cards.charAt(i * 3))], "");
		}
		// rankHand returns an index into HANDS, which holds the names.
		return VideoPokerActivity.HANDS[VideoPokerActivity.rankHand(hand)];
	}
}
