// Stands in for the AWS Mobile Client's sign-in state (SIGNED_IN, SIGNED_OUT ...).
package com.amazonaws.mobile.client;

public class UserStateDetails {
    private final String userState;

    public UserStateDetails(String userState) {
        this.userState = userState;
    }

    @Override
    public String toString() {
        return "UserStateDetails{userState=" + userState + "}";
    }
}
