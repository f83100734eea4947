package com.jh.rate.model;

import java.io.Serializable;

/**
 * A currency with an amount of it (money) and its rate from CNY.
 */
public class CurrencyModel implements Serializable {
    public String code;
    public String name;
    public String symbol;
    public double money;
    public double rate;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getSymbol() {
        return symbol;
    }

    public double getMoney() {
        return money;
    }
}
