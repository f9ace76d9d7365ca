package com.norvivan.util;

public class BJConstants {
	//the stake of one hand in both games
	public static final int BET = 10;
	
	//run in this order when the database is created
	public static final String[] DATABASE_CREATE = {
		"create table profile (_id integer primary key autoincrement, name text not null, money integer not null)",
		"create table dealer (_id integer primary key autoincrement, name text not null, img text not null, "
			+ "strip integer not null, money integer not null)",
		"create table profile_dealer (_profile_id integer not null, _dealer_id integer not null, "
			+ "dealer_money integer not null, strip integer not null, highestLevel integer not null, "
			+ "primary key (_profile_id, _dealer_id))"
	};
	
	public static final String[] INSERT_DEALERS = {
		"insert into dealer (name, img, strip, money) values ('Jenny', 'dealer', 5, 500)"
	};
}
