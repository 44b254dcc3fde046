/*
 * Immutable token, state and third-party token, fixed at construction. Getters expose only token
 * and state.
 */
package com.taltalia.publico.entity;

/** A token created for a third-party account, with the state and third-party token it was made from. */
public class QvUserToken {
    private final String token;
    private final String state;
    private final String thirdToken;

    public QvUserToken(String token, String state, String thirdToken) {
        this.token = token;
        this.state = state;
        this.thirdToken = thirdToken;
    }

    public String getToken() { return token; }
    public String getState() { return state; }
}
