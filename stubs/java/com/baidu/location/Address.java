// Stand-in for Baidu Location SDK's Address: the address parts of a fix (null when the option
// did not ask for an address).
package com.baidu.location;

public class Address {
    public final String address;
    public final String country;
    public final String province;
    public final String city;
    public final String district;
    public final String street;

    Address(String address, String country, String province, String city, String district, String street) {
        this.address = address;
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
    }
}
