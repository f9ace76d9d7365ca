/*
 * Runs one blackjack table. deal gives each side two cards in turn, Hit adds player cards until a
 * bust, and Stand draws the dealer to 17 and settles. endHand applies every settlement. Profile
 * and per-dealer state arrive as intent extras; each settlement updates both in memory and writes
 * them through the shared BlackjackManager. The inHand flag, set by deal and cleared by endHand,
 * decides which buttons are enabled and whether the dealer's second card is hidden, so showTable
 * must run after each change.
 */
package com.norvivan.blackjackJenny;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvivan.blackjack.Card;
import com.norvivan.blackjack.CardRank;
import com.norvivan.blackjack.Dealer;
import com.norvivan.blackjack.Deck;
import com.norvivan.blackjack.Profile;
import com.norvivan.blackjack.ProfileDealer;
import com.norvivan.db.BlackjackManager;
import com.norvivan.util.BJConstants;
import com.norvivan.util.ImageUtil;
import com.norvivan.util.SoundUtil;

import java.util.Vector;

/**
 * Blackjack for BJConstants.BET a hand, against the dealer's money at her current level.
 */
public class PlayActivity extends Activity{
	private ImageView imgDealer;
	private TextView txtDealerHand;
	private TextView txtPlayerHand;
	private TextView txtStatus;
	private Button btnDeal;
	private Button btnHit;
	private Button btnStand;
	private BlackjackManager bm = null;
	private Profile profile = null;
	private Dealer dealer = null;
	private ProfileDealer profiledealer = null;
	//package-private so that a test can stack it
	Deck deck = new Deck();
	private Vector<Card> playerHand = new Vector<Card>();
	private Vector<Card> dealerHand = new Vector<Card>();
	//true while the dealer's second card is hidden
	private boolean inHand = false;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.playactivity);
			bm = BlackjackManager.getInstance(this,"bjkikidata",4, 
					BJConstants.DATABASE_CREATE, BJConstants.INSERT_DEALERS);
			Bundle extras = getIntent().getExtras();
			profile = (Profile) extras.getSerializable("profile");
			dealer = (Dealer) extras.getSerializable("dealer");
			profiledealer = (ProfileDealer) extras.getSerializable(ProfileDealer.TAG);
			// With no stored state for this pair, play starts at level 1 with the dealer's full
			// money.
			if (profiledealer == null){
				profiledealer = new ProfileDealer();
				profiledealer.setProfile(profile);
				profiledealer.setDealer(dealer);
				profiledealer.setDealerStrip(1);
				profiledealer.setDealerMoney(dealer.getMoney());
			}
			imgDealer = (ImageView) findViewById(R.id.imgDealer);
			txtDealerHand = (TextView) findViewById(R.id.txtDealerHand);
			txtPlayerHand = (TextView) findViewById(R.id.txtPlayerHand);
			txtStatus = (TextView) findViewById(R.id.txtStatus);
			btnDeal = (Button) findViewById(R.id.btnDeal);
			btnHit = (Button) findViewById(R.id.btnHit);
			btnStand = (Button) findViewById(R.id.btnStand);
			
			btnDeal.setOnClickListener(new Button.OnClickListener() { 
				public void onClick(View v) {
					SoundUtil.playClick(v.getContext());
					deal();
				}
			});
			btnHit.setOnClickListener(new Button.OnClickListener() { 
				public void onClick(View v) {
					SoundUtil.playClick(v.getContext());
					playerHand.add(deck.deal());
					// A bust ends the hand at once; showTable runs afterwards so the buttons see
					// inHand cleared.
					if (getHandValue(playerHand) > 21){
						endHand(-BJConstants.BET, "Bust, you lose.");
					}
					showTable();
				}
			});
			btnStand.setOnClickListener(new Button.OnClickListener() { 
				public void onClick(View v) {
					SoundUtil.playClick(v.getContext());
					stand();
				}
			});
			showTable();
	    }
	
	private void deal(){
		// No stake is taken here, because the net is applied only in endHand. With money 5 the
		// hand is refused.
		if (profile.getMoney() < BJConstants.BET){
			txtStatus.setText("Not enough money");
			return;
		}
		if (deck.isNeedShuffle()){
			deck.shuffle();
		}
		playerHand.clear();
		dealerHand.clear();
		// Cards go player, dealer, player, dealer. A stacked 10, 9, 8, 7 gives the player 10 and 8
		// (18) and the dealer 9 and 7.
		playerHand.add(deck.deal());
		dealerHand.add(deck.deal());
		playerHand.add(deck.deal());
		dealerHand.add(deck.deal());
		inHand = true;
		txtStatus.setText("");
		//a blackjack is paid at once
		if (getHandValue(playerHand) == 21){
			if (getHandValue(dealerHand) == 21){
				endHand(0, "Push, both have blackjack.");
			}
			else{
				// Integer arithmetic: 10 * 3 / 2 = 15.
				endHand(BJConstants.BET * 3 / 2, "Blackjack! You win.");
			}
		}
		showTable();
	}
	
	private void stand(){
		// The dealer stands on any 17 or more, a soft one such as ace and six included, since
		// getHandValue keeps that ace at 11. Dealer 9 and 7 (16) draws a 10 and busts at 26.
		while (getHandValue(dealerHand) < 17){
			dealerHand.add(deck.deal());
		}
		int player = getHandValue(playerHand);
		int house = getHandValue(dealerHand);
		// The player is at most 21 here, because a bust clears inHand and so disables Stand.
		if (house > 21 || house < player){
			endHand(BJConstants.BET, house > 21 ? "Dealer busts, you win." : "You win.");
		}
		else if (house == player){
			endHand(0, "Push.");
		}
		else{
			endHand(-BJConstants.BET, "Dealer wins.");
		}
		showTable();
	}
	
	//saves the hand's net to both sides; the dealer's money running out wins her level
	private void endHand(long net, String result){
		inHand = false;
		profile.setMoney(profile.getMoney() + net);
		// net is counted from the player's side, so the dealer loses what the player gains.
		profiledealer.setDealerMoney(profiledealer.getDealerMoney() - net);
		// Example: dealer money 10 and a won 10 leave 0. The highest level becomes at least the
		// current one, the level moves up one but not past dealer.getStrip(), and the money
		// refills.
		if (profiledealer.getDealerMoney() <= 0){
			profiledealer.setHighestLevel(Math.max(profiledealer.getHighestLevel(), profiledealer.getDealerStrip()));
			profiledealer.setDealerStrip(Math.min(profiledealer.getDealerStrip() + 1, dealer.getStrip()));
			profiledealer.setDealerMoney(dealer.getMoney());
			result += " You won the level!";
		}
		bm.updateProfile(profile);
		bm.saveProfileDealer(profiledealer);
		txtStatus.setText(result + " You have $" + profile.getMoney());
	}
	
	private void showTable(){
		// Builds names such as dealer_1_gal; an unknown name gives resource id 0.
		imgDealer.setImageResource(ImageUtil.getResourceIdByName(dealer.getImg() + "_" + profiledealer.getDealerStrip() + "_gal"));
		btnDeal.setEnabled(!inHand);
		btnHit.setEnabled(inHand);
		btnStand.setEnabled(inHand);
		txtDealerHand.setText("Dealer $" + profiledealer.getDealerMoney() + ": "
				+ (inHand ? dealerHand.get(0).getName() + " ??" : getCardsText(dealerHand)));
		txtPlayerHand.setText("You: " + getCardsText(playerHand));
	}
	
	private String getCardsText(Vector<Card> hand){
		String text = "";
		for (Card card : hand){
			text += card.getName() + " ";
		}
		// An empty hand shows nothing; otherwise the names are followed by the total, as in 10♣ 8♥
		// (18).
		return hand.isEmpty() ? text : text + "(" + getHandValue(hand) + ")";
	}
	
	//aces count 11, then 1 each while the hand is over 21
	public static int getHandValue(Vector<Card> hand){
		int total = 0;
		int aces = 0;
		for (Card card : hand){
			total += card.getRank().getValue();
			if (card.getRank() == CardRank.ACE){
				aces++;
			}
		}
		// Example: ace, six, nine makes 26, and one ace drops to 1 for 16. Two aces start at 22
		// and drop to 12.
		while (total > 21 && aces > 0){
			total -= 10;
			aces--;
		}
		return total;
	}
}
