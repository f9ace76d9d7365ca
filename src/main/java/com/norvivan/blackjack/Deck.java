package com.norvivan.blackjack;

import com.norvivan.util.CardUtil;

import java.io.Serializable;
import java.util.Collections;
import java.util.Vector;

/**
 * Holds `packs` copies of every non-joker card and deals them in order from curCard. deal() only
 * sets needShuffle once shuffleMarker is passed; it never reshuffles by itself.
 */
public class Deck implements Serializable{
	private static final long serialVersionUID = 1L;
	private static final String TAG = "Deck";
	private static final int DEFAULT_HINTS = 3;
	private Vector<Card> cards = new Vector<Card>();
	private int packs = 1;
	private int curCard = 0;
	private boolean needShuffle = false;
	private int shuffleMarker = 0;
	private int hints = DEFAULT_HINTS;
	
	public int packSize(){
		return 52;
	}
	public int getNumberOfCards(){
		return cards.size();
	}
	
	public Deck(){
		initDeck();
	}
	
	public Deck(int packs){
		this.packs = packs;
		initDeck();		
	}
	
	public int getPacks(){
		return this.packs;
	}
		
	/**
	 * Rebuilds from `packs` and then reshuffles, which also resets curCard and the marker.
	 * packSize() is a fixed 52 and is not derived from the enums.
	 */
	public synchronized void initDeck(){
		this.cards.clear();
		for(int i = 0; i < packs; i++){			
		    for(CardSuit suit : CardSuit.values()){
		    	for(CardRank rank : CardRank.values()){
		    		if (rank != CardRank.JOKER){
		    			cards.add(new Card(suit, rank,CardUtil.getCardString(rank, suit)));
		    		}
		    	}
		    }
	    }
		shuffle();
	}
	
	public synchronized void shuffle(){		
		this.needShuffle = false;
		Collections.shuffle(this.cards);
		this.curCard = 0;
		//set a random shuffle point between 50 and 80%
		int deckSize = this.cards.size();
		// For 52 cards this is (int)(15.6 * random) + 26, so the marker lands between 26 and 41.
		this.shuffleMarker = (int)(0.3 * deckSize * Math.random()) + (int)(0.5 * deckSize);
	}
	
	/**
	 * return the next card from the deck
	 * @return the dealt card, or null if the deck is empty
	 */
	public synchronized Card deal(){		
		Card card = null;
		if(!this.cards.isEmpty()){
			card = this.cards.get(curCard);
			this.curCard++;
			//once the shuffle marker is passed, flag the deck for a shuffle before the next deal
			if(this.curCard > this.shuffleMarker){
				this.needShuffle = true;
			}	
			//the deck was dealt to its end without a shuffle, so start over from the top
			if(this.curCard >= this.cards.size()){
				this.curCard = 0;
			}
		}
		return card;
	}
	
	public Vector<Card> getCards() {
		return cards;
	}
	/**
	 * curCard and shuffleMarker are left as they are, so curCard must stay below the new size.
	 */
	public void setCards(Vector<Card> cards) {
		this.cards = cards;
	}
	
	public int getCurCard() {
		return curCard;
	}
	public void setCurCard(int curCard) {
		this.curCard = curCard;
	}
	public boolean isNeedShuffle() {
		return needShuffle;
	}
	public void setNeedShuffle(boolean needShuffle) {
		this.needShuffle = needShuffle;
	}
	public int getShuffleMarker() {
		return shuffleMarker;
	}
	public void setShuffleMarker(int shuffleMarker) {
		this.shuffleMarker = shuffleMarker;
	}
	public void setPacks(int packs) {
		this.packs = packs;
	}
	public int getHints() {
		return hints;
	}
	public void setHints(int hints) {
		this.hints = hints;
	}
}
