/*
 * Collects ten contact strings, from name and phone to company and title, on a BaseResponse built
 * with code 1613. Every field starts null and is set on its own, so callers can fill any subset in
 * any order. Each getter returns the last value stored for its field.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class ContactRequest2 extends BaseResponse {
    /**
     * No field is checked for format here; a phone or email string is held exactly as passed.
     */
    String name;
    String phone;
    String email;
    String address;
    String zip;
    String city;
    String province;
    String country;
    String company;
    String title;

    /**
     * Forwards the callback and config to the base class, with the code fixed at 1613.
     */
    public ContactRequest2(BaseMessageCallback callback, ClientConfig clientConfig) {
        super(callback, clientConfig, (short) 1613);
    }

    /**
     * Setters and getters are interleaved in this class, but each pair touches only its own field,
     * so setting one value never changes another.
     */
    public final void setName(String name) {
        this.name = name;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getName() {
        return name;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getPhone() {
        return phone;
    }

    public final void setZip(String zip) {
        this.zip = zip;
    }

    public final String getEmail() {
        return email;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final String getAddress() {
        return address;
    }

    public final void setProvince(String province) {
        this.province = province;
    }

    public final String getZip() {
        return zip;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final String getCity() {
        return city;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getProvince() {
        return province;
    }

    public final void setCompany(String company) {
        this.company = company;
    }

    public final String getCountry() {
        return country;
    }

    public final String getTitle() {
        return title;
    }

    public final String getCompany() {
        return company;
    }
}
