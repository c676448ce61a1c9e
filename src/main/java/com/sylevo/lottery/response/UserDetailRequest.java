/*
 * Holds a user's name, ID number, phone, email and address strings plus sex, age, level and VIP
 * bytes on a BaseResponse built with code 1558. Each field has its own setter and getter, so any
 * subset can be filled and the rest stay null or 0.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class UserDetailRequest extends BaseResponse {
    String name;
    /**
     * Held as any string; no format check is done.
     */
    String idNo;
    String phone;
    String email;
    String address;
    byte sex;
    /**
     * A signed byte holds -128 to 127, so the caller must cast an age to byte, and values above
     * 127 wrap to negatives: (byte) 130 is -126.
     */
    byte age;
    byte level;
    byte vip;

    public UserDetailRequest(BaseMessageCallback callback, ClientConfig clientConfig) {
        super(callback, clientConfig, (short) 1558);
    }

    public final void setSex(byte sex) {
        this.sex = sex;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setAge(byte age) {
        this.age = age;
    }

    public final void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public final void setLevel(byte level) {
        this.level = level;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final String getName() {
        return name;
    }

    public final void setVip(byte vip) {
        this.vip = vip;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getIdNo() {
        return idNo;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getPhone() {
        return phone;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getAddress() {
        return address;
    }

    public final byte getSex() {
        return sex;
    }

    public final byte getAge() {
        return age;
    }

    public final byte getLevel() {
        return level;
    }

    public final byte getVip() {
        return vip;
    }
}
