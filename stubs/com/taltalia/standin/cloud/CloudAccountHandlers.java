// Stands in for the cloud account service (service type 1): accounts by e-mail or phone with verify
// codes, password login (also two-factor and Google authenticator), token logins, sessions, visitor and
// guest accounts, organizations. Account names and credentials are shared with CloudStandIn's account
// table, so the OAuth stand-in issues tokens for the same accounts.
package com.taltalia.standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Every call is a JSON POST answered {code, content}. Calls after login carry "Bearer token": a
 * session token from a login here or an access token of the OAuth stand-in, which counts while its
 * client_id has a session (a login sending that "clientId"). New passwords are kept
 * as their lowercase hex SHA-256 (what the SDK keeps after a password change); an account added
 * straight to CloudStandIn with a plain password logs in with it too. Verify codes (one per account,
 * the last one sent) are read by tests with {@link #verifyCode}.
 */
public class CloudAccountHandlers {
    public static final int PARAM = 100100001;
    public static final int NOT_FOUND = 100100002;
    public static final int ACCOUNT_EXISTS = 100101001;
    public static final int LOGIN_FAILED = 100101002;
    public static final int VERIFY_CODE = 100101003;
    public static final int MFA_REQUIRED = 100101004;
    public static final int NOT_LOGGED_IN = 100101005;
    public static final int ACCOUNT_DELETED = 100101006;
    public static final int NOT_VISITOR = 100101007;
    /** How long a passed two-factor check lets MFA logins through, in seconds. */
    public static final long MFA_TRUST = 7 * 24 * 3600;

    private final CloudStandIn cloud;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> byName = new HashMap<>();
    private final Map<String, Account> byId = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    // token -> code answered for it since it ended
    private final Map<String, Integer> ended = new HashMap<>();
    private final Set<String> deletedIds = new HashSet<>();
    // third-party token -> account; tokens made from them and authorization tokens -> account
    private final Map<String, String> thirdTokens = new HashMap<>();
    private final Map<String, String> madeTokens = new HashMap<>();
    private final Map<String, String> authTokens = new HashMap<>();
    private final Map<String, String> visitors = new HashMap<>();
    private int nextMtaId;
    /** Called with the id of each unregistered account. */
    Consumer<String> onRemove = id -> { };

    public static final class Account {
        public final String id;
        public volatile String name;
        public volatile String cred;
        public volatile String nick = "";
        public volatile String lang;
        public volatile String refercode;
        /** 0 off, 1 verify code, 2 Google authenticator. */
        public volatile int mfa;
        public volatile int googleMfa;
        public volatile long trustedUntil;
        public volatile String visitorPwd;
        byte[] googleKey;
        final List<String[]> organizations = new ArrayList<>();

        Account(String id, String name, String cred) {
            this.id = id;
            this.name = name;
            this.cred = cred;
        }
    }

    private static final class Session {
        final int mtaId;
        final String accountId;
        final String client;
        // the OAuth client_id of the device, which links its access tokens to this session
        final String clientId;
        final long time = System.currentTimeMillis();

        Session(int mtaId, String accountId, String client, String clientId) {
            this.mtaId = mtaId;
            this.accountId = accountId;
            this.client = client;
            this.clientId = clientId;
        }
    }

    static final class Fail extends Exception {
        final int code;

        Fail(int code) {
            super(String.valueOf(code));
            this.code = code;
        }
    }

    interface Handler {
        Object answer(JsonObject body, CloudStandIn.Request request) throws Fail;
    }

    public CloudAccountHandlers(CloudStandIn cloud) {
        this.cloud = cloud;
        route("account/register/send", (b, r) -> {
            String account = need(b, "account");
            if (byName.containsKey(account)) throw new Fail(ACCOUNT_EXISTS);
            newCode(account);
            return null;
        });
        route("account/register/email", (b, r) -> {
            if (num(b, "type") == 2 && str(b, "refercode") == null) throw new Fail(PARAM);
            Account a = create(need(b, "account"), sha256(need(b, "pwd")));
            a.lang = str(b, "lang");
            a.refercode = str(b, "refercode");
            a.mfa = num(b, "mfa");
            return a.id;
        });
        route("account/register/phone", (b, r) -> {
            String account = need(b, "account");
            if (byName.containsKey(account)) throw new Fail(ACCOUNT_EXISTS);
            checkCode(account, str(b, "code"));
            Account a = create(account, sha256(need(b, "pwd")));
            a.mfa = num(b, "mfa");
            return a.id;
        });
        route("account/password/reset/email", (b, r) -> {
            newCode(find(str(b, "account")).name);
            return null;
        });
        route("account/password/reset/send", (b, r) -> {
            newCode(find(str(b, "account")).name);
            return null;
        });
        route("account/password/reset", (b, r) -> {
            Account a = find(str(b, "account"));
            checkCode(a.name, str(b, "code"));
            setCred(a, sha256(need(b, "pwd")));
            return null;
        });
        route("account/unregister/send", (b, r) -> {
            newCode(user(r).name);
            return null;
        });
        route("account/unregister", (b, r) -> {
            Account a = user(r);
            checkCode(a.name, str(b, "code"));
            remove(a);
            return null;
        });
        route("account/nickname", (b, r) -> user(r).nick = need(b, "nick"));
        route("account/password", (b, r) -> {
            Account a = user(r);
            if (!matches(a, str(b, "oldPwd"))) throw new Fail(LOGIN_FAILED);
            setCred(a, sha256(need(b, "newPwd")));
            return null;
        });
        route("account/two_factor/code", (b, r) -> {
            newCode(check(str(b, "account"), str(b, "pwd")).name);
            return map("expire", 300);
        });
        route("account/two_factor/verify", (b, r) -> {
            Account a = check(str(b, "account"), str(b, "pwd"));
            if (num(b, "type") == 1) {
                checkGoogle(a, str(b, "code"));
            } else {
                checkCode(a.name, str(b, "code"));
            }
            a.trustedUntil = System.currentTimeMillis() + MFA_TRUST * 1000;
            return null;
        });
        route("account/two_factor/update", (b, r) -> {
            Account a = check(str(b, "account"), str(b, "pwd"));
            int mfa = num(b, "mfa");
            if (mfa < 0 || mfa > 2) throw new Fail(PARAM);
            a.mfa = mfa;
            return mfa == 2 ? google(a, false) : map();
        });
        route("account/two_factor/data", (b, r) -> {
            Account a = user(r);
            boolean email = a.name.contains("@");
            return map("account", a.name, "email", email ? a.name : null, "phone", email ? null : a.name,
                    "mfa", a.mfa, "googleMfa", a.googleMfa, "mfaTtl", ttl(a));
        });
        route("account/google_mfa/set", (b, r) -> {
            Account a = check(str(b, "account"), str(b, "pwd"));
            checkGoogle(a, str(b, "code"));
            a.googleMfa = 1;
            return null;
        });
        route("account/google_mfa/reset/send", (b, r) -> {
            newCode(check(str(b, "account"), str(b, "pwd")).name);
            return null;
        });
        route("account/google_mfa/reset", (b, r) -> {
            Account a = check(str(b, "account"), str(b, "pwd"));
            a.googleMfa = 0;
            return google(a, true);
        });
        route("account/google_mfa/state", (b, r) -> {
            Account a = user(r);
            int state = num(b, "state");
            if (state != 0 && state != 1) throw new Fail(PARAM);
            a.googleMfa = state;
            Map<String, Object> answer = state == 1 ? google(a, false) : map();
            answer.put("state", state);
            return answer;
        });
        route("account/visitor", (b, r) -> {
            String code = need(b, "code");
            Account a = byName.get(visitors.get(code));
            if (a == null) {
                String pwd = token().substring(0, 12);
                a = create("visitor_" + token().substring(0, 10), sha256(pwd));
                a.visitorPwd = pwd;
                visitors.put(code, a.name);
            }
            return map("id", a.id, "account", a.name, "pwd", a.visitorPwd);
        });
        route("account/guest/upgrade", (b, r) -> {
            Account a = user(r);
            String account = need(b, "account");
            if (a.visitorPwd == null) throw new Fail(NOT_VISITOR);
            if (byName.containsKey(account)) throw new Fail(ACCOUNT_EXISTS);
            checkCode(account, str(b, "code"));
            visitors.values().remove(a.name);
            cloud.removeAccount(a.name);
            byName.remove(a.name);
            a.name = account;
            a.visitorPwd = null;
            byName.put(account, a);
            setCred(a, sha256(need(b, "pwd")));
            return a.id;
        });
        route("account/organizations", (b, r) -> {
            List<Object> list = new ArrayList<>();
            for (String[] o : user(r).organizations) list.add(map("id", o[0], "name", o[1]));
            return map("list", list);
        });
        route("account/sessions", (b, r) -> {
            Account a = user(r);
            List<Object> all = new ArrayList<>();
            for (Session s : sessions.values()) {
                if (s.accountId.equals(a.id)) all.add(map("mtaId", s.mtaId, "client", s.client, "loginTime", s.time));
            }
            int size = num(b, "pageSize") > 0 ? num(b, "pageSize") : Math.max(1, all.size());
            int from = Math.min(all.size(), (Math.max(1, num(b, "pageIndex")) - 1) * size);
            return map("total", all.size(), "list", all.subList(from, Math.min(all.size(), from + size)));
        });
        route("account/sessions/kickout", (b, r) -> {
            Account a = user(r);
            String own = own(r);
            List<String> ids = strs(b, "mtaIds");
            for (Iterator<Map.Entry<String, Session>> it = sessions.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, Session> e = it.next();
                Session s = e.getValue();
                boolean kick = num(b, "control") == 1 ? !e.getKey().equals(own)
                        : ids.contains(String.valueOf(s.mtaId));
                if (s.accountId.equals(a.id) && kick) {
                    ended.put(e.getKey(), NOT_LOGGED_IN);
                    it.remove();
                }
            }
            return null;
        });
        route("user/login", (b, r) -> {
            String usr = need(b, "usr");
            String pwd = str(b, "pwd");
            // a token made by user/third/token logs its account in: usr is its Base64, pwd the account
            String made = madeTokens.get(base64(usr));
            Account a;
            if (made != null && made.equals(pwd)) {
                madeTokens.remove(base64(usr));
                a = find(made);
            } else {
                a = check(usr, pwd);
            }
            return login(a, b);
        });
        route("user/login/authorize", (b, r) -> {
            String account = authTokens.remove(need(b, "token"));
            if (account == null || !byName.containsKey(account)) throw new Fail(LOGIN_FAILED);
            return login(byName.get(account), b);
        });
        route("user/third/token", (b, r) -> {
            String account = thirdTokens.get(base64(need(b, "thirdToken")));
            if (account == null || need(b, "state").isEmpty()) throw new Fail(LOGIN_FAILED);
            String token = token();
            madeTokens.put(token, account);
            return token;
        });
        route("user/logout", (b, r) -> {
            Account a = user(r);
            String own = own(r);
            ended.put(own, NOT_LOGGED_IN);
            sessions.remove(own);
            if (bool(b, "all")) endSessions(a.id, NOT_LOGGED_IN);
            return null;
        });
    }

    // ---- for tests and runs

    /** The last verify code sent to the account, or null. */
    public synchronized String verifyCode(String account) {
        return codes.get(account);
    }

    /** Adds an account (its plain password) and returns its id. */
    public synchronized String register(String account, String pwd) {
        try {
            return create(account, sha256(pwd)).id;
        } catch (Fail f) {
            throw new IllegalStateException("account exists: " + account);
        }
    }

    public synchronized Account account(String account) {
        return byName.get(account);
    }

    /** A third-party token that stands for the account at user/third/token. */
    public synchronized void addThirdToken(String thirdToken, String account) {
        thirdTokens.put(thirdToken, account);
    }

    /** A one-time token that logs the account in at user/login/authorize. */
    public synchronized String authorizationToken(String account) {
        String token = token();
        authTokens.put(token, account);
        return token;
    }

    public synchronized void addOrganization(String account, String id, String name) {
        byName.get(account).organizations.add(new String[]{id, name});
    }

    /** The account's Google authenticator code now. */
    public synchronized String googleCode(String account) {
        return totp(byName.get(account).googleKey, System.currentTimeMillis() / 30000);
    }

    // ---- shared with CloudDeviceHandlers

    /** Installs a route; all routes of both handler classes run one at a time. */
    void route(String path, Handler handler) {
        cloud.addHandler("/" + path, request -> {
            synchronized (this) {
                JsonObject body = request.body.length == 0 ? null : request.json(JsonObject.class);
                try {
                    return map("code", 0, "content", handler.answer(body == null ? new JsonObject() : body, request));
                } catch (Fail f) {
                    return map("code", f.code);
                }
            }
        });
    }

    /** The account whose session or access token the request carries. */
    Account user(CloudStandIn.Request request) throws Fail {
        String token = bearer(request);
        if (token == null) throw new Fail(NOT_LOGGED_IN);
        if (ended.containsKey(token)) throw new Fail(ended.get(token));
        Session session = sessions.get(token);
        String id = session != null ? session.accountId : cloud.oauth.accountOf(token);
        if (id != null && deletedIds.contains(id)) throw new Fail(ACCOUNT_DELETED);
        // an access token counts while its client is signed in (not after logout or kick-out)
        if (session == null && id != null && !signedIn(id, cloud.oauth.clientOf(token))) throw new Fail(NOT_LOGGED_IN);
        Account a = id == null ? null : byId.get(id);
        if (a == null) throw new Fail(NOT_LOGGED_IN);
        return a;
    }

    Account find(String account) throws Fail {
        Account a = account == null ? null : byName.get(account);
        if (a == null) throw new Fail(NOT_FOUND);
        return a;
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String need(JsonObject o, String key) throws Fail {
        String s = str(o, key);
        if (s == null || s.isEmpty()) throw new Fail(PARAM);
        return s;
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** The strings (or numbers as text) of an array; empty when absent. */
    static List<String> strs(JsonObject o, String key) {
        List<String> list = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : (JsonArray) e) list.add(item.getAsString());
        }
        return list;
    }

    // ---- accounts

    private Account create(String account, String cred) throws Fail {
        if (byName.containsKey(account)) throw new Fail(ACCOUNT_EXISTS);
        Account a = new Account(cloud.registerAccount(account, cred), account, cred);
        byName.put(account, a);
        byId.put(a.id, a);
        return a;
    }

    /** The account if pwd is its password; one only CloudStandIn knows is taken over here. */
    private Account check(String account, String pwd) throws Fail {
        if (account == null || pwd == null) throw new Fail(LOGIN_FAILED);
        Account a = byName.get(account);
        if (a == null) {
            String id = cloud.checkAccount(account, pwd);
            String cred = pwd;
            if (id == null) {
                id = cloud.checkAccount(account, sha256(pwd));
                cred = sha256(pwd);
            }
            if (id == null || deletedIds.contains(id)) throw new Fail(LOGIN_FAILED);
            a = new Account(id, account, cred);
            byName.put(account, a);
            byId.put(id, a);
        }
        if (!matches(a, pwd)) throw new Fail(LOGIN_FAILED);
        return a;
    }

    private static boolean matches(Account a, String pwd) {
        return pwd != null && (a.cred.equals(pwd) || a.cred.equals(sha256(pwd)));
    }

    private void setCred(Account a, String cred) {
        a.cred = cred;
        cloud.putAccount(a.name, a.id, cred);
    }

    private void remove(Account a) {
        cloud.removeAccount(a.name);
        byName.remove(a.name);
        byId.remove(a.id);
        codes.remove(a.name);
        visitors.values().remove(a.name);
        deletedIds.add(a.id);
        endSessions(a.id, ACCOUNT_DELETED);
        onRemove.accept(a.id);
    }

    private void endSessions(String accountId, int code) {
        for (Iterator<Map.Entry<String, Session>> it = sessions.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Session> e = it.next();
            if (e.getValue().accountId.equals(accountId)) {
                ended.put(e.getKey(), code);
                it.remove();
            }
        }
    }

    /** Whether the account has a session on the client (any client when null). */
    private boolean signedIn(String accountId, String clientId) {
        if (clientId == null) return true;
        for (Session s : sessions.values()) {
            if (s.accountId.equals(accountId) && clientId.equals(s.clientId)) return true;
        }
        return false;
    }

    /** The session the request's token belongs to: a session token, or an access token of its client. */
    private String own(CloudStandIn.Request request) {
        String token = bearer(request);
        if (token == null || sessions.containsKey(token)) return token;
        String id = cloud.oauth.accountOf(token);
        String client = cloud.oauth.clientOf(token);
        for (Map.Entry<String, Session> e : sessions.entrySet()) {
            Session s = e.getValue();
            if (s.accountId.equals(id) && client != null && client.equals(s.clientId)) return e.getKey();
        }
        return token;
    }

    /**
     * The login answer with a new session; MFA accounts first need a passed two-factor check. The
     * new session replaces the account's session on the same client.
     */
    private Map<String, Object> login(Account a, JsonObject body) throws Fail {
        if (a.mfa != 0 && ttl(a) == 0) throw new Fail(MFA_REQUIRED);
        String clientId = str(body, "clientId");
        for (Iterator<Map.Entry<String, Session>> it = sessions.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Session> e = it.next();
            if (clientId != null && e.getValue().accountId.equals(a.id) && clientId.equals(e.getValue().clientId)) {
                ended.put(e.getKey(), NOT_LOGGED_IN);
                it.remove();
            }
        }
        String token = token();
        sessions.put(token, new Session(++nextMtaId, a.id, str(body, "client"), clientId));
        return map("id", a.id, "account", a.name, "pwd", a.cred, "nick", a.nick, "token", token,
                "mfaStatus", a.mfa != 0 ? 1 : 0, "mfaTtl", ttl(a));
    }

    private static long ttl(Account a) {
        return Math.max(0, (a.trustedUntil - System.currentTimeMillis()) / 1000);
    }

    /** "Sends" a new verify code to the account: tests read it with verifyCode. */
    private void newCode(String account) {
        codes.put(account, String.format("%06d", random.nextInt(1000000)));
    }

    private void checkCode(String account, String code) throws Fail {
        if (code == null || !code.equals(codes.get(account))) throw new Fail(VERIFY_CODE);
        codes.remove(account);
    }

    private String token() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String bearer(CloudStandIn.Request request) {
        String auth = request.authorization;
        return auth == null ? null : auth.startsWith("Bearer ") ? auth.substring(7) : auth;
    }

    private static String base64(String text) {
        try {
            return new String(Base64.getMimeDecoder().decode(text), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static String sha256(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- Google authenticator (RFC 6238, 30 s steps, 6 digits)

    private Map<String, Object> google(Account a, boolean renew) {
        if (a.googleKey == null || renew) {
            a.googleKey = new byte[10];
            random.nextBytes(a.googleKey);
        }
        String secret = base32(a.googleKey);
        return map("secret", secret, "url", "otpauth://totp/" + a.name + "?secret=" + secret);
    }

    private void checkGoogle(Account a, String code) throws Fail {
        long step = System.currentTimeMillis() / 30000;
        if (a.googleKey != null && code != null) {
            for (long s = step - 1; s <= step + 1; s++) {
                if (code.equals(totp(a.googleKey, s))) return;
            }
        }
        throw new Fail(VERIFY_CODE);
    }

    private static String totp(byte[] key, long step) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            int o = h[h.length - 1] & 0xf;
            int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
            return String.format("%06d", bin % 1000000);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base32(byte[] data) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        StringBuilder sb = new StringBuilder();
        int buffer = 0;
        int bits = 0;
        for (byte b : data) {
            buffer = (buffer << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                sb.append(alphabet.charAt((buffer >> (bits - 5)) & 31));
                bits -= 5;
            }
        }
        if (bits > 0) sb.append(alphabet.charAt((buffer << (5 - bits)) & 31));
        return sb.toString();
    }
}
