/** Stand-in for the Wandoujia SDK's order; keeps what was set. */
package com.wandoujia.sdk.plugin.paydef;

public class WandouOrder {
    public final String name, description;
    public final long money;
    public String out_trade_no;

    public WandouOrder(String name, String description, long money) {
        this.name = name;
        this.description = description;
        this.money = money;
    }

    public void setOut_trade_no(String outTradeNo) {
        out_trade_no = outTradeNo;
    }
}
