/*
 * Checks blackjack through the menu and the table. PlayActivity's deck is stacked with setCards,
 * so each hand's cards and outcome are fixed. cards builds cards in the given order, and play sets
 * up a fresh profile with stored state at level 1 before dealing.
 */
package com.norvivan.blackjackJenny;

import static com.norvivan.blackjack.CardRank.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.norvivan.blackjack.*;
import com.norvivan.util.CardUtil;

import org.junit.Test;
import java.util.Vector;

public class PlayActivityTest extends AppTest {
	//suits go clubs, diamonds, hearts, spades
	static Vector<Card> cards(CardRank... ranks) {
		Vector<Card> cards = new Vector<Card>();
		for (CardRank rank : ranks) {
			// A fifth card wraps back to clubs, so TEN, NINE, EIGHT, SEVEN, TEN gives 10♣ 9♦ 8♥ 7♠
			// 10♣.
			CardSuit suit = CardSuit.values()[cards.size() % 4];
			cards.add(new Card(suit, rank, CardUtil.getCardString(rank, suit)));
		}
		return cards;
	}

	@Test
	public void handFromTheMenuSavesTheMoney() {
		MainMenuActivity menu = menu(1000, null);
		PlayActivity play = startGame(menu, 0, PlayActivity.class);
		play.deck.setCards(cards(TEN, NINE, EIGHT, SEVEN, TEN));
		play.findViewById(R.id.btnDeal).performClick();
		// The player got cards 1 and 3 and the dealer 2 and 4; the dealer's second card stays
		// hidden.
		assertEquals("Dealer $500: 9♦ ??", text(play, R.id.txtDealerHand));
		assertEquals("You: 10♣ 8♥ (18)", text(play, R.id.txtPlayerHand));
		ImageView dealer = play.findViewById(R.id.imgDealer);
		assertEquals(R.drawable.dealer_1_gal, shadowOf(dealer.getDrawable()).getCreatedFromResId());
		play.findViewById(R.id.btnStand).performClick();
		// Dealer 16 draws the last 10 and busts. No stake was taken at deal, so the total is 1000
		// + 10.
		assertEquals("Dealer busts, you win. You have $1010", text(play, R.id.txtStatus));
		backToMenu(menu, play);
		assertEquals("Profile: Ann with $1010", text(menu, R.id.txtResult));
	}

	@Test
	public void blackjackRules() {
		assertEquals(16, PlayActivity.getHandValue(cards(ACE, SIX, NINE)));
		// Ace and king make 21 against 9 and 7 and are paid 15.
		assertEquals("Blackjack! You win. You have $1015", play(1000, 500, 0, ACE, NINE, KING, SEVEN));
		assertEquals("Push, both have blackjack. You have $1000", play(1000, 500, 0, ACE, ACE, KING, QUEEN));
		assertEquals("Bust, you lose. You have $990", play(1000, 500, R.id.btnHit, TEN, NINE, SIX, SEVEN, KING));
		assertEquals("You win. You have $1010", play(1000, 500, R.id.btnStand, TEN, TEN, EIGHT, SEVEN, FOUR));
		assertEquals("Push. You have $1000", play(1000, 500, R.id.btnStand, TEN, TEN, SEVEN, SEVEN));
		// Money 5 is below the bet of 10, so no cards are needed.
		assertEquals("Not enough money", play(5, 500, 0));
		play(1000, 10, R.id.btnStand, TEN, NINE, EIGHT, SEVEN, TEN);
		// Each play call made one profile, so index 6 is the seventh: the one that took the
		// dealer's last 10.
		ProfileDealer next = db().getProfileDealer(db().getProfiles()[6], db().getDealers()[0]);
		assertEquals("1 2 500", next.getHighestLevel() + " " + next.getDealerStrip() + " " + next.getDealerMoney());
	}

	@Test
	public void deckMarksTheShuffle() {
		Deck deck = new Deck();
		for (int i = 1; i <= 52; i++) {
			deck.deal();
			// The deck must report a due shuffle exactly once more cards are dealt than its
			// marker.
			assertEquals(i > deck.getShuffleMarker(), deck.isNeedShuffle());
		}
	}

	//a hand for a new profile at the dealer's first level: deal, then press `button`
	static String play(long money, long dealerMoney, int button, CardRank... ranks) {
		ProfileDealer state = new ProfileDealer();
		state.setDealerStrip(1);
		state.setDealerMoney(dealerMoney);
		PlayActivity play = startGame(menu(money, state), 0, PlayActivity.class);
		play.deck.setCards(cards(ranks));
		play.findViewById(R.id.btnDeal).performClick();
		// 0 means deal only, for hands settled at once.
		if (button != 0) {
			play.findViewById(button).performClick();
		}
		return text(play, R.id.txtStatus);
	}
}
