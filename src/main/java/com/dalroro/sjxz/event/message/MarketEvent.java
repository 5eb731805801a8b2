package com.dalroro.sjxz.event.message;

/**
 * Carries the id of the market the user picked.
 */
public class MarketEvent {
    private long marketId;

    public MarketEvent(long marketId) {
        this.marketId = marketId;
    }

    public long getMarketId() {
        return marketId;
    }
}
