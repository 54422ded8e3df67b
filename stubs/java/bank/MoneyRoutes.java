/*
 * Routes of the bank API stand-in (see BankServer) for accounts and payment history, funding
 * instructions, transfers (validate, create, challenge, authorize), IBAN/BIC look-ups, attachments
 * and cards. Stands in for the bank's server behind network/BankApiService.
 */
package bank;

import bank.BankServer.ApiError;
import bank.BankServer.Req;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static bank.Routes.list;
import static bank.Routes.map;
import static bank.Routes.page;

final class MoneyRoutes {
  private static final DateTimeFormatter CARD_PERIOD = DateTimeFormatter.ofPattern("dd.MM.yyyy");
  private static final String VERIFICATION = "X-Secure-Action-Verification-Token";

  static void register(BankServer s, Bank b) {
    accounts(s, b);
    transfers(s, b);
    attachments(s, b);
    cards(s, b);
  }

  // ---- JSON reading helpers ----
  static Long lng(JsonObject o, String key) {
    JsonElement e = o == null ? null : o.get(key);
    try {
      return e == null || e.isJsonNull() ? null : e.getAsLong();
    } catch (RuntimeException x) {
      throw new ApiError(400, "ERR400", key + " must be a number");
    }
  }

  static long need(JsonObject o, String key) {
    Long v = lng(o, key);
    if (v == null) throw new ApiError(400, "ERR400", key + " is required");
    return v;
  }

  static JsonObject obj(JsonObject o, String key) {
    JsonElement e = o.get(key);
    if (e == null || !e.isJsonObject()) throw new ApiError(400, "ERR400", key + " is required");
    return e.getAsJsonObject();
  }

  static <T> List<T> slice(List<T> all, int page, int limit) {
    int from = (Math.max(page, 1) - 1) * Math.max(limit, 1);
    return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + Math.max(limit, 1)));
  }

  static int intQ(Req r, String name, int def) {
    return r.q(name) == null || r.q(name).isEmpty() ? def : (int) BankServer.parseLong(r.q(name), name);
  }

  // ---- accounts ----
  static Map<String, Object> account(Bank.Account a) {
    return map("id", a.id, "number", a.number, "name", a.name, "profile_id", a.owner, "master", a.master,
        "revenue", a.revenue, "state_id", a.state, "balance", Bank.balance(a.balance, a.currency));
  }

  /** The account under a profile-scoped path: {profileId} must be the signed-in customer's profile id. */
  private static Bank.Account profileAccount(Bank b, Req r) {
    if (r.pl(0) != b.customer.profile.profileId) throw new ApiError(404, "ERR404", "Profile " + r.p(0) + " not found");
    return r.params.size() > 1 ? b.ownAccountByNumber(r.p(1)) : null;
  }

  private static List<JsonObject> funding(Bank b, Bank.Account a) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonElement e : b.seed.fundingInstructions) {
      JsonObject fi = e.getAsJsonObject().deepCopy();
      if (!a.currency.equals(Bank.str(fi, "currency_code"))) continue;
      if (Bank.str(fi, "iban") == null) { // no collection IBAN: money goes straight to the account's own IBAN
        fi.addProperty("iban", a.iban);
        fi.addProperty("beneficiary_name", b.customer.profile.firstName + " " + b.customer.profile.lastName);
      }
      out.add(fi);
    }
    return out;
  }

  private static Object accountList(Bank b, List<String> states) {
    List<Object> out = new ArrayList<>();
    for (Bank.Account a : b.accounts.values()) if (b.owned(a) && (states.isEmpty() || states.contains(String.valueOf(a.state)))) out.add(account(a));
    return map("page", page(out.size(), out.size(), 1), "customer_accounts", out);
  }

  private static void accounts(BankServer s, Bank b) {
    s.route("GET", "{profileId}/customer_accounts", r -> {
      profileAccount(b, r);
      return accountList(b, List.of());
    });
    s.route("GET", "accounts", r -> accountList(b, r.query.getOrDefault("accountStates", List.of())));
    s.route("GET", "{profileId}/customer_accounts/{account_number}", r -> {
      Bank.Account a = profileAccount(b, r);
      return map("show_funding_instructions", a.state == 2 && !funding(b, a).isEmpty());
    });
    s.route("GET", "{profileId}/customer_accounts/{account_number}/funding_instructions", r ->
        map("bank_funding_instructions", funding(b, profileAccount(b, r))));
    s.route("GET", "{profileId}/customer_accounts/{account_number}/payments", r -> {
      Bank.Account a = profileAccount(b, r);
      List<Bank.Entry> all = new ArrayList<>();
      for (Bank.Entry e : b.ledger) if (e.accountId == a.id) all.add(0, e); // newest first
      int pg = intQ(r, "page", 1);
      List<Object> out = new ArrayList<>();
      for (Bank.Entry e : slice(all, pg, intQ(r, "limit", 20)))
        out.add(map("id", e.id, "narrative", e.narrative, "amount", Bank.balance(e.amount, a.currency),
            "account_balance", Bank.balance(e.balanceAfter, a.currency), "create_time", Bank.wire(e.time),
            "payment_type", e.paymentType, "payment_role", e.role));
      return map("page", page(out.size(), all.size(), pg), "account_payments", out);
    });
    s.route("GET", "{profileId}/customer_accounts/{account_number}/payments/{payment_id}", r -> {
      Bank.Account a = profileAccount(b, r);
      long id = r.pl(2);
      Bank.Entry e = b.ledger.stream().filter(x -> x.id == id && x.accountId == a.id).findFirst()
          .orElseThrow(() -> new ApiError(404, "ERR404", "Payment " + id + " not found"));
      Bank.BankRow own = b.seed.banks.get(0); // the first bank row is this bank
      Object bank = e.bankName != null || e.bankSwift != null ? map("name", e.bankName, "address", e.bankAddress, "swift", e.bankSwift)
          : e.partnerName == null ? null : map("name", own.name, "address", own.address, "swift", own.bic);
      return map("id", e.id, "narrative", e.narrative, "create_time", Bank.wire(e.time),
          "type", e.amount.signum() < 0 ? "OUTGOING" : "INCOMING", "express", e.express,
          "amount", Bank.balance(e.amount.abs(), a.currency), "partner_name", e.partnerName, "partner_account", e.partnerAccount,
          "partner_address", e.partnerAddress, "currency_code", e.partnerCurrency, "bank_information", bank,
          "bank_reference", "REF" + e.id, "fee", Bank.balance(e.fee, a.currency), "rate", e.rate);
    });
  }

  // ---- transfers ----
  /** A transfer from the request's common fields: source account, amount {amount, currency_code}, narrative. */
  private static Bank.Transfer transfer(Bank b, String type, long source, JsonObject j) {
    Bank.Transfer t = new Bank.Transfer();
    t.type = type;
    t.sourceAccountId = b.ownAccount(source).id;
    JsonObject amount = obj(j, "amount");
    if (!amount.has("amount") || amount.get("amount").isJsonNull()) throw new ApiError(400, "ERR400", "amount.amount is required");
    t.amount = amount.get("amount").getAsBigDecimal();
    String cur = Bank.str(amount, "currency_code");
    t.currency = cur != null ? cur.toUpperCase() : b.accounts.get(t.sourceAccountId).currency;
    t.narrative = Bank.str(j, "narrative");
    return t;
  }

  private static Bank.Transfer recipient(Bank b, Bank.Transfer t, Bank.Account dst) {
    if (dst == null) throw new ApiError(404, "ERR404", "Recipient account not found");
    if (dst.id == t.sourceAccountId) throw new ApiError(400, "ERR400", "The recipient account is the sender account");
    if (dst.state != 2) throw new ApiError(409, "ERR409", "Recipient account " + dst.number + " is not active");
    t.destAccountId = dst.id;
    return t;
  }

  private static Bank.Transfer card(Bank b, JsonObject j) {
    Bank.Transfer t = transfer(b, "card", need(j, "account_id"), j);
    t.cardId = b.ownCard(need(j, "card_id")).id;
    return t;
  }

  private static Bank.Transfer internal(Bank b, JsonObject j) {
    Bank.Transfer t = transfer(b, "internal", need(j, "sender_account_id"), j);
    String number = Bank.nz(Bank.str(j, "recipient_account_number")).trim();
    return recipient(b, t, b.accounts.values().stream().filter(a -> a.number.equalsIgnoreCase(number)).findFirst().orElse(null));
  }

  private static Bank.Transfer ownAccounts(Bank b, JsonObject j) {
    return recipient(b, transfer(b, "internal-profile", need(j, "sourceAccountId"), j), b.ownAccount(need(j, "destAccountId")));
  }

  private static void payCountry(Bank b, long id) {
    Bank.Country c = b.seed.countries.stream().filter(x -> x.id == id).findFirst()
        .orElseThrow(() -> new ApiError(404, "ERR404", "Country " + id + " not found"));
    if (!c.allowPay) throw new ApiError(400, "ERR400", "Payments to " + c.name + " are not allowed");
  }

  private static Bank.Transfer outgoing(Bank b, JsonObject j) {
    JsonObject details = obj(j, "transfer_details"), ben = obj(j, "beneficiary_details"), acc = obj(j, "beneficiary_account");
    JsonObject amount = new JsonObject();
    amount.add("amount", details.get("amount"));
    amount.add("currency_code", details.get("currency"));
    JsonObject common = new JsonObject();
    common.add("amount", amount);
    common.add("narrative", details.get("narrative"));
    Bank.Transfer t = transfer(b, "outgoing", need(obj(j, "sender_account"), "id"), common);
    t.express = details.has("express") && !details.get("express").isJsonNull() && details.get("express").getAsBoolean();
    if (Bank.str(ben, "company") == null && (Bank.str(ben, "first_name") == null || Bank.str(ben, "last_name") == null))
      throw new ApiError(400, "ERR400", "The beneficiary needs a company name or a first and last name");
    String iban = Bank.str(acc, "iban");
    if (iban == null && Bank.str(acc, "account_number") == null) throw new ApiError(400, "ERR400", "An IBAN or an account number is required");
    if (iban != null && !validIban(iban)) throw new ApiError(400, "ERR400", "Invalid IBAN " + iban);
    payCountry(b, need(acc, "bank_country_id"));
    t.beneficiary = ben;
    t.beneficiaryAccount = acc;
    return t;
  }

  private static Object created(Bank b, Bank.Transfer t) {
    b.create(t);
    return map("id", t.id, "is_documents_mandatory", t.documentsMandatory);
  }

  private static void transfers(BankServer s, Bank b) {
    s.route("POST", "transfer/card/validate", r -> b.validate(card(b, r.json())));
    s.route("POST", "transfer/card", r -> created(b, card(b, r.json())));
    s.route("POST", "v2/transfer/internal/validate", r -> {
      JsonObject j = r.json();
      Long source = lng(j, "sourceAccountId"); // sender_account_id is never set by the app (0)
      Bank.Transfer t = transfer(b, "internal", source != null && source != 0 ? source : need(j, "sender_account_id"), j);
      return b.validate(recipient(b, t, b.accounts.get(need(j, "destAccountNumber"))));
    });
    s.route("POST", "transfer/internal", r -> created(b, internal(b, r.json())));
    s.route("POST", "v2/transfer/outgoing/validate", r -> {
      JsonObject j = r.json();
      Bank.Transfer t = transfer(b, "outgoing", need(j, "account_id"), j);
      payCountry(b, need(j, "recipientBankCountryId"));
      t.express = j.has("express") && j.get("express").getAsBoolean();
      return b.validate(t);
    });
    s.route("POST", "v2/transfer/outgoing", r -> created(b, outgoing(b, r.json())));
    s.route("POST", "transfer/internal_profile/validate", r -> b.validate(ownAccounts(b, r.json())));
    s.route("POST", "transfer/internal_profile", r -> created(b, ownAccounts(b, r.json())));
    s.route("GET", "transfer/internal/account-identification", r -> {
      Bank.Account src = b.ownAccount(BankServer.parseLong(r.qReq("sender-account-id"), "sender-account-id"));
      String number = r.qReq("number").trim();
      List<Bank.Account> found = new ArrayList<>();
      for (Bank.Account a : b.accounts.values()) if (a.number.equalsIgnoreCase(number) && a.state == 2) found.add(a);
      boolean same = found.size() == 1 && found.get(0).id == src.id;
      Bank.Account a = found.size() == 1 && !same ? found.get(0) : null;
      Bank.Currency cur = a == null ? null : b.currency(a.currency);
      return map("account", a == null ? null : map("id", a.id, "currency", map("id", cur == null ? null : cur.id, "name", a.currency)),
          "errors", map("account-not-found", found.isEmpty(), "account-not-unique", found.size() > 1, "account-is-same-as-sender", same));
    });
    s.route("GET", "v2/transfer/{type}/{id}/authorize/request-challenge", r -> {
      Bank.Transfer t = b.transfer(r.p(0), r.pl(1));
      Bank.pending(t);
      return Routes.challenge(b.newAction("transfer", String.valueOf(t.id), r.qReq("challenge")));
    });
    s.route("PUT|PATCH", "v2/transfer/{type}/{transferId}/authorize", r -> {
      Bank.Transfer t = b.transfer(r.p(0), r.pl(1));
      b.useVerificationToken(r.header(VERIFICATION), "transfer", t.id);
      b.execute(t);
      return null;
    });
    s.route("PUT|PATCH", "transfer/{type}/{transferId}/authorize", r -> {
      // Code flow (2FA off): the code printed on the console when the transfer was created.
      Bank.Transfer t = b.transfer(r.p(0), r.pl(1));
      Bank.pending(t);
      if (!t.code.equals(Bank.str(r.json(), "code"))) {
        if (--t.codeAttempts <= 0) t.state = "REJECTED";
        throw new ApiError(400, "ERR316", "Wrong code, " + t.codeAttempts + " attempts left", map("attempts", t.codeAttempts));
      }
      b.execute(t);
      return null;
    });
    s.route("GET", "transfer/outgoing/beneficiary-bank-information", r -> {
      String iban = r.q("iban") == null ? null : r.q("iban").replace(" ", "").toUpperCase();
      String bic = iban != null ? null : r.qReq("bic").trim().toUpperCase();
      if (iban != null ? !validIban(iban) : !bic.matches("[A-Z]{6}[A-Z0-9]{2}([A-Z0-9]{3})?"))
        throw new ApiError(400, "ERR400", "Invalid " + (iban != null ? "IBAN " + iban : "BIC " + bic));
      for (Bank.BankRow row : b.seed.banks)
        if (iban != null ? row.country.equals(iban.substring(0, 2)) && !row.code.isEmpty() && iban.substring(4).startsWith(row.code)
            : row.bic.startsWith(bic.substring(0, 8)))
          return map("bic", row.bic, "bankName", row.name, "bankAddress", row.address);
      throw new ApiError(404, "ERR404", "No bank is known for " + (iban != null ? iban : bic));
    });
    s.route("GET", "transfer/outgoing/validation-rules", r -> {
      long id = BankServer.parseLong(r.qReq("countryId"), "countryId");
      Bank.Country c = b.seed.countries.stream().filter(x -> x.id == id).findFirst()
          .orElseThrow(() -> new ApiError(404, "ERR404", "Country " + id + " not found"));
      return c.accountFormat == null ? map("required", list(), "oneOf", list("iban", "account"))
          : map("required", list(c.accountFormat), "oneOf", list());
    });
  }

  static boolean validIban(String raw) {
    String iban = raw.replace(" ", "").toUpperCase();
    if (!iban.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}")) return false;
    StringBuilder digits = new StringBuilder();
    for (char ch : (iban.substring(4) + iban.substring(0, 4)).toCharArray()) digits.append(Character.digit(ch, 36));
    return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
  }

  // ---- attachments ----
  private static Bank.Transfer anyTransfer(Bank b, Req r) {
    Bank.Transfer t = b.transfers.get(r.pl(0));
    if (t == null) throw new ApiError(404, "ERR404", "Transfer " + r.p(0) + " not found");
    return t;
  }

  private static Bank.Attachment attachment(Bank.Transfer t, long id) {
    return t.attachments.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> new ApiError(404, "ERR404", "Attachment " + id + " not found"));
  }

  private static void attachments(BankServer s, Bank b) {
    s.route("GET", "transfers/attachments/types", r -> map("attachment_types", b.seed.attachmentTypes));
    s.route("POST", "transfers/{transferId}/attachments", r -> {
      Bank.Transfer t = anyTransfer(b, r);
      Bank.Attachment a = multipartFile(r);
      a.id = b.id();
      t.attachments.add(a);
      return a.id;
    });
    s.route("PUT|PATCH", "transfers/{transferId}/attachments", r -> {
      Bank.Transfer t = anyTransfer(b, r);
      JsonElement items = r.json().get("attachments");
      if (items == null || !items.isJsonArray()) throw new ApiError(400, "ERR400", "attachments is required");
      for (JsonElement e : items.getAsJsonArray()) {
        Bank.Attachment a = attachment(t, need(e.getAsJsonObject(), "id"));
        Long type = lng(e.getAsJsonObject(), "attachment_type_id");
        boolean known = false;
        for (JsonElement at : b.seed.attachmentTypes) known |= type != null && at.getAsJsonObject().get("id").getAsLong() == type;
        if (type != null && !known) throw new ApiError(400, "ERR400", "Unknown attachment type " + type);
        a.typeId = type == null ? a.typeId : Integer.valueOf(type.intValue());
        if (Bank.str(e.getAsJsonObject(), "name") != null) a.name = Bank.str(e.getAsJsonObject(), "name");
      }
      return null;
    });
    s.route("GET", "transfers/{transferId}/attachments", r -> {
      List<Object> out = new ArrayList<>();
      for (Bank.Attachment a : anyTransfer(b, r).attachments) out.add(map("id", a.id, "attachment_type_id", a.typeId, "name", a.name));
      return map("attachments", out);
    });
    s.route("DELETE", "transfers/{transferId}/attachments/{id}", r -> {
      Bank.Transfer t = anyTransfer(b, r);
      t.attachments.remove(attachment(t, r.pl(1)));
      return null;
    });
  }

  /** The part named "file" of a multipart/form-data body. */
  static Bank.Attachment multipartFile(Req r) {
    Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(Bank.nz(r.header("Content-Type")));
    if (!bm.find()) throw new ApiError(400, "ERR400", "A multipart/form-data body is expected");
    String delim = "\r\n--" + bm.group(1), body = "\r\n" + new String(r.body, StandardCharsets.ISO_8859_1); // 1 char per byte
    for (int pos = body.indexOf(delim), next; pos >= 0; pos = next) {
      next = body.indexOf(delim, pos + delim.length());
      int headEnd = body.indexOf("\r\n\r\n", pos + delim.length());
      if (next < 0 || headEnd < 0 || headEnd > next) break;
      String head = body.substring(pos + delim.length(), headEnd);
      if (!head.matches("(?is).*content-disposition:[^\\r\\n]*\\bname=\"file\".*")) continue;
      Bank.Attachment a = new Bank.Attachment();
      Matcher fn = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head), ct = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
      a.name = fn.find() ? fn.group(1) : "file";
      a.contentType = ct.find() ? ct.group(1).trim() : "application/octet-stream";
      a.data = Arrays.copyOfRange(r.body, headEnd + 4 - 2, next - 2);
      return a;
    }
    throw new ApiError(400, "ERR400", "The multipart body has no part named file");
  }

  // ---- cards ----
  private static Bank.Card activeCard(Bank b, long id) {
    Bank.Card c = b.ownCard(id);
    if (!c.activated) throw new ApiError(409, "ERR409", "Card **** " + Bank.last4(c.pan) + " is not activated");
    return c;
  }

  private static Object ecommerce(Bank.Card c) {
    if ("ENABLE".equals(c.ecommerceState) && c.ecommerceUntil < System.currentTimeMillis()) c.ecommerceState = "DISABLE";
    return map("state", c.ecommerceState, "expireTime", "ENABLE".equals(c.ecommerceState) ? Bank.wire(Instant.ofEpochMilli(c.ecommerceUntil)) : null);
  }

  private static LocalDate cardDate(Req r, String name) {
    try {
      return r.q(name) == null || r.q(name).isEmpty() ? null : LocalDate.parse(r.q(name), CARD_PERIOD);
    } catch (RuntimeException e) {
      throw new ApiError(400, "ERR400", name + " must be dd.MM.yyyy");
    }
  }

  private static void cards(BankServer s, Bank b) {
    s.route("GET", "cards/lastUsed", r -> {
      List<Bank.Card> own = new ArrayList<>();
      for (Bank.Card c : b.cards.values()) if (b.owned(b.accounts.get(c.account))) own.add(c);
      own.sort(Comparator.comparingLong((Bank.Card c) -> -c.lastUsed));
      int pg = intQ(r, "page", 1);
      List<Object> out = new ArrayList<>();
      for (Bank.Card c : slice(own, pg, intQ(r, "limit", 1000)))
        out.add(map("id", c.id, "uuid", c.uuid, "short_number", "**** " + Bank.last4(c.pan), "card_type_id", c.typeId, "name", c.name,
            "currency_code", c.currency, "activated", c.activated, "activationInProgress", c.activationInProgress,
            "provider", c.provider == null ? "null" : c.provider, "balance", Bank.balance(c.balance, c.currency)));
      return map("cards", out, "meta", page(out.size(), own.size(), pg));
    });
    s.route("GET", "cards/v2/{id}/balance", r -> {
      Bank.Card c = b.ownCard(r.pl(0));
      return map("balance", Bank.balance(c.balance, c.currency));
    });
    s.route("GET", "cards/v2/{id}/transfers", r -> {
      Bank.Card c = b.ownCard(r.pl(0));
      LocalDate from = cardDate(r, "periodFrom"), to = cardDate(r, "periodTo");
      List<Bank.CardEntry> all = new ArrayList<>();
      for (Bank.CardEntry e : b.cardLedger) {
        LocalDate d = e.time.atZone(ZoneOffset.UTC).toLocalDate();
        if (e.cardId == c.id && (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to))) all.add(0, e);
      }
      int pg = intQ(r, "page", 1);
      List<Object> out = new ArrayList<>();
      for (Bank.CardEntry e : slice(all, pg, intQ(r, "limit", 20))) {
        String at = Bank.wire(e.time);
        Map<String, Object> amount = Bank.balance(e.amount, c.currency);
        // Card ledger entries are top-ups (credits) from account-to-card transfers.
        out.add(map("date", at.substring(0, 10), "time", at.substring(11), "createDateTime", at, "narrative", e.narrative,
            "amount", amount, "credit_amount", amount, "fee", Bank.balance(BigDecimal.ZERO, c.currency), "isDebit", false,
            "state", "settled", "type", "transaction", "reference", e.reference, "processingName", b.seed.banks.get(0).name,
            "cardAcceptorNameAndLocation", b.seed.banks.get(0).name, "settlementDate", at.substring(0, 10)));
      }
      return map("records", out, "meta", page(out.size(), all.size(), pg));
    });
    s.route("GET", "cards/{id}/pin/request-challenge", r -> Routes.challenge(b.newAction("card-pin", String.valueOf(activeCard(b, r.pl(0)).id), r.qReq("challenge"))));
    s.route("GET", "cards/{id}/pin", r -> {
      Bank.Card c = activeCard(b, r.pl(0));
      b.useVerificationToken(r.header(VERIFICATION), "card-pin", c.id);
      return map("pin", c.pin);
    });
    s.route("GET", "cards/{id}/details/request-challenge", r -> Routes.challenge(b.newAction("card-details", String.valueOf(activeCard(b, r.pl(0)).id), r.qReq("challenge"))));
    s.route("GET", "cards/{id}/details", r -> {
      Bank.Card c = activeCard(b, r.pl(0));
      b.useVerificationToken(r.header(VERIFICATION), "card-details", c.id);
      return map("number", c.pan, "expiryDate", c.expiryDate, "cvc2", c.cvc2);
    });
    s.route("GET", "cards/{id}/ecommerce-txn", r -> ecommerce(b.ownCard(r.pl(0))));
    s.route("PUT|PATCH", "cards/{id}/ecommerce-txn", r -> {
      Bank.Card c = activeCard(b, r.pl(0));
      String state = r.qReq("state").toUpperCase();
      if (!state.equals("ENABLE") && !state.equals("DISABLE")) throw new ApiError(400, "ERR400", "state must be ENABLE or DISABLE");
      c.ecommerceState = state;
      c.ecommerceUntil = System.currentTimeMillis() + b.seed.ecommerceMinutes * 60000;
      return ecommerce(c);
    });
    s.route("GET", "cards/{uuid}/activate/request-challenge", r -> {
      Bank.Card c = inactiveCard(b, r.p(0));
      return Routes.challenge(b.newAction("card-activate", c.uuid, r.qReq("challenge")));
    });
    s.route("PUT|PATCH", "cards/{uuid}/activate", r -> {
      Bank.Card c = inactiveCard(b, r.p(0));
      b.useVerificationToken(r.header(VERIFICATION), "card-activate", c.uuid);
      // The PAN comes split over the map's values (PanMapper's key names are unknown here):
      // joined in key order, their digits must be the end of the card's number.
      TreeMap<String, String> parts = new TreeMap<>();
      r.json().entrySet().forEach(e -> parts.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString()));
      String digits = String.join("", parts.values()).replaceAll("\\D", "");
      if (digits.length() < 4 || !c.pan.endsWith(digits)) throw new ApiError(400, "ERR400", "The card number does not match this card");
      c.activated = true;
      c.activationInProgress = false;
      Bank.console("card " + c.id + " activated");
      return null;
    });
  }

  private static Bank.Card inactiveCard(Bank b, String uuid) {
    Bank.Card c = b.ownCardByUuid(uuid);
    if (c.activated) throw new ApiError(409, "ERR409", "The card is already activated");
    return c;
  }
}
