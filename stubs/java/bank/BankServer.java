/*
 * Stand-in for the bank's client API server (https://api.example/api/client/), which the app reaches
 * through network/BankApiService. The real server can't be had here, so this small HTTP server
 * (JDK com.sun.net.httpserver, loopback only) serves every BankApiService route from in-memory state
 * seeded at start from bank/seed.json (see Bank). Nothing is canned: each answer is computed from
 * that state and the request.
 *
 * Start: java -cp <classpath> bank.BankServer [port]   (port also from -Dbank.port or BANK_PORT,
 * default 8089; 0 picks a free one). Base URL for the app: http://127.0.0.1:<port>/api/client/
 * Seed: -Dbank.seed=<file>, else the class-path resource bank/seed.json, else
 * stubs/resources/bank/seed.json below the working directory or its parent (runs from app/).
 *
 * Login (POST token): X-Username is compared case-insensitively with the seeded user name; X-Password
 * exactly with the seed's stored form, which is what the app sends: CryptoUtils.encrypt(password), the
 * lower-case hex SHA-256 (the seeded user's password is "Demo-Pass-1").
 * OTPs (login, plain-OTP challenges) and the codes for the v1 authorize route are printed on this
 * server's console: there is no push here.
 */
package bank;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BankServer {
  static final String PREFIX = "/api/client/";
  static final Gson GSON = new GsonBuilder().create();

  /** An error answered with the body the app reads: {code, message, messageArgs}. */
  static final class ApiError extends RuntimeException {
    final int status;
    final String code;
    final Map<String, Object> args;

    ApiError(int status, String code, String message, Map<String, Object> args) {
      super(message);
      this.status = status;
      this.code = code;
      this.args = args == null ? new LinkedHashMap<>() : args;
    }

    ApiError(int status, String code, String message) {
      this(status, code, message, null);
    }
  }

  /** One request as the handlers see it. */
  static final class Req {
    String method, path, rawUri;
    byte[] body;
    HttpExchange ex;
    final List<String> params = new ArrayList<>();
    final Map<String, List<String>> query = new LinkedHashMap<>();
    final Map<String, String> outHeaders = new LinkedHashMap<>();

    String header(String name) {
      return ex.getRequestHeaders().getFirst(name);
    }

    String p(int i) {
      return params.get(i);
    }

    long pl(int i) {
      return parseLong(params.get(i), "path segment");
    }

    String q(String name) {
      List<String> v = query.get(name);
      return v == null || v.isEmpty() ? null : v.get(0);
    }

    String qReq(String name) {
      if (q(name) == null || q(name).isEmpty()) throw new ApiError(400, "ERR400", "Query parameter " + name + " is required");
      return q(name);
    }

    JsonObject json() {
      try {
        JsonElement e = body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        if (e.isJsonObject()) return e.getAsJsonObject();
      } catch (RuntimeException ignored) {
        // answered below
      }
      throw new ApiError(400, "ERR400", "A JSON object body is expected");
    }
  }

  /** Answers the JSON value to send, raw bytes (with the Content-Type put in outHeaders), or null for an empty 2xx. */
  interface Handler {
    Object handle(Req r) throws Exception;
  }

  private static final class Route {
    final List<String> methods;
    final Pattern pattern;
    final boolean open;
    final Handler handler;

    Route(String methods, String template, boolean open, Handler handler) {
      this.methods = List.of(methods.split("\\|"));
      this.pattern = Pattern.compile(template.replaceAll("\\{[^/]+}", "([^/]+)"));
      this.open = open;
      this.handler = handler;
    }
  }

  private final List<Route> routes = new ArrayList<>();
  final Bank bank;
  private HttpServer server;
  private ExecutorService executor;

  BankServer(Bank bank) {
    this.bank = bank;
    Routes.register(this, bank);
  }

  /** Adds a route; the template is the BankApiService path, methods like "PUT|PATCH". */
  void route(String methods, String template, Handler h) {
    routes.add(new Route(methods, template, false, h));
  }

  /** A route served without a session token (login only). */
  void openRoute(String methods, String template, Handler h) {
    routes.add(new Route(methods, template, true, h));
  }

  public static BankServer start(int port) throws IOException {
    BankServer s = new BankServer(Bank.load());
    s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    s.executor = Executors.newFixedThreadPool(4);
    s.server.setExecutor(s.executor);
    s.server.createContext("/", s::serve);
    s.server.start();
    System.out.println("[bank] listening on http://127.0.0.1:" + s.port() + PREFIX);
    return s;
  }

  public int port() {
    return server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
    executor.shutdownNow();
  }

  public static void main(String[] args) throws IOException {
    String p = args.length > 0 ? args[0] : System.getProperty("bank.port", System.getenv("BANK_PORT"));
    start(p == null ? 8089 : Integer.parseInt(p.trim()));
  }

  private void serve(HttpExchange ex) throws IOException {
    Req req = new Req();
    int status = 200;
    Object out;
    try {
      req.ex = ex;
      req.method = ex.getRequestMethod().toUpperCase();
      req.rawUri = ex.getRequestURI().toString();
      String path = ex.getRequestURI().getRawPath();
      if (!path.startsWith(PREFIX)) throw new ApiError(404, "ERR404", "Unknown path " + path);
      req.path = path.substring(PREFIX.length()).replaceAll("/$", "");
      parseQuery(ex.getRequestURI().getRawQuery(), req.query);
      req.body = ex.getRequestBody().readAllBytes();
      out = dispatch(req);
    } catch (Exception e) {
      ApiError err = e instanceof ApiError ? (ApiError) e : new ApiError(500, "ERR500", "Internal error: " + e);
      if (err.status == 500) e.printStackTrace();
      status = err.status;
      // The empty 401 (no valid token) has no code.
      out = err.code == null ? null : Routes.map("code", err.code, "message", err.getMessage(), "messageArgs", err.args);
    }
    try {
      byte[] body = out instanceof byte[] ? (byte[]) out : out == null ? new byte[0] : GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
      if (!(out instanceof byte[]) && out != null) ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
      req.outHeaders.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
      ex.sendResponseHeaders(status == 200 && body.length == 0 ? 204 : status, body.length == 0 ? -1 : body.length);
      if (body.length > 0) ex.getResponseBody().write(body);
    } catch (IOException | RuntimeException e) {
      e.printStackTrace();
    }
    ex.close();
  }

  private Object dispatch(Req req) throws Exception {
    boolean pathKnown = false;
    for (Route route : routes) {
      Matcher m = route.pattern.matcher(req.path);
      if (!m.matches()) continue;
      pathKnown = true;
      if (!route.methods.contains(req.method)) continue;
      for (int i = 1; i <= m.groupCount(); i++) req.params.add(URLDecoder.decode(m.group(i), StandardCharsets.UTF_8));
      synchronized (bank) {
        if (!route.open) {
          // Empty 401 when the token is missing, unknown or expired; a valid token slides and is sent back.
          Bank.Session session = bank.session(req.header("x-auth-token"));
          if (session == null) throw new ApiError(401, null, null);
          req.outHeaders.put("x-auth-token", session.token);
        }
        return route.handler.handle(req);
      }
    }
    throw pathKnown ? new ApiError(405, "ERR405", req.method + " is not allowed on " + req.path) : new ApiError(404, "ERR404", "Unknown path " + req.path);
  }

  private static void parseQuery(String raw, Map<String, List<String>> into) {
    if (raw == null || raw.isEmpty()) return;
    for (String pair : raw.split("&")) {
      int eq = pair.indexOf('=');
      String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
      String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
      into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }
  }

  static long parseLong(String s, String what) {
    try {
      return Long.parseLong(s.trim());
    } catch (RuntimeException e) {
      throw new ApiError(400, "ERR400", "Invalid " + what + ": " + s);
    }
  }
}
