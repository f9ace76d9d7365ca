package com.norvivan.blackjackJenny;

import static com.norvivan.blackjack.CardRank.*;
import static org.junit.Assert.*;

import com.norvivan.blackjack.*;

import org.junit.Test;

public class VideoPokerActivityTest extends AppTest {
	@Test
	public void dealHoldAndDrawFromTheMenu() {
		MainMenuActivity menu = menu(newProfile(1000));
		VideoPokerActivity poker = startGame(menu, 1, VideoPokerActivity.class);
		poker.findViewById(R.id.btnDeal).performClick();
		poker.findViewById(R.id.btnCard2).performClick();
		String held = text(poker, R.id.btnCard2);
		assertTrue(held.endsWith("\nHOLD"));
		poker.findViewById(R.id.btnDeal).performClick();
		assertEquals(held, text(poker, R.id.btnCard2));
		String status = text(poker, R.id.txtStatus);
		assertTrue(status, status.matches(".+, you win \\$\\d+\\. You have \\$\\d+"));
		backToMenu(menu, poker);
		assertEquals("Profile: Ann with " + status.substring(status.lastIndexOf('$')), text(menu, R.id.txtResult));
	}

	@Test
	public void handsRankByThePayTable() {
		assertEquals("Royal flush", rank("SSSSS", TEN, JACK, QUEEN, KING, ACE));
		assertEquals("Straight flush", rank("HHHHH", NINE, TEN, JACK, QUEEN, KING));
		assertEquals("Four of a kind", rank("CDHSC", NINE, NINE, NINE, NINE, TWO));
		assertEquals("Full house", rank("CDHSC", NINE, NINE, NINE, TWO, TWO));
		assertEquals("Flush", rank("DDDDD", TWO, FIVE, NINE, JACK, KING));
		assertEquals("Straight", rank("CDHSC", ACE, TWO, THREE, FOUR, FIVE));
		assertEquals("Three of a kind", rank("CDHSC", FOUR, FOUR, FOUR, KING, TWO));
		assertEquals("Two pair", rank("CDHSC", FOUR, FOUR, KING, KING, TWO));
		assertEquals("Jacks or better", rank("CDHSC", JACK, JACK, FOUR, KING, TWO));
		assertEquals("Nothing", rank("CDHSC", TEN, TEN, FOUR, KING, TWO));
	}

	static String rank(String suits, CardRank... ranks) {
		Card[] hand = new Card[5];
		for (int i = 0; i < 5; i++) {
			hand[i] = new Card(CardSuit.values()["CDHS".indexOf(suits.charAt(i))], ranks[i], "");
		}
		return VideoPokerActivity.HANDS[VideoPokerActivity.rankHand(hand)];
	}
}
