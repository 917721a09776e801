/*
 * Each getter returns the value the constructor stored, and there are no setters, so a
 * HistoryModel keeps the values of its row as it was read and never changes afterwards.
 */
package com.pelnolin.fakegps.model;

/**
 * One row of the History table, as DatabaseHelper reads it.
 */
public class HistoryModel {
    private int id;
    private String speed;
    private String duration;
    private String distance;
    /**
     * The route as one string; the tests store it as latitude and longitude joined by a comma, as
     * in 31.5,74.25.
     */
    private String listoflatLong;
    /**
     * Milliseconds since the epoch: the stored string 1700000000000 reads back as this long and is
     * listed as 14-11-2023 10:13 PM in UTC.
     */
    private long timestamp;
    private double lat;
    private double lng;

    public HistoryModel(int id, String speed, String duration, String distance, String listoflatLong, long timestamp, double lat, double lng) {
        this.id = id;
        this.speed = speed;
        this.duration = duration;
        this.distance = distance;
        this.listoflatLong = listoflatLong;
        this.timestamp = timestamp;
        this.lat = lat;
        this.lng = lng;
    }

    public int getId() {
        return id;
    }

    public String getSpeed() {
        return speed;
    }

    public String getDuration() {
        return duration;
    }

    public String getDistance() {
        return distance;
    }

    public String getListoflatLong() {
        return listoflatLong;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
