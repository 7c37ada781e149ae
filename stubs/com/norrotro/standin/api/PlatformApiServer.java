// Stand-in for the platform API server (MyService, DoctorStationService, WapPatService, ShareService, HealthFileService,
// room HTTP): a loopback HTTP server answering every path from a JSON folder, with login checked against its users
// and the doctors registered while it runs.
package com.norrotro.standin.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * Data folder layout (a tester edits it):
 * <ul>
 * <li>{@code users.json}: an array of {"phone", "password", "userInfo": {...}}; the login path answers
 * with the matching user's userInfo, or code "500" when phone or password does not match. A doctor registered
 * through {@code by/visitor/doctorapp/doctorRegister} (phone, password, userName) logs in too, until the process
 * ends; the folder is not written.</li>
 * <li>{@code <path>.json}, one file per request path (e.g. {@code by/common/findDocMessageAlert.json}):
 * the value of the answer. It is wrapped in the envelope {resultCode, resultMsg, resultValue} (also
 * given as code, msg, data for the services that read those names). A file whose top-level object
 * has "resultCode" or "code" is sent as it is.</li>
 * <li>{@code <path>@<name>=<value>.json} (e.g. {@code by/doctorapp/docWorkstation@type=2.json}): the answer for
 * the requests of that path whose parameter {@code name} has that value; it goes before {@code <path>.json}.</li>
 * <li>In a JSON file, {@code {today}} and {@code {today+N}} stand for this machine's date and the date N days
 * on (yyyy-MM-dd), for data that the app compares with the day it runs on.</li>
 * <li>any other file of the folder, named by the whole path (e.g. {@code apk/doctor-1.0.apk}, the update's
 * download): sent as it is.</li>
 * </ul>
 * A path without a file answers success with a null value. The text parts of a multipart request are
 * its parameters. Every request that carries parameters
 * (a POST, a write) is kept in memory ({@link #requests()}) and logged to standard error.
 */
public class PlatformApiServer {
    private static final String LOGIN_PATH = "by/visitor/doctorapp/login";
    private static final String REGISTER_PATH = "by/visitor/doctorapp/doctorRegister";
    private static final JsonArray REGISTERED = new JsonArray();
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Pattern TODAY = Pattern.compile("\\{today(?:\\+(\\d+))?\\}");

    private static HttpServer server;
    private static int lastPort;
    private static File dataDir;
    private static final List<Request> REQUESTS = Collections.synchronizedList(new ArrayList<>());

    /** One request the app made: method, path and its query/form parameters (or JSON body). */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final String body;

        Request(String method, String path, Map<String, String> params, String body) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params + (body.isEmpty() || !params.isEmpty() ? "" : " " + body);
        }
    }

    /** Starts on a free loopback port and returns it. */
    public static int start(File dir) throws IOException {
        return start(dir, 0);
    }

    /**
     * Starts on the given loopback port and returns the port; a running server is stopped first. Port 0
     * takes the port of the previous start in this process if it is free (the app's Api keeps the first
     * address it sees), else a free one.
     */
    public static synchronized int start(File dir, int port) throws IOException {
        stop();
        dataDir = dir;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        try {
            server = HttpServer.create(new InetSocketAddress(loopback, port == 0 ? lastPort : port), 0);
        } catch (java.net.BindException e) {
            if (port != 0) throw e;
            server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        }
        lastPort = server.getAddress().getPort();
        server.createContext("/", PlatformApiServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server.getAddress().getPort();
    }

    /** The server root, e.g. "http://localhost:18080/", for NetConfig. */
    public static synchronized String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The requests with parameters received so far, oldest first. */
    public static List<Request> requests() {
        synchronized (REQUESTS) {
            return new ArrayList<>(REQUESTS);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "").replaceAll("/+$", "");
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String body = readBody(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(body, params);
                body = "";
            } else if (type.startsWith("multipart/")) {
                parseMultipart(body, type, params);
                body = "(multipart, " + body.length() + " chars)";
            }
            if ("POST".equals(ex.getRequestMethod()) || !params.isEmpty()) {
                Request r = new Request(ex.getRequestMethod(), path, params, body);
                REQUESTS.add(r);
                System.err.println("[platform-api] " + r);
            }
            if (path.equals(REGISTER_PATH)) register(params);
            File file = new File(dataDir, path);
            boolean download = file.isFile() && !path.endsWith(".json") && !path.contains("..");
            JsonElement answer = download ? null : path.equals(LOGIN_PATH) ? login(params, body) : answer(path, params);
            byte[] out = download ? Files.readAllBytes(file.toPath()) : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", download ? "application/octet-stream" : "application/json;charset=UTF-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (RuntimeException e) {
            System.err.println("[platform-api] " + e);
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static JsonElement answer(String path, Map<String, String> params) throws IOException {
        File f = new File(dataDir, path + ".json");
        // <path>@<name>=<value>.json answers the requests whose parameter <name> is <value> (or <value>
        // URL-encoded, so that file names can stay ASCII)
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (p.getValue().contains("/") || p.getValue().contains("..")) continue;
            File v = new File(dataDir, path + "@" + p.getKey() + "=" + p.getValue() + ".json");
            if (!v.isFile()) {
                v = new File(dataDir, path + "@" + p.getKey() + "=" + URLEncoder.encode(p.getValue(), "UTF-8") + ".json");
            }
            if (v.isFile()) {
                f = v;
                break;
            }
        }
        if (!f.isFile()) return envelope("200", "success", JsonNull.INSTANCE);
        String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        JsonElement value = JsonParser.parseString(TODAY.matcher(text).replaceAll(
                m -> LocalDate.now().plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1))).toString()));
        if (value.isJsonObject() && (value.getAsJsonObject().has("resultCode") || value.getAsJsonObject().has("code"))) {
            return value;
        }
        return envelope("200", "success", value);
    }

    private static JsonObject envelope(String code, String msg, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.addProperty("resultMsg", msg);
        o.add("resultValue", value);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", value);
        return o;
    }

    /** Checks phone and password (plain or its MD5) against users.json. */
    private static JsonElement login(Map<String, String> params, String body) throws IOException {
        if (params.isEmpty() && body.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) params.put(e.getKey(), e.getValue().getAsString());
            }
        }
        String phone = first(params, "phone", "userName", "username", "account", "loginName", "mobile", "phoneNumber", "cellphone");
        String password = first(params, "password", "passWord", "psw", "pwd");
        File f = new File(dataDir, "users.json");
        if (phone != null && password != null) {
            JsonArray users = new JsonArray();
            if (f.isFile()) users.addAll(JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonArray());
            synchronized (REGISTERED) {
                users.addAll(REGISTERED);
            }
            for (JsonElement u : users) {
                JsonObject user = u.getAsJsonObject();
                String pw = user.get("password").getAsString();
                if (phone.equals(user.get("phone").getAsString()) && (password.equals(pw) || password.equalsIgnoreCase(md5(pw)))) {
                    return envelope("200", "登录成功", user.get("userInfo"));
                }
            }
        }
        return envelope("500", "用户名或密码错误", JsonNull.INSTANCE);
    }

    /** A new doctor, not yet certified (status "0"), under the registered phone and password. */
    private static void register(Map<String, String> params) {
        String phone = params.get("phone");
        JsonObject info = new JsonObject();
        info.addProperty("userId", "u" + phone);
        info.addProperty("doctorId", "d" + phone);
        info.addProperty("doctorName", params.get("userName"));
        info.addProperty("userType", "1");
        info.addProperty("ispharmacist", "0");
        info.addProperty("status", "0");
        info.addProperty("sessionId", "session-d" + phone);
        info.addProperty("phoneNumber", phone);
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        user.addProperty("password", params.get("password"));
        user.add("userInfo", info);
        synchronized (REGISTERED) {
            REGISTERED.add(user);
        }
    }

    private static String first(Map<String, String> params, String... keys) {
        for (String k : keys) {
            if (params.get(k) != null && !params.get(k).isEmpty()) return params.get(k);
        }
        return null;
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    /** The text parts of a multipart form (those without a file name) become parameters. */
    private static void parseMultipart(String body, String type, Map<String, String> into) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        for (String part : body.split(java.util.regex.Pattern.quote("--" + type.substring(b + 9).replace("\"", "")))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find() || head.contains("filename=")) continue;
            into.put(name.group(1), part.substring(end + 4).replaceAll("\r\n$", ""));
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Runs the server alone: {@code PlatformApiServer <dataDir> [port]}. */
    public static void main(String[] args) throws IOException {
        File dir = new File(args.length > 0 ? args[0] : "standin-data");
        int port = start(dir, args.length > 1 ? Integer.parseInt(args[1]) : 18080);
        System.err.println("[platform-api] serving " + dir.getAbsolutePath() + " on http://localhost:" + port + "/");
    }
}
