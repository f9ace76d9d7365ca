/*
 * Wraps SQLite for the whole app as a single SQLiteOpenHelper. When the database is first made,
 * onCreate runs the given create statements and then the insert statements. Readers pull rows
 * through cursors into plain beans ordered by _id, and writers use ContentValues or bound execSQL
 * arguments. Profiles and per-dealer progress live in separate tables, and a progress row is keyed
 * by profile and dealer together.
 */
package com.norvivan.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvivan.blackjack.Dealer;
import com.norvivan.blackjack.Profile;
import com.norvivan.blackjack.ProfileDealer;

/**
 * The app's one database: the first getInstance opens it, later calls return the same instance.
 */
public class BlackjackManager extends SQLiteOpenHelper{
	private static BlackjackManager instance = null;
	private String[] create;
	private String[] insert;
	
	private BlackjackManager(Context context, String name, int version, String[] create, String[] insert){
		super(context, name, null, version);
		this.create = create;
		this.insert = insert;
	}
	
	public static synchronized BlackjackManager getInstance(Context context, String name, int version,
			String[] create, String[] insert){
		if (instance == null){
			// Later calls ignore their arguments. The application context keeps the helper from
			// holding on to an activity.
			instance = new BlackjackManager(context.getApplicationContext(), name, version, create, insert);
		}
		return instance;
	}
	
	@Override
	public void onCreate(SQLiteDatabase db){
		// Tables are made first so the inserts have somewhere to go.
		for (String sql : create){
			db.execSQL(sql);
		}
		for (String sql : insert){
			db.execSQL(sql);
		}
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
	}
	
	public Dealer[] getDealers(){
		Cursor c = getReadableDatabase().rawQuery("select _id, name, img, strip, money from dealer order by _id", null);
		// The cursor's row count sizes the array, and moveToNext then fills it in _id order.
		Dealer[] dealers = new Dealer[c.getCount()];
		for (int i = 0; c.moveToNext(); i++){
			dealers[i] = new Dealer();
			dealers[i].setId(c.getLong(0));
			dealers[i].setName(c.getString(1));
			dealers[i].setImg(c.getString(2));
			dealers[i].setStrip(c.getInt(3));
			dealers[i].setMoney(c.getLong(4));
		}
		c.close();
		return dealers;
	}
	
	//null when there is no profile with this id
	public Profile getProfile(Long id){
		for (Profile profile : getProfiles()){
			if (profile.getId().equals(id)){
				return profile;
			}
		}
		return null;
	}
	
	public Profile[] getProfiles(){
		Cursor c = getReadableDatabase().rawQuery("select _id, name, money from profile order by _id", null);
		Profile[] profiles = new Profile[c.getCount()];
		for (int i = 0; c.moveToNext(); i++){
			profiles[i] = new Profile();
			profiles[i].setId(c.getLong(0));
			profiles[i].setName(c.getString(1));
			profiles[i].setMoney(c.getLong(2));
		}
		c.close();
		return profiles;
	}
	
	//stores the profile and sets its new id
	public void createProfile(Profile profile){
		ContentValues values = new ContentValues();
		values.put("name", profile.getName());
		values.put("money", profile.getMoney());
		// insertOrThrow raises an SQLException on failure instead of returning -1.
		profile.setId(getWritableDatabase().insertOrThrow("profile", null, values));
	}
	
	public void refreshProfile(Profile profile){
		// Relies on getProfile finding the stored row for this id.
		Profile stored = getProfile(profile.getId());
		profile.setName(stored.getName());
		profile.setMoney(stored.getMoney());
	}
	
	public void updateProfile(Profile profile){
		// Only money is written; a changed name stays as it was stored.
		getWritableDatabase().execSQL("update profile set money = ? where _id = ?",
				new Object[]{profile.getMoney(), profile.getId()});
	}
	
	//the stored row of the profile and dealer, with both set, or null when there is none
	public ProfileDealer getProfileDealer(Profile profile, Dealer dealer){
		Cursor c = getReadableDatabase().rawQuery("select dealer_money, strip, highestLevel from profile_dealer"
				+ " where _profile_id = ? and _dealer_id = ?", new String[]{"" + profile.getId(), "" + dealer.getId()});
		ProfileDealer profiledealer = null;
		if (c.moveToFirst()){
			profiledealer = new ProfileDealer();
			profiledealer.setProfile(profile);
			profiledealer.setDealer(dealer);
			profiledealer.setDealerMoney(c.getLong(0));
			profiledealer.setDealerStrip(c.getInt(1));
			profiledealer.setHighestLevel(c.getInt(2));
		}
		c.close();
		return profiledealer;
	}
	
	public void saveProfileDealer(ProfileDealer pd){
		// insert or replace on the (profile, dealer) primary key keeps one row per pair, so this
		// both creates and updates progress.
		getWritableDatabase().execSQL("insert or replace into profile_dealer (_profile_id, _dealer_id, dealer_money, strip,"
				+ " highestLevel) values (?, ?, ?, ?, ?)", new Object[]{pd.getProfile().getId(), pd.getDealer().getId(),
				pd.getDealerMoney(), pd.getDealerStrip(), pd.getHighestLevel()});
	}
}
