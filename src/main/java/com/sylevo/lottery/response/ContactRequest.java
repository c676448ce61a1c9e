package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

/**
 * Six independent contact strings under the fixed command 1553. Every field has a setter and a
 * getter, and none is validated or trimmed.
 */
public final class ContactRequest extends BaseResponse {
    String name;
    String email;
    String phone;
    String address;
    String city;
    String country;

    public ContactRequest(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf,
                (short) 1553);
    }

    /**
     * @param name the name to set
     */
    public final void setName(String name) {
        this.name = name;
    }

    /**
     * @param email the email to set
     */
    public final void setEmail(String email) {
        // Format is not checked; any string, including null or empty, is kept.
        this.email = email;
    }

    /**
     * @param phone the phone to set
     */
    public final void setPhone(String phone) {
        // Stored as text, so a leading plus sign or leading zeros are preserved.
        this.phone = phone;
    }

    /**
     * @return the name
     */
    public final String getName() {
        return name;
    }

    /**
     * @param address the address to set
     */
    public final void setAddress(String address) {
        this.address = address;
    }

    /**
     * @return the email
     */
    public final String getEmail() {
        return email;
    }

    /**
     * @param city the city to set
     */
    public final void setCity(String city) {
        this.city = city;
    }

    /**
     * @return the phone
     */
    public final String getPhone() {
        return phone;
    }

    /**
     * @param country the country to set
     */
    public final void setCountry(String country) {
        this.country = country;
    }

    /**
     * @return the address
     */
    public final String getAddress() {
        return address;
    }

    /**
     * @return the city
     */
    public final String getCity() {
        return city;
    }

    /**
     * @return the country
     */
    public final String getCountry() {
        return country;
    }

}
