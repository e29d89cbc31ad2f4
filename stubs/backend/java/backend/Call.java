package backend;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * STAND-IN server side (see BackendServer): one request as a route sees it: query and form
 * parameters, headers, and the signed-in account from header "obe".
 */
public class Call {
    public final BackendServer backend;
    public final String method;
    public final String path;
    public final Map<String, String> query = new LinkedHashMap<>();
    public final Map<String, String> form = new LinkedHashMap<>();
    private final RecordedRequest request;

    Call(BackendServer backend, RecordedRequest request, String path) {
        this.backend = backend;
        this.request = request;
        this.method = request.getMethod();
        this.path = path;
        HttpUrl url = request.getRequestUrl();
        for (String name : url.queryParameterNames()) {
            query.put(name, url.queryParameter(name));
        }
        String body = request.getBody().readUtf8();
        String type = request.getHeader("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded") && !body.isEmpty()) {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                form.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A form field, else a query parameter, else null. */
    public String param(String name) {
        return form.containsKey(name) ? form.get(name) : query.get(name);
    }

    public String header(String name) {
        return request.getHeader(name);
    }

    /** The mail address signed in with the token of header "obe", or null. */
    public String user() {
        return backend.store.userOfToken(header("obe"));
    }

    /** The signed-in mail address; code "40000" (session expired) when there is none. */
    public String requireUser() {
        String user = user();
        if (user == null) {
            throw new BackendServer.Fail("40000", "login expired");
        }
        return user;
    }
}
