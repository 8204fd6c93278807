/** Stand-in for the 91 SDK's order; keeps what was set. */
package com.nd.commplatform.entry;

public class NdBuyInfo {
    public String serial, productId, productName, payDescription;
    public int productPrice, productOrginalPrice, count;

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(int price) {
        productPrice = price;
    }

    public void setProductOrginalPrice(int price) {
        productOrginalPrice = price;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPayDescription(String description) {
        payDescription = description;
    }
}
