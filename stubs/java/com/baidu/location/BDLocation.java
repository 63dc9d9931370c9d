// Stand-in for Baidu Location SDK's BDLocation: one position fix.
package com.baidu.location;

public class BDLocation {
    private double latitude;
    private double longitude;
    private float radius;
    private Address address = new Address(null, null);

    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public float getRadius() { return radius; }
    public void setRadius(float radius) { this.radius = radius; }

    /** Never null; its fields are null when no address was asked for. */
    public Address getAddress() { return address; }
    public void setAddr(Address address) { this.address = address == null ? new Address(null, null) : address; }

    public String getAddrStr() { return address.address; }
}
