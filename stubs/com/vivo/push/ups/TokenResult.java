// Stand-in for vivo push (com.vivo.push.ups.TokenResult): the result code and token of a UPS registration.
package com.vivo.push.ups;

public class TokenResult extends CodeResult {
    private final String token;

    public TokenResult(int returnCode, String token) {
        super(returnCode);
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
