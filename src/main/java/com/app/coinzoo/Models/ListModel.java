package com.app.coinzoo.Models;

/**
 * A row of the profile list: its label and its icon's drawable id.
 */
public class ListModel {
    private String name;
    private int image;

    public ListModel(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
