/*
 * Gson-decoded area entry, an int id plus its name, returned as a list by getArea.
 */
package com.sollelix.bt.sollelix.bean;

/**
 * A country, province or city.
 */
public class AdressBean {
    /**
     * An int, so an answer without it decodes as 0.
     */
    private int areaId;
    private String areaNameCn;

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAreaNameCn() {
        return areaNameCn;
    }

    public void setAreaNameCn(String areaNameCn) {
        this.areaNameCn = areaNameCn;
    }
}
