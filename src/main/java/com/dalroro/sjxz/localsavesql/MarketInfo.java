/*
 * Stored record that holds one market's data as a JSON string together with a lastTime value,
 * keyed by id; MarketInfoHelper loads it by id or by marketId.
 */
package com.dalroro.sjxz.localsavesql;

public class MarketInfo {
    private long id;
    private long marketId;
    /**
     * Raw JSON text; nothing in this class parses it.
     */
    private String jsonStr;
    private long lastTime;

    public MarketInfo(long id, long marketId, String jsonStr, long lastTime) {
        this.id = id;
        this.marketId = marketId;
        this.jsonStr = jsonStr;
        this.lastTime = lastTime;
    }

    public MarketInfo() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMarketId() {
        return marketId;
    }

    public void setMarketId(long marketId) {
        this.marketId = marketId;
    }

    public String getJsonStr() {
        return jsonStr;
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }
}
