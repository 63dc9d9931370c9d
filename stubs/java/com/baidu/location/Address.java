// Stand-in for Baidu Location SDK's Address: the address parts of a fix (null when the option
// did not ask for an address).
package com.baidu.location;

public class Address {
    public final String address;
    public final String province;

    Address(String address, String province) {
        this.address = address;
        this.province = province;
    }
}
