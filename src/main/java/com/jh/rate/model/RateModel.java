package com.jh.rate.model;

/**
 * One rate as the rate API's "result" gives it: 1 scur is rate tcur, as of update.
 */
public class RateModel {
    private String rate;
    private String update;
    private String tcur;

    public String getRate() {
        return rate;
    }

    public String getUpdate() {
        return update;
    }

    public String getTcur() {
        return tcur;
    }
}
