/*
 * A Serializable value holder for one calendar day, filled through its setters and read through
 * the matching getters. PriceCalendarView keys its per-month price map by getDate and prints
 * getPrice on the day cell.
 */
package com.garlevo.dogal.togethertravel.rili.calendarprice.bean;

import java.io.Serializable;

/**
 * One departure day of the price calendar: its date ("yyyy-MM-dd"), the price shown on the day,
 * seats left, the three market prices and the departure id.
 */
public class DailyMinPrice2 implements Serializable {

    /**
     * Must be in "yyyy-MM-dd" form. PriceCalendarView looks days up by that exact formatted
     * string, so any other form leaves the day unpriced and unselectable.
     */
    private String date;
    /**
     * An int, so the calendar shows it with no decimals; 1280 appears as "¥1280".
     */
    private int price;
    private int inventory;
    private int price_adultmarket;
    private int price_childmarket;
    private int price_srmarket;
    private String id;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public int getPrice_adultmarket() {
        return price_adultmarket;
    }

    public void setPrice_adultmarket(int price_adultmarket) {
        this.price_adultmarket = price_adultmarket;
    }

    public int getPrice_childmarket() {
        return price_childmarket;
    }

    public void setPrice_childmarket(int price_childmarket) {
        this.price_childmarket = price_childmarket;
    }

    public int getPrice_srmarket() {
        return price_srmarket;
    }

    public void setPrice_srmarket(int price_srmarket) {
        this.price_srmarket = price_srmarket;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
