/*
 * Runs five-card draw in two presses of one button. deal takes the stake, shuffles and deals five
 * cards; draw replaces the unheld cards, ranks the hand with rankHand and pays. The drawing flag
 * switches the button between these two steps and gates the hold toggles on the card buttons.
 * Money is written through BlackjackManager after both the stake and the payout.
 */
package com.norvivan.blackjackJenny;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvivan.blackjack.Card;
import com.norvivan.blackjack.CardRank;
import com.norvivan.blackjack.Deck;
import com.norvivan.blackjack.Profile;
import com.norvivan.db.BlackjackManager;
import com.norvivan.util.BJConstants;
import com.norvivan.util.SoundUtil;

/**
 * Jacks or better for BJConstants.BET a deal: tapped cards are held, Draw replaces the rest and
 * pays the bet times the hand's line of PAYS.
 */
public class VideoPokerActivity extends Activity{
	//lines of the pay table, lowest first
	static final String[] HANDS = {"Nothing", "Jacks or better", "Two pair", "Three of a kind",
		"Straight", "Flush", "Full house", "Four of a kind", "Straight flush", "Royal flush"};
	/**
	 * Indexed in parallel with HANDS by rankHand's result.
	 */
	static final int[] PAYS = {0, 1, 2, 3, 4, 6, 9, 25, 50, 250};
	private static final int[] CARD_IDS = {R.id.btnCard1, R.id.btnCard2, R.id.btnCard3,
		R.id.btnCard4, R.id.btnCard5};
	private Button[] btnCards = new Button[5];
	private Button btnDeal;
	private TextView txtStatus;
	private BlackjackManager bm = null;
	private Profile profile = null;
	private Deck deck = new Deck();
	private Card[] hand = new Card[5];
	private boolean[] held = new boolean[5];
	//true between a deal and its draw
	private boolean drawing = false;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.videopokeractivity);
			bm = BlackjackManager.getInstance(this,"bjkikidata",4, 
					BJConstants.DATABASE_CREATE, BJConstants.INSERT_DEALERS);
			profile = (Profile) getIntent().getExtras().getSerializable("profile");
			for (int i = 0; i < 5; i++){
				final int index = i;
				btnCards[i] = (Button) findViewById(CARD_IDS[i]);
				btnCards[i].setOnClickListener(new Button.OnClickListener() { 
					public void onClick(View v) {
						SoundUtil.playClick(v.getContext());
						// Taps outside a deal do nothing, so showCards is never reached before
						// hand is filled.
						if (drawing){
							held[index] = !held[index];
							showCards();
						}
					}
				});
			}
			btnDeal = (Button) findViewById(R.id.btnDeal);
			txtStatus = (TextView) findViewById(R.id.txtStatus);
			
			btnDeal.setOnClickListener(new Button.OnClickListener() { 
				public void onClick(View v) {
					SoundUtil.playClick(v.getContext());
					if (drawing){
						draw();
					}
					else{
						deal();
					}
				}
			});
	    }
	
	private void deal(){
		if (profile.getMoney() < BJConstants.BET){
			txtStatus.setText("Not enough money");
			return;
		}
		// The stake leaves at deal, so a pay of one times the bet for Jacks or better only returns
		// it.
		profile.setMoney(profile.getMoney() - BJConstants.BET);
		bm.updateProfile(profile);
		// Every deal starts from a fresh shuffle, and the draw takes its replacements from the
		// same deck.
		deck.shuffle();
		for (int i = 0; i < 5; i++){
			hand[i] = deck.deal();
			held[i] = false;
		}
		drawing = true;
		btnDeal.setText("Draw");
		txtStatus.setText("Hold cards, then draw. You have $" + profile.getMoney());
		showCards();
	}
	
	private void draw(){
		for (int i = 0; i < 5; i++){
			if (!held[i]){
				hand[i] = deck.deal();
			}
		}
		int line = rankHand(hand);
		long win = BJConstants.BET * PAYS[line];
		profile.setMoney(profile.getMoney() + win);
		bm.updateProfile(profile);
		drawing = false;
		btnDeal.setText("Deal");
		txtStatus.setText(HANDS[line] + ", you win $" + win + ". You have $" + profile.getMoney());
		showCards();
	}
	
	private void showCards(){
		for (int i = 0; i < 5; i++){
			btnCards[i].setText(hand[i].getName() + (held[i] ? "\nHOLD" : ""));
		}
	}
	
	//the line of HANDS and PAYS that the five cards make
	static int rankHand(Card[] cards){
		// One slot per rank ordinal, so neighbouring slots are neighbouring ranks from TWO to ACE.
		int[] counts = new int[CardRank.values().length];
		boolean flush = true;
		for (Card card : cards){
			counts[card.getRank().ordinal()]++;
			flush &= card.getSuit() == cards[0].getSuit();
		}
		int pairs = 0;
		int threes = 0;
		int run = 0;
		boolean straight = false;
		boolean highPair = false;
		for (int i = 0; i < counts.length; i++){
			// Four of a kind returns early, before the pair and run checks.
			if (counts[i] == 4){
				return 7;
			}
			threes += counts[i] == 3 ? 1 : 0;
			pairs += counts[i] == 2 ? 1 : 0;
			highPair |= counts[i] == 2 && i >= CardRank.JACK.ordinal();
			// run counts consecutive ranks that hold exactly one card. With five cards, reaching 5
			// means a straight, such as 9, 10, J, Q, K.
			run = counts[i] == 1 ? run + 1 : 0;
			straight |= run == 5;
		}
		//the ace also counts low in A-2-3-4-5
		int ace = CardRank.ACE.ordinal();
		// Slots 0 to 3 are TWO to FIVE.
		straight |= counts[ace] == 1 && counts[0] == 1 && counts[1] == 1 && counts[2] == 1 && counts[3] == 1;
		if (straight && flush){
			// Of the straights, only 10 to A holds both an ace and a ten, so that one is the royal
			// flush.
			return counts[ace] == 1 && counts[CardRank.TEN.ordinal()] == 1 ? 9 : 8;
		}
		//a three or a pair rules out a flush and a straight
		return threes == 1 ? (pairs == 1 ? 6 : 3) : flush ? 5 : straight ? 4 : pairs == 2 ? 2 : highPair ? 1 : 0;
	}
}
