package com.app.coinzoo.Models;

/**
 * A card of the home task list; only its image's drawable id is kept.
 */
public class TasksModel {
    private int image;

    public TasksModel(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }
}
