// Stands in for the cloud's OAuth token endpoint: the password grant checks a registered account,
// the refresh grant a refresh token it issued; both issue three-part tokens whose middle part is
// URL-safe Base64 JSON with exp (seconds).
package com.taltalia.standin.cloud;

import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OAuthService {
    private static final String HEADER = b64("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
    private final SecureRandom random = new SecureRandom();
    private final CloudStandIn cloud;
    // token -> account id
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    // access or refresh token -> client_id of the grant that issued it
    private final Map<String, String> clients = new ConcurrentHashMap<>();
    // lifetimes in seconds
    public volatile long accessTtl = 3600;
    public volatile long refreshTtl = 30L * 24 * 3600;
    /** The grant_type of each token request, in order. */
    public final List<String> grants = Collections.synchronizedList(new ArrayList<>());

    OAuthService(CloudStandIn cloud) {
        this.cloud = cloud;
        cloud.addHandler("/oauth/token", request -> {
            String grant = request.form.get("grant_type");
            grants.add(grant);
            String id;
            String client = request.form.get("client_id");
            if ("password".equals(grant)) {
                id = cloud.checkAccount(request.form.get("usr"), request.form.get("pwd"));
            } else if ("refresh_token".equals(grant)) {
                String token = request.form.get("refresh_token");
                id = token == null ? null : refreshTokens.remove(token);
                client = token == null ? null : clients.remove(token);
                if (id != null && expOf(token) * 1000 < System.currentTimeMillis()) id = null;
            } else {
                return new CloudStandIn.Reply(400, Collections.singletonMap("error", "unsupported_grant_type"));
            }
            if (id == null) return new CloudStandIn.Reply(403, Collections.singletonMap("error", "invalid_grant"));
            Map<String, Object> resp = new HashMap<>();
            resp.put("access_token", issue(id, client, accessTtl, accessTokens));
            resp.put("refresh_token", issue(id, client, refreshTtl, refreshTokens));
            resp.put("token_type", "bearer");
            resp.put("expires_in", accessTtl);
            return resp;
        });
    }

    /** The account id an unexpired access token (bare or "Bearer ...") was issued to, else null. */
    public String accountOf(String accessToken) {
        if (accessToken == null) return null;
        String token = accessToken.startsWith("Bearer ") ? accessToken.substring(7) : accessToken;
        String id = accessTokens.get(token);
        return id != null && expOf(token) * 1000 >= System.currentTimeMillis() ? id : null;
    }

    /** The client_id the access token was issued to, or null. */
    public String clientOf(String accessToken) {
        return accessToken == null ? null : clients.get(accessToken);
    }

    private String issue(String id, String client, long ttl, Map<String, String> store) {
        Map<String, Object> claims = new HashMap<>();
        claims.put("sub", id);
        claims.put("exp", System.currentTimeMillis() / 1000 + ttl);
        byte[] nonce = new byte[16];
        random.nextBytes(nonce);
        String token = HEADER + "." + b64(cloud.gson.toJson(claims).getBytes(StandardCharsets.UTF_8)) + "." + b64(nonce);
        store.put(token, id);
        if (client != null) clients.put(token, client);
        return token;
    }

    private static long expOf(String token) {
        String claims = new String(Base64.getUrlDecoder().decode(token.split("\\.")[1]), StandardCharsets.UTF_8);
        return JsonParser.parseString(claims).getAsJsonObject().get("exp").getAsLong();
    }

    private static String b64(byte[] data) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(data);
    }
}
