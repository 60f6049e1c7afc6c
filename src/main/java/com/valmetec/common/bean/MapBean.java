/*
 * Plain get/set holder of an address and its latitude and longitude; nothing checks ranges or that
 * the address matches the position.
 */
package com.valmetec.common.bean;

/**
 * A place picked on the map: its name and position.
 */
public class MapBean {
    private String address;
    /**
     * Both coordinates start at 0.0 until set.
     */
    private double actualLat;
    private double actualLon;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getActualLat() {
        return actualLat;
    }

    public void setActualLat(double actualLat) {
        this.actualLat = actualLat;
    }

    public double getActualLon() {
        return actualLon;
    }

    public void setActualLon(double actualLon) {
        this.actualLon = actualLon;
    }
}
