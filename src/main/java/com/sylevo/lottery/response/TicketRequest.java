package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

/**
 * Unlike most classes here, the command number comes from the caller, so this one class can serve
 * several commands.
 */
public final class TicketRequest extends BaseResponse {
    /**
     * FromCity and toCity may be equal; nothing here compares them.
     */
    String fromCity;
    String toCity;

    /**
     * Dates are plain strings. Nothing here parses them, checks their format or checks that
     * fromDate comes before toDate.
     */
    String fromDate;
    String toDate;

    /**
     * Byte fields, so each code must lie between -128 and 127.
     */
    byte seatType;

    byte ticketClass;

    String passengerName;

    String phone;

    /**
     * Cmd is passed through unchecked; choosing a valid one is the caller's job.
     */
    public TicketRequest(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf, short cmd) {
        super(baseMessageCallback, clientConf, cmd);
    }

    /**
     * @param seatType the seatType to set
     */
    public final void setSeatType(byte seatType) {
        this.seatType = seatType;
    }

    /**
     * @param phone the phone to set
     */
    public final void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * @param ticketClass the ticketClass to set
     */
    public final void setTicketClass(byte ticketClass) {
        this.ticketClass = ticketClass;
    }

    /**
     * @param passengerName the passengerName to set
     */
    public final void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    /**
     * @param fromCity the fromCity to set
     */
    public final void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    /**
     * @return the phone
     */
    public final String getPhone() {
        return phone;
    }

    /**
     * @param toCity the toCity to set
     */
    public final void setToCity(String toCity) {
        this.toCity = toCity;
    }

    /**
     * @return the passengerName
     */
    public final String getPassengerName() {
        return passengerName;
    }

    /**
     * @param fromDate the fromDate to set
     */
    public final void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    /**
     * @return the fromCity
     */
    public final String getFromCity() {
        return fromCity;
    }

    /**
     * @param toDate the toDate to set
     */
    public final void setToDate(String toDate) {
        this.toDate = toDate;
    }

    /**
     * @return the toCity
     */
    public final String getToCity() {
        return toCity;
    }

    /**
     * @return the fromDate
     */
    public final String getFromDate() {
        return fromDate;
    }

    /**
     * @return the toDate
     */
    public final String getToDate() {
        return toDate;
    }

    /**
     * @return the seatType
     */
    public final byte getSeatType() {
        return seatType;
    }

    /**
     * @return the ticketClass
     */
    public final byte getTicketClass() {
        return ticketClass;
    }

}
