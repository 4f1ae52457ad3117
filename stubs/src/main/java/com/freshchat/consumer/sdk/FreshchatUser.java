// Stands in for com.freshchat.consumer.sdk.FreshchatUser (Freshchat SDK, not served): the user's
// name, e-mail and phone as the app sets them.
package com.freshchat.consumer.sdk;

public final class FreshchatUser {
    private String firstName;

    private String email;

    private String phoneCountryCode;

    private String phone;

    public String getFirstName() {
        return firstName;
    }

    public FreshchatUser setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public FreshchatUser setEmail(String email) {
        this.email = email;
        return this;
    }

    public FreshchatUser setPhone(String countryCode, String phone) {
        this.phoneCountryCode = countryCode;
        this.phone = phone;
        return this;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public String getPhone() {
        return phone;
    }
}
