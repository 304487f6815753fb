/*
 * Decoded from getLevel; productId and price stay Strings exactly as the server sends them.
 */
package com.sollelix.bt.sollelix.bean;

/**
 * A VIP level; select marks the one chosen in the grid.
 */
public class PriceBean {
    private String productId;
    private String levelName;
    private String price;
    /**
     * Defaults to false whenever the answer does not send it.
     */
    private boolean select;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
