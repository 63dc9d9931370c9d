// Stand-in for Baidu Location SDK's BDLocation: one position fix.
package com.baidu.location;

public class BDLocation {
    /** Location types of the SDK: 61 GPS fix, 161 network fix. */
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;

    private double latitude;
    private double longitude;
    private float radius;
    private int locType = TypeNetWorkLocation;
    private String coorType = "bd09ll";
    private String time;
    private Address address = new Address(null, null, null, null, null, null);

    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public float getRadius() { return radius; }
    public void setRadius(float radius) { this.radius = radius; }
    public int getLocType() { return locType; }
    public void setLocType(int locType) { this.locType = locType; }
    public String getCoorType() { return coorType; }
    public void setCoorType(String coorType) { this.coorType = coorType; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }

    /** Never null; its fields are null when no address was asked for. */
    public Address getAddress() { return address; }
    public void setAddr(Address address) { this.address = address == null ? new Address(null, null, null, null, null, null) : address; }

    public String getAddrStr() { return address.address; }
    public String getCountry() { return address.country; }
    public String getProvince() { return address.province; }
    public String getCity() { return address.city; }
    public String getDistrict() { return address.district; }
    public String getStreet() { return address.street; }
}
