/*
 * Routes of the bank API stand-in (see BankServer) for login and 2FA, profile and identity checks,
 * dictionaries and reports; MoneyRoutes holds accounts, transfers, attachments and cards. Stands in
 * for the bank's server behind network/BankApiService.
 */
package bank;

import bank.BankServer.ApiError;
import bank.BankServer.Req;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nimbusds.jose.jwk.RSAKey;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Routes {
  private static final DateTimeFormatter REPORT_PERIOD = DateTimeFormatter.ofPattern("d-M-uuuu");

  static void register(BankServer s, Bank b) {
    auth(s, b);
    profile(s, b);
    dictionaries(s, b);
    reports(s, b);
    MoneyRoutes.register(s, b);
  }

  /** A JSON object from key/value pairs (a plain LinkedHashMap: Gson 2.8 can't reflect JDK-internal maps). */
  static Map<String, Object> map(Object... kv) {
    Map<String, Object> m = new LinkedHashMap<>();
    for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
    return m;
  }

  static List<Object> list(Object... items) {
    return new ArrayList<>(List.of(items));
  }

  static Map<String, Object> page(long records, long total, long page) {
    return map("records", records, "total_records", total, "page", page);
  }

  static Object challenge(Bank.Action a) {
    return map("action", a.id, "challenge", a.challenge, "channel", "nativeApp");
  }

  // ---- POST token and 2fa/* ----
  private static void auth(BankServer s, Bank b) {
    s.openRoute("POST", "token", r -> {
      String user = r.header("X-Username"), pass = r.header("X-Password");
      if (user == null || !user.equalsIgnoreCase(b.customer.username) || !b.expectedPassword().equals(pass))
        throw new ApiError(401, "ERR401", "Wrong user name or password");
      // App channel on: the master device signs the request URL; any other device needs an OTP.
      String signed = Bank.signedClaim(r.header("X-2fa-Token"), "payload", b.appKey);
      if (b.appKey != null && (signed == null || !Bank.pathOf(signed).equals(Bank.pathOf(r.rawUri)))) {
        Bank.Action pending = b.actions.values().stream().filter(a -> a.kind.equals("login")).findFirst().orElse(null);
        String otp = r.header("X-Plain-Otp");
        if (pending == null || otp == null || !"plainOtp".equalsIgnoreCase(r.header("X-Challenge-Type"))) {
          // A new sign-in attempt without a code gets a new code, after the resend cool-down.
          if (pending == null) pending = b.newAction("login", b.customer.username, "plainOtp");
          else if (otp == null) resend(b, pending);
          throw new ApiError(401, "ERR314", "Enter the code sent to your device to sign in", map("action", pending.id));
        }
        b.checkOtp(pending, otp, 401);
        b.actions.remove(pending.id);
      }
      r.outHeaders.put("x-auth-token", b.newSession());
      return null;
    });
    s.route("GET", "2fa/status", r -> map("enabled", b.appKey != null));
    s.route("GET", "2fa/channel/app/info", r -> map("enabled", b.appKey != null, "deviceName", b.deviceName, "enableTime", b.enableTime));
    s.route("PUT|PATCH", "2fa/channel/app/enable", r -> {
      JsonObject body = r.json();
      RSAKey key;
      try {
        key = RSAKey.parse(body.getAsJsonObject("publicKey").toString()).toPublicJWK();
      } catch (Exception e) {
        throw new ApiError(400, "ERR400", "publicKey must be a public RSA JWK");
      }
      String url = Bank.signedClaim(Bank.str(body, "token"), "payload", key);
      if (url == null || !Bank.pathOf(url).split("\\?")[0].endsWith("/2fa/channel/app/enable"))
        throw new ApiError(400, "ERR318", "The enrollment token is not signed by this key for 2fa/channel/app/enable");
      b.appKey = key;
      b.deviceName = Bank.str(body, "deviceName");
      b.enableTime = Bank.wire(Instant.now());
      Bank.console("app channel enabled for device " + b.deviceName);
      return null;
    });
    s.route("GET", "2fa/channel/app/disable/request-challenge", r -> challenge(b.newAction("2fa-disable", "app", r.qReq("challenge"))));
    s.route("PUT|PATCH", "2fa/channel/app/disable", r -> {
      if (b.appKey == null) throw new ApiError(409, "ERR409", "The app channel is not enabled");
      b.useVerificationToken(r.header("X-Secure-Action-Verification-Token"), "2fa-disable", "app");
      b.appKey = null;
      b.deviceName = b.enableTime = null;
      Bank.console("app channel disabled");
      return null;
    });
    s.route("PUT|PATCH", "2fa/action/{action}/confirm", r -> {
      Bank.Action a = b.actions.get(r.p(0));
      if (a == null || a.kind.equals("login")) throw new ApiError(404, "ERR404", "Unknown or expired action " + r.p(0));
      JsonObject body = r.json();
      String ch = r.q("challenge") != null ? r.q("challenge") : a.challenge;
      if ("signature".equals(ch)) {
        if (!a.id.equals(Bank.signedClaim(Bank.str(body, "token"), "action", b.appKey)))
          throw new ApiError(400, "ERR318", "The signature does not match the registered device key and action");
      } else if ("plainOtp".equals(ch)) {
        if (a.otp == null) throw new ApiError(409, "ERR409", "No code was sent for action " + a.id + "; resend it first");
        b.checkOtp(a, Bank.str(body, "otp") != null ? Bank.str(body, "otp") : r.header("X-Plain-Otp"), 400);
      } else {
        throw new ApiError(400, "ERR400", "Unknown challenge type " + ch);
      }
      return map("verificationToken", b.issueVerificationToken(a));
    });
    // Open: a sign-in code is resent before there is a session; other actions still need one.
    s.openRoute("POST", "2fa/resend-challenge", r -> {
      Bank.Action a = b.actions.get(r.qReq("action"));
      if (a == null) throw new ApiError(404, "ERR404", "Unknown or expired action " + r.q("action"));
      if (!a.kind.equals("login") && b.session(r.header("x-auth-token")) == null) throw new ApiError(401, null, null);
      resend(b, a);
      return null;
    });
  }

  /** Sends the action a new code, unless the last one went out less than the seed's cool-down ago. */
  private static void resend(Bank b, Bank.Action a) {
    long wait = b.seed.otpResendSec - (System.currentTimeMillis() - a.sentAt) / 1000;
    if (a.otp != null && wait > 0)
      throw new ApiError(400, "ERR429", "A new code can be sent soon, in " + wait + " s", map("timeRemainsSec", String.valueOf(wait)));
    a.challenge = "plainOtp";
    b.sendOtp(a);
  }

  // ---- profile and identity verification ----
  private static Map<String, Object> verification(Bank b, String provider, boolean withApplicant) {
    Bank.Verification v = b.customer.profile.verification.computeIfAbsent(provider, k -> new Bank.Verification());
    // A submitted check counts as reviewed once the seed's delay has passed.
    if ("IN_PROGRESS".equals(v.result) && System.currentTimeMillis() >= v.reviewAt) v.result = "VERIFIED";
    Map<String, Object> m = map("lastVerificationResult", v.result == null ? "OTHER" : v.result, provider + "Available", v.available);
    if (withApplicant) m.put(provider + "ApplicantIdentifier", v.applicant);
    return m;
  }

  private static void startReview(Bank b, Req r, String provider, String applicant) {
    Long userId = MoneyRoutes.lng(r.json(), "clientUserId");
    if (userId == null || userId != b.customer.profile.userId) throw new ApiError(403, "ERR403", "clientUserId is not the signed-in user");
    Bank.Verification v = b.customer.profile.verification.get(provider);
    if (v == null || !v.available) throw new ApiError(409, "ERR409", provider + " verification is not available");
    if ("VERIFIED".equals(v.result)) throw new ApiError(409, "ERR409", "Already verified through " + provider);
    v.result = "IN_PROGRESS";
    v.applicant = applicant;
    v.reviewAt = System.currentTimeMillis() + b.seed.verificationDelaySec * 1000;
    Bank.console(provider + " verification started for user " + userId);
  }

  private static void profile(BankServer s, Bank b) {
    Bank.Profile p = b.customer.profile;
    s.route("GET", "v3/profile", r -> map("profile_id", p.profileId, "user_id", p.userId, "restore_id", p.restoreId,
        "profileType", p.profileType, "profileState", p.profileState, "configurationOption", map("dataRangeLimit", p.dataRangeLimit),
        "firstName", p.firstName, "lastName", p.lastName, "email", p.email, "phone", p.phone, "companyName", p.companyName,
        "companyWebSite", p.companyWebSite, "companyAddress", p.companyAddress,
        "ixsafenVerificationResult", verification(b, "ixsafen", true), "ondatoVerificationResult", verification(b, "ondato", false),
        "ariadnextVerificationResult", verification(b, "ariadnext", true)));
    s.route("PUT|PATCH", "profile/restore-id", r -> {
      p.restoreId = Bank.str(r.json(), "restoreId");
      if (p.restoreId == null) throw new ApiError(400, "ERR400", "restoreId is required");
      return null;
    });
    s.route("GET", "profile/nationalities", r -> b.seed.nationalities);
    s.route("POST", "identity/ixsafen", r -> {
      startReview(b, r, "ixsafen", "ixs-" + Bank.random(8));
      return null;
    });
    s.route("POST", "identity/ondato", r -> {
      String session = Bank.random(10);
      startReview(b, r, "ondato", session);
      return "http://" + r.header("Host") + "/ondato/session/" + session;
    });
    s.route("GET", "identity/ixsafen/sdk-token", r -> {
      String token = Bank.random(20);
      b.sdkTokens.put(token, r.qReq("bundle-id"));
      return map("token", token);
    });
    s.route("POST", "identity/v2/ariadnext", r -> {
      String method = Bank.str(r.json(), "identificationMethod");
      if (!"EMAIL".equals(method) && !"PHONE".equals(method)) throw new ApiError(400, "ERR400", "identificationMethod must be EMAIL or PHONE");
      startReview(b, r, "ariadnext", method.equals("EMAIL") ? p.email : p.phone);
      return null;
    });
  }

  // ---- dictionaries ----
  private static void dictionaries(BankServer s, Bank b) {
    s.route("GET", "dictionary/countries", r -> {
      boolean payOnly = Boolean.parseBoolean(r.q("allow_pay"));
      List<Object> out = new ArrayList<>();
      for (Bank.Country c : b.seed.countries) if (!payOnly || c.allowPay) out.add(map("id", c.id, "name", c.name, "abbreviation", c.abbreviation, "allowPayment", c.allowPay));
      return map("countries", out);
    });
    s.route("GET", "dictionary/currencies", r -> {
      boolean availableOnly = Boolean.parseBoolean(r.q("available_only"));
      List<Object> out = new ArrayList<>();
      for (Bank.Currency c : b.seed.currencies) if (!availableOnly || c.available) out.add(map("id", c.id, "name", c.name));
      return map("currencies", out);
    });
  }

  // ---- reports ----
  private static void reports(BankServer s, Bank b) {
    s.route("GET", "reports/properties/all", r -> {
      List<Object> out = new ArrayList<>();
      for (Bank.ReportType t : b.seed.reportTypes) {
        List<Object> formats = new ArrayList<>();
        for (String f : t.formats) formats.add(map("name", f, "available", true));
        for (String f : t.unavailableFormats) formats.add(map("name", f, "available", false));
        out.add(map("type", t.type, "name", t.name, "properties", map("formats", formats, "periodType", t.periodType, "required", list("period"))));
      }
      return map("meta", page(out.size(), out.size(), 1), "records", out);
    });
    s.route("POST", "reports/files/download/immediately", r -> {
      JsonObject body = r.json(), params = body.has("parameters") ? body.getAsJsonObject("parameters") : new JsonObject();
      Bank.ReportType t = b.seed.reportTypes.stream().filter(x -> x.type.equals(Bank.str(body, "type"))).findFirst()
          .orElseThrow(() -> new ApiError(404, "ERR404", "Unknown report type " + Bank.str(body, "type")));
      String format = params.has("fileFormat") ? Bank.str(params.getAsJsonObject("fileFormat"), "name") : null;
      if (format == null || !t.formats.contains(format)) throw new ApiError(400, "ERR400", "Format " + format + " is not available for " + t.type);
      LocalDate[] range = period(b, t, params.get("period"));
      r.outHeaders.put("Content-Type", (format.equals("CSV") ? "text/csv" : "text/plain") + "; charset=utf-8");
      r.outHeaders.put("Content-Disposition", "attachment; filename=\"" + t.type.toLowerCase() + "_" + range[0] + "_" + range[1] + "." + format.toLowerCase() + "\"");
      return statement(b, range, format.equals("CSV") ? "," : "\t").getBytes(StandardCharsets.UTF_8);
    });
  }

  /** [from, to] (inclusive) from the payload's period: dd-MM-y for MONTH/YEAR, [from, to] for DATE_RANGE. */
  private static LocalDate[] period(Bank b, Bank.ReportType t, JsonElement p) {
    if (p == null || p.isJsonNull()) throw new ApiError(400, "ERR400", "period is required for " + t.type);
    try {
      List<String> parts = new ArrayList<>();
      if (p.isJsonArray()) p.getAsJsonArray().forEach(e -> parts.add(e.getAsString()));
      else parts.add(p.getAsString());
      LocalDate from = LocalDate.parse(parts.get(0), REPORT_PERIOD);
      if (t.periodType.equals("MONTH")) return new LocalDate[]{from.withDayOfMonth(1), from.withDayOfMonth(from.lengthOfMonth())};
      if (t.periodType.equals("YEAR")) return new LocalDate[]{from.withDayOfYear(1), from.withDayOfYear(from.lengthOfYear())};
      LocalDate to = parts.size() > 1 ? LocalDate.parse(parts.get(1), REPORT_PERIOD) : from;
      if (to.isBefore(from) || ChronoUnit.DAYS.between(from, to) > b.customer.profile.dataRangeLimit)
        throw new ApiError(400, "ERR400", "The period must end after it starts and span at most " + b.customer.profile.dataRangeLimit + " days");
      return new LocalDate[]{from, to};
    } catch (java.time.format.DateTimeParseException e) {
      throw new ApiError(400, "ERR400", "period must be dd-MM-yyyy: " + p);
    }
  }

  /** The customer's ledger lines in the period, one row per entry, with the given separator. */
  private static String statement(Bank b, LocalDate[] range, String sep) {
    StringBuilder sb = new StringBuilder(String.join(sep, "date", "account", "currency", "id", "narrative", "partner", "amount", "fee", "balance") + "\n");
    for (Bank.Entry e : b.ledger) {
      Bank.Account a = b.accounts.get(e.accountId);
      LocalDate d = e.time.atZone(ZoneOffset.UTC).toLocalDate();
      if (!b.owned(a) || d.isBefore(range[0]) || d.isAfter(range[1])) continue;
      sb.append(String.join(sep, Bank.wire(e.time), a.number, a.currency, String.valueOf(e.id), quote(e.narrative), quote(e.partnerName),
          e.amount.toPlainString(), e.fee.toPlainString(), e.balanceAfter.toPlainString())).append('\n');
    }
    return sb.toString();
  }

  private static String quote(String s) {
    return s == null ? "" : "\"" + s.replace("\"", "\"\"") + "\"";
  }
}
