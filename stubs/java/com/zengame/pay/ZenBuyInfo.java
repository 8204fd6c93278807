package com.zengame.pay;

/** Stand-in for the ZenGame SDK's order; fields are public so tests can read them. */
public class ZenBuyInfo {
    public int count, productId;
    public String payDescription, productName;
    public double productPrice, productOrginalPrice;

    public void setCount(int count) {
        this.count = count;
    }

    public void setPayDescription(String payDescription) {
        this.payDescription = payDescription;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductOrginalPrice(double productOrginalPrice) {
        this.productOrginalPrice = productOrginalPrice;
    }
}
