/*
 * In-memory state and rules of the bank API stand-in (see BankServer): the seeded customer, accounts,
 * cards, ledger, transfers, 2FA actions and sessions. Stands in for the bank's back end, which can't
 * be had here. Callers hold the monitor (BankServer synchronizes every request on this object).
 */
package bank;

import bank.BankServer.ApiError;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.crypto.RSASSAVerifier;
import com.nimbusds.jose.jwk.RSAKey;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Bank {
  /** Date-time form used on the wire (create_time, createDateTime, expireTime), UTC. */
  static final DateTimeFormatter WIRE_TIME = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss").withZone(ZoneOffset.UTC);
  static final SecureRandom RANDOM = new SecureRandom();
  static final Path SEED = Path.of("stubs/resources/bank/seed.json");

  // Seed shapes (field names = keys in seed.json); they also hold the live state.
  static final class Verification { boolean available; String result, applicant; long reviewAt; }
  static final class Profile {
    long profileId, userId; int dataRangeLimit; Map<String, Verification> verification = new HashMap<>();
    String restoreId, profileType, profileState, firstName, lastName, email, phone, companyName, companyWebSite, companyAddress;
  }
  static final class Customer { String username, password; Profile profile; }
  static final class Account { long id, owner; int state; boolean master, revenue; String number, name, currency, iban; BigDecimal balance; }
  static final class Card {
    long id, account, ecommerceUntil, lastUsed; int typeId; boolean activated, activationInProgress; BigDecimal balance;
    String uuid, pan, expiryDate, cvc2, pin, name, currency, provider, ecommerceState = "DISABLE";
  }
  static final class Country { long id; String name, abbreviation, accountFormat; boolean allowPay; }
  static final class Currency { long id; String name; boolean available; }
  static final class BankRow { String country, code, bic, name, address; }
  static final class ReportType { String type, name, periodType; List<String> formats = new ArrayList<>(), unavailableFormats = new ArrayList<>(); }
  static final class Seed {
    Customer customer; long tokenTtlSec = 900, otpResendSec = 30, verificationDelaySec = 10, ecommerceMinutes = 60; int otpAttempts = 3;
    BigDecimal documentsThreshold; Map<String, BigDecimal> limits, fees, rates;
    List<Account> accounts; List<Card> cards; List<Country> countries; List<Currency> currencies; List<BankRow> banks;
    List<ReportType> reportTypes; JsonArray fundingInstructions, nationalities, attachmentTypes;
  }

  // Live records.
  static final class Entry {
    long id, accountId; Instant time; boolean express; BigDecimal amount, balanceAfter, fee, rate;
    String narrative, paymentType, role, partnerName, partnerAccount, partnerAddress, partnerCurrency, bankName, bankAddress, bankSwift;
  }
  static final class CardEntry { long id, cardId; Instant time; BigDecimal amount; String narrative, reference; }
  static final class Attachment { long id; Integer typeId; String name, contentType; byte[] data; }
  static final class Transfer {
    long id, sourceAccountId; Long destAccountId, cardId; int codeAttempts; boolean express, documentsMandatory; BigDecimal amount;
    String type, currency, narrative, state = "PENDING", code; JsonObject beneficiary, beneficiaryAccount;
    final List<Attachment> attachments = new ArrayList<>();
  }
  static final class Action { String id, kind, target, challenge, otp; int attemptsLeft; long sentAt; }
  static final class Session { String token; long expires; }

  final Seed seed;
  final Customer customer;
  final Map<Long, Account> accounts = new LinkedHashMap<>();
  final Map<Long, Card> cards = new LinkedHashMap<>();
  final List<Entry> ledger = new ArrayList<>();
  final List<CardEntry> cardLedger = new ArrayList<>();
  final Map<Long, Transfer> transfers = new HashMap<>();
  final Map<String, Action> actions = new HashMap<>(), verificationTokens = new HashMap<>();
  final Map<String, Session> sessions = new HashMap<>();
  final Map<String, String> sdkTokens = new HashMap<>();
  long nextId = 1000;
  RSAKey appKey; // the app channel's public key while 2FA is enabled
  String deviceName, enableTime;

  private Bank(Seed seed) {
    this.seed = seed;
    this.customer = seed.customer;
    // Seeded balances enter the ledger as opening deposits 30 days back, so history and reports show them.
    Instant opened = Instant.now().minusSeconds(30L * 86400);
    for (Account a : seed.accounts) {
      accounts.put(a.id, a);
      BigDecimal opening = a.balance;
      a.balance = BigDecimal.ZERO;
      if (opening.signum() != 0) post(a, opening, BigDecimal.ZERO, null, "Opening balance", "deposit", opened);
    }
    for (Card c : seed.cards) {
      cards.put(c.id, c);
      BigDecimal opening = c.balance;
      c.balance = BigDecimal.ZERO;
      if (opening.signum() != 0) postCard(c, opening, "Opening top-up", "TOPUP-" + c.id, opened);
    }
  }

  static Bank load() throws IOException {
    String file = System.getProperty("bank.seed");
    InputStream in = Bank.class.getResourceAsStream("/bank/seed.json");
    try (Reader r = file != null ? Files.newBufferedReader(Path.of(file)) : in != null ? new InputStreamReader(in, StandardCharsets.UTF_8)
        : Files.newBufferedReader(Files.exists(SEED) ? SEED : Path.of("..").resolve(SEED))) { // from the root or from app/
      return new Bank(BankServer.GSON.fromJson(r, Seed.class));
    }
  }

  long id() {
    return ++nextId;
  }

  static String random(int bytes) {
    byte[] b = new byte[bytes];
    RANDOM.nextBytes(b);
    StringBuilder sb = new StringBuilder();
    for (byte x : b) sb.append(String.format("%02x", x));
    return sb.toString();
  }

  static String digits(int n) {
    return String.format("%0" + n + "d", RANDOM.nextInt((int) Math.pow(10, n)));
  }

  static void console(String line) {
    System.out.println("[bank] " + line);
  }

  // ---- sessions ----
  /** The seed keeps the password in the form the app sends it (hex SHA-256, util/CryptoUtils.encrypt). */
  String expectedPassword() {
    return customer.password;
  }

  String newSession() {
    Session s = new Session();
    s.token = random(24);
    s.expires = System.currentTimeMillis() + seed.tokenTtlSec * 1000;
    sessions.put(s.token, s);
    return s.token;
  }

  /** The live session for a token, its expiry pushed forward; null if missing or expired. */
  Session session(String token) {
    Session s = token == null ? null : sessions.get(token);
    long now = System.currentTimeMillis();
    if (s == null || s.expires < now) {
      if (s != null) sessions.remove(token);
      return null;
    }
    s.expires = now + seed.tokenTtlSec * 1000;
    return s;
  }

  // ---- money ----
  static BigDecimal money(BigDecimal v) {
    return v.setScale(2, RoundingMode.HALF_UP);
  }

  boolean exchangeable(String from, String to) {
    return from.equals(to) || (seed.rates.containsKey(from) && seed.rates.containsKey(to));
  }

  /** What one unit of from is worth in to (seed rates are units per EUR); null when equal. */
  BigDecimal rate(String from, String to) {
    return from.equals(to) ? null : seed.rates.get(to).divide(seed.rates.get(from), 6, RoundingMode.HALF_UP);
  }

  BigDecimal convert(BigDecimal amount, String from, String to) {
    return from.equals(to) || !exchangeable(from, to) ? money(amount) : money(amount.multiply(rate(from, to)));
  }

  Currency currency(String code) {
    for (Currency c : seed.currencies) if (c.name.equalsIgnoreCase(code)) return c;
    return null;
  }

  /** Fee in the source account's currency: a fixed EUR amount per transfer type, plus express. */
  BigDecimal fee(Transfer t, String accountCurrency) {
    BigDecimal eur = seed.fees.getOrDefault(t.type, BigDecimal.ZERO);
    if (t.express) eur = eur.add(seed.fees.getOrDefault("express", BigDecimal.ZERO));
    return convert(eur, "EUR", accountCurrency);
  }

  /** Sum of today's (UTC) debits of an account, fees included. */
  BigDecimal spentToday(Account a) {
    LocalDate today = LocalDate.now(ZoneOffset.UTC);
    BigDecimal sum = BigDecimal.ZERO;
    for (Entry e : ledger)
      if (e.accountId == a.id && e.amount.signum() < 0 && e.time.atZone(ZoneOffset.UTC).toLocalDate().equals(today)) sum = sum.subtract(e.amount).add(e.fee);
    return sum;
  }

  boolean owned(Account a) {
    return a != null && a.owner == customer.profile.profileId;
  }

  Account ownAccount(long id) {
    Account a = accounts.get(id);
    if (!owned(a)) throw new ApiError(404, "ERR404", "Account " + id + " not found");
    return a;
  }

  Account ownAccountByNumber(String number) {
    for (Account a : accounts.values()) if (owned(a) && a.number.equals(number)) return a;
    throw new ApiError(404, "ERR404", "Account " + number + " not found");
  }

  Card ownCard(long id) {
    Card c = cards.get(id);
    if (c == null || !owned(accounts.get(c.account))) throw new ApiError(404, "ERR404", "Card " + id + " not found");
    return c;
  }

  Card ownCardByUuid(String uuid) {
    for (Card c : cards.values()) if (c.uuid.equals(uuid)) return ownCard(c.id);
    throw new ApiError(404, "ERR404", "Card " + uuid + " not found");
  }

  private String destCurrency(Transfer t) {
    return t.cardId != null ? cards.get(t.cardId).currency : t.destAccountId != null ? accounts.get(t.destAccountId).currency : null;
  }

  /**
   * Checks a transfer against the source balance, fee, the per-payment and daily limits and currency
   * support. Answers the ValidateTransferResponse map: "name" (the flags) and the balances only when something fails.
   */
  Map<String, Object> validate(Transfer t) {
    Account src = ownAccount(t.sourceAccountId);
    if (src.state != 2) throw new ApiError(409, "ERR409", "Account " + src.number + " is not active");
    if (t.amount == null || t.amount.signum() <= 0) throw new ApiError(400, "ERR400", "The amount must be positive");
    Currency cur = currency(t.currency);
    String dest = destCurrency(t);
    boolean unsupported = cur == null || !cur.available;
    boolean noExchange = !exchangeable(t.currency, src.currency) || (dest != null && !exchangeable(t.currency, dest));
    BigDecimal fee = fee(t, src.currency), debit = convert(t.amount, t.currency, src.currency);
    BigDecimal perPayment = convert(seed.limits.get("perPayment"), "EUR", src.currency);
    BigDecimal dailyLeft = convert(seed.limits.get("daily"), "EUR", src.currency).subtract(spentToday(src));
    boolean insufficient = debit.add(fee).compareTo(src.balance) > 0;
    boolean paymentExceed = debit.compareTo(perPayment) > 0;
    boolean accountExceed = debit.add(fee).compareTo(dailyLeft) > 0;
    Map<String, Object> res = new LinkedHashMap<>();
    // The balances come only with a failure: the app's own-accounts screen reads their presence as one.
    if (unsupported || noExchange || insufficient || paymentExceed || accountExceed) {
      res.put("name", Routes.map("available-payment-amount-exceed", paymentExceed, "available-account-amount-exceed", accountExceed,
          "insufficient-amount", insufficient, "unsupported-currency", unsupported, "unsupported-exchange-currency", noExchange));
      BigDecimal possible = src.balance.subtract(fee).min(perPayment).min(dailyLeft.subtract(fee)).max(BigDecimal.ZERO);
      res.put("available_balance", balance(src.balance, src.currency));
      res.put("possible_amount", balance(money(possible), src.currency));
      res.put("tariff_limit", balance(perPayment, src.currency));
    }
    res.put("currency_code", src.currency);
    return res;
  }

  /** Validates and stores a PENDING transfer; money moves only on authorization. */
  Transfer create(Transfer t) {
    Object flags = validate(t).get("name");
    if (flags != null) {
      List<String> failed = new ArrayList<>();
      ((Map<?, ?>) flags).forEach((k, on) -> { if ((Boolean) on) failed.add((String) k); });
      throw new ApiError(400, "ERR400", "The transfer is not valid: " + String.join(", ", failed));
    }
    t.id = id();
    t.code = digits(6);
    t.codeAttempts = seed.otpAttempts;
    t.documentsMandatory = "outgoing".equals(t.type) && convert(t.amount, t.currency, "EUR").compareTo(seed.documentsThreshold) >= 0;
    transfers.put(t.id, t);
    console("transfer " + t.id + " (" + t.type + ", " + t.amount + " " + t.currency + ") created; authorization code: " + t.code);
    return t;
  }

  Transfer transfer(String type, long id) {
    Transfer t = transfers.get(id);
    if (t == null || !t.type.equals(type.replace('_', '-'))) throw new ApiError(404, "ERR404", "Transfer " + id + " not found");
    return t;
  }

  static void pending(Transfer t) {
    if (!"PENDING".equals(t.state)) throw new ApiError(409, "ERR409", "Transfer " + t.id + " is already " + t.state);
  }

  /** Moves the money of an authorized transfer and writes the ledger entries. */
  void execute(Transfer t) {
    pending(t);
    if (t.documentsMandatory && t.attachments.stream().noneMatch(a -> a.typeId != null))
      throw new ApiError(409, "ERR409", "Transfer " + t.id + " needs a supporting document with a type");
    Account src = ownAccount(t.sourceAccountId);
    BigDecimal fee = fee(t, src.currency), debit = convert(t.amount, t.currency, src.currency);
    if (debit.add(fee).compareTo(src.balance) > 0) throw new ApiError(409, "ERR409", "Insufficient funds on " + src.number);
    Instant now = Instant.now();
    Entry out = post(src, debit.negate(), fee, rate(src.currency, t.currency), t.narrative, t.type, now);
    out.express = t.express;
    if (t.cardId != null) {
      Card c = cards.get(t.cardId);
      partner(out, c.name, "**** " + last4(c.pan), null, c.currency);
      postCard(c, convert(t.amount, t.currency, c.currency), t.narrative == null ? "Top-up from " + src.number : t.narrative, "TR" + t.id, now);
    } else if (t.destAccountId != null) {
      Account dst = accounts.get(t.destAccountId);
      partner(out, dst.name, dst.number, null, dst.currency);
      Entry in = post(dst, convert(t.amount, t.currency, dst.currency), BigDecimal.ZERO, rate(t.currency, dst.currency), t.narrative, t.type, now);
      partner(in, src.name, src.number, null, src.currency);
    } else {
      JsonObject b = t.beneficiary, acc = t.beneficiaryAccount;
      String name = str(b, "company") != null ? str(b, "company") : nz(str(b, "first_name")) + " " + nz(str(b, "last_name"));
      List<String> address = new ArrayList<>();
      for (String k : new String[]{"address", "city", "zip_code"}) if (str(b, k) != null) address.add(str(b, k));
      partner(out, name, str(acc, "iban") != null ? str(acc, "iban") : str(acc, "account_number"), String.join(", ", address), t.currency);
      out.bankName = str(acc, "bank_name");
      out.bankAddress = str(acc, "bank_address");
      out.bankSwift = str(acc, "swift");
    }
    t.state = "COMPLETED";
    console("transfer " + t.id + " completed");
  }

  private static void partner(Entry e, String name, String account, String address, String currency) {
    e.partnerName = name;
    e.partnerAccount = account;
    e.partnerAddress = address;
    e.partnerCurrency = currency;
  }

  private Entry post(Account a, BigDecimal amount, BigDecimal fee, BigDecimal rate, String narrative, String type, Instant time) {
    a.balance = money(a.balance.add(amount).subtract(fee));
    Entry e = new Entry();
    e.id = id();
    e.accountId = a.id;
    e.time = time;
    e.amount = money(amount);
    e.fee = money(fee);
    e.rate = rate;
    e.balanceAfter = a.balance;
    e.narrative = narrative;
    e.paymentType = type;
    e.role = amount.signum() < 0 ? "sender" : "recipient";
    ledger.add(e);
    return e;
  }

  private void postCard(Card c, BigDecimal amount, String narrative, String reference, Instant time) {
    c.balance = money(c.balance.add(amount));
    c.lastUsed = time.toEpochMilli();
    CardEntry e = new CardEntry();
    e.id = id();
    e.cardId = c.id;
    e.time = time;
    e.amount = money(amount);
    e.narrative = narrative;
    e.reference = reference;
    cardLedger.add(e);
  }

  // ---- 2FA ----
  Action newAction(String kind, String target, String challenge) {
    if (!"signature".equals(challenge) && !"plainOtp".equals(challenge)) throw new ApiError(400, "ERR400", "Unknown challenge type " + challenge);
    if ("signature".equals(challenge) && appKey == null)
      throw new ApiError(409, "ERR409", "The app channel is not enabled, a signature challenge can't be answered");
    Action a = new Action();
    a.id = random(12);
    a.kind = kind;
    a.target = target;
    a.challenge = challenge;
    actions.put(a.id, a);
    if ("plainOtp".equals(challenge)) sendOtp(a);
    return a;
  }

  /** Makes a fresh OTP for an action and "delivers" it on the console (there is no push here). */
  void sendOtp(Action a) {
    a.otp = digits(4);
    a.attemptsLeft = seed.otpAttempts;
    a.sentAt = System.currentTimeMillis();
    console("OTP for " + a.kind + " " + a.target + " (action " + a.id + "): " + a.otp);
  }

  /** Checks an OTP; a wrong one costs an attempt and answers ERR316 with those left. */
  void checkOtp(Action a, String otp, int status) {
    if (a.otp != null && a.otp.equals(otp)) return;
    if (--a.attemptsLeft <= 0) actions.remove(a.id);
    a.attemptsLeft = Math.max(0, a.attemptsLeft);
    throw new ApiError(status, "ERR316", "Wrong code, " + a.attemptsLeft + " attempts left", Routes.map("attempts", a.attemptsLeft));
  }

  /** A claim of a JWS signed with key (the payload itself if it is not a JSON object), or null. */
  static String signedClaim(String jws, String claim, RSAKey key) {
    if (jws == null || key == null) return null;
    try {
      JWSObject o = JWSObject.parse(jws);
      if (!o.verify(new RSASSAVerifier(key))) return null;
      JsonElement e = JsonParser.parseString(o.getPayload().toString());
      if (!e.isJsonObject()) return o.getPayload().toString();
      JsonElement v = e.getAsJsonObject().get(claim);
      return v == null || v.isJsonNull() ? null : v.getAsString();
    } catch (Exception e) {
      return null;
    }
  }

  /** Path and query of a URL: the app signs the URL as it sees it, so host and scheme are left out. */
  static String pathOf(String url) {
    try {
      URI u = URI.create(url);
      return u.getRawPath() + (u.getRawQuery() == null ? "" : "?" + u.getRawQuery());
    } catch (RuntimeException e) {
      return url;
    }
  }

  String issueVerificationToken(Action a) {
    String token = random(24);
    actions.remove(a.id);
    verificationTokens.put(token, a);
    return token;
  }

  /** Consumes a one-time verification token issued for this kind of action on this target. */
  void useVerificationToken(String token, String kind, Object target) {
    Action a = token == null ? null : verificationTokens.get(token);
    if (a == null || !a.kind.equals(kind) || !a.target.equals(String.valueOf(target)))
      throw new ApiError(403, "ERR318", "A valid X-Secure-Action-Verification-Token for this action is required");
    verificationTokens.remove(token);
  }

  // ---- JSON helpers ----
  static Map<String, Object> balance(BigDecimal amount, String currency) {
    return Routes.map("amount", money(amount), "currency_code", currency);
  }

  static String last4(String pan) {
    return pan.substring(pan.length() - 4);
  }

  static String str(JsonObject o, String key) {
    JsonElement e = o == null ? null : o.get(key);
    return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? null : e.getAsString();
  }

  static String nz(String s) {
    return s == null ? "" : s;
  }

  static String wire(Instant t) {
    return WIRE_TIME.format(t);
  }
}
