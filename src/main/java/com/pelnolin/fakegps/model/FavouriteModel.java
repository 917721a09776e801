package com.pelnolin.fakegps.model;

/**
 * One row of the Favourite table, as DatabaseHelper reads it: a History row with a name.
 */
public class FavouriteModel extends HistoryModel {
    private String name;

    public FavouriteModel(int id, String name, String speed, String duration, String distance, String listoflatLong, long timestamp, double lat, double lng) {
        super(id, speed, duration, distance, listoflatLong, timestamp, lat, lng);
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
