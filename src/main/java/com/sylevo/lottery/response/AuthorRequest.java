package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

/**
 * Seven independent contact and profile strings; every field has a setter and a getter, and none
 * is required or validated.
 */
public final class AuthorRequest extends BaseResponse {
    String name;
    String phone;
    String email;
    String company;
    String position;
    String website;
    String bio;

    public AuthorRequest(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1410);
    }

    /**
     * @param name the name to set
     */
    public final void setName(String name) {
        this.name = name;
    }

    /**
     * @param phone the phone to set
     */
    public final void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * @param email the email to set
     */
    public final void setEmail(String email) {
        // Format is not checked; null and empty strings are stored as given.
        this.email = email;
    }

    /**
     * @return the name
     */
    public final String getName() {
        return name;
    }

    /**
     * @param company the company to set
     */
    public final void setCompany(String company) {
        this.company = company;
    }

    /**
     * @return the phone
     */
    public final String getPhone() {
        return phone;
    }

    /**
     * @param position the position to set
     */
    public final void setPosition(String position) {
        this.position = position;
    }

    /**
     * @return the email
     */
    public final String getEmail() {
        return email;
    }

    /**
     * @param website the website to set
     */
    public final void setWebsite(String website) {
        // Kept as text; no scheme or link format is enforced.
        this.website = website;
    }

    /**
     * @return the company
     */
    public final String getCompany() {
        return company;
    }

    /**
     * @param bio the bio to set
     */
    public final void setBio(String bio) {
        // No length limit is applied here, so long text is stored whole.
        this.bio = bio;
    }

    /**
     * @return the position
     */
    public final String getPosition() {
        return position;
    }

    /**
     * @return the website
     */
    public final String getWebsite() {
        return website;
    }

    /**
     * @return the bio
     */
    public final String getBio() {
        return bio;
    }

}
