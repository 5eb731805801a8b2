package com.dalroro.sjxz.event.message;

/**
 * Asks MainActivity to show the page with the given index.
 */
public class MainPageControlEvent {
    private int currentPage;

    public MainPageControlEvent(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
