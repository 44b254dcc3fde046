/*
 * Credentials of the visitor account returned for a visitor code; id, account and pwd are
 * read-only and filled from the answer.
 */
package com.taltalia.qvweb.userauth.bean.response;

/** The visitor account made for a visitor code (the same code gives the same account). */
public class ApplyVisitorAccountResp {
    private String id;
    private String account;
    private String pwd;

    public String getId() { return id; }
    public String getAccount() { return account; }
    public String getPwd() { return pwd; }
}
