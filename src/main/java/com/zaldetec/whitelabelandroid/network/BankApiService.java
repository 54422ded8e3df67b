/*
 * Declares the app's REST endpoints as a Retrofit interface. Retrofit builds the implementation:
 * it puts @Path values into the relative URL, appends @Query values, adds @Header values and
 * serializes @Body objects, then returns RxJava types. The return type decides what a caller gets:
 * Single gives one parsed body, Maybe gives a body or nothing, Completable gives only success or
 * error, and Observable emits the result as a stream. Several card and transfer actions come in
 * pairs under one path: a request-challenge call, then a call that carries
 * X-Secure-Action-Verification-Token.
 */
package com.zaldetec.whitelabelandroid.network;

import com.zaldetec.whitelabelandroid.api.model.request.ActionRequestToken2fa;
import com.zaldetec.whitelabelandroid.api.model.request.RestoreId;
import com.zaldetec.whitelabelandroid.api.model.request.TwoFaEnableRequest;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.card.CreateCardTransferRequest;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.external.ApplyAttachmentTypesRequest;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.external.ExternalTransferRequest;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.external.TransferAuthorizeRequest;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.external.TransferIdentityDetails;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.external.ValidateExternalTransferRequest;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.internal.InternalTransferRequest;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.internal.ValidateInternalTransferRequest;
import com.zaldetec.whitelabelandroid.api.model.response.Account2FAInfo;
import com.zaldetec.whitelabelandroid.api.model.response.AccountInfoResponse;
import com.zaldetec.whitelabelandroid.api.model.response.AccountPaymentsResponse;
import com.zaldetec.whitelabelandroid.api.model.response.ActionResponseToken;
import com.zaldetec.whitelabelandroid.api.model.response.CardBalanceResponse;
import com.zaldetec.whitelabelandroid.api.model.response.CardDetailsResponse;
import com.zaldetec.whitelabelandroid.api.model.response.CardPinResponse;
import com.zaldetec.whitelabelandroid.api.model.response.CardTransfersResponse;
import com.zaldetec.whitelabelandroid.api.model.response.CardsResponse;
import com.zaldetec.whitelabelandroid.api.model.response.ChallengeResponse;
import com.zaldetec.whitelabelandroid.api.model.response.CountryResponse;
import com.zaldetec.whitelabelandroid.api.model.response.CurrencyResponse;
import com.zaldetec.whitelabelandroid.api.model.response.FundingInstructionsResponse;
import com.zaldetec.whitelabelandroid.api.model.response.ReportPropertiesResponse;
import com.zaldetec.whitelabelandroid.api.model.response.UserAccountsResponse;
import com.zaldetec.whitelabelandroid.api.model.response.transfers.AccountTransferRequest;
import com.zaldetec.whitelabelandroid.api.model.response.transfers.CreateTransfersResponse;
import com.zaldetec.whitelabelandroid.api.model.response.transfers.ValidateIbanResponse;
import com.zaldetec.whitelabelandroid.api.model.response.transfers.ValidateTransferResponse;
import com.zaldetec.whitelabelandroid.api.model.response.transfers.external.AttachmentsTypeResponse;
import com.zaldetec.whitelabelandroid.api.model.response.transfers.external.GetAttachmentsResponse;
import com.zaldetec.whitelabelandroid.api.model.response.transfers.internal.AccountIdentificationResponse;
import com.zaldetec.whitelabelandroid.data.pojo.CardOnlineEcommerce;
import com.zaldetec.whitelabelandroid.data.pojo.Nationality;
import com.zaldetec.whitelabelandroid.data.pojo.IxsafenToken;
import com.zaldetec.whitelabelandroid.data.pojo.Profile;
import com.zaldetec.whitelabelandroid.data.pojo.SepaRequirements;
import com.zaldetec.whitelabelandroid.data.pojo.StatusResponse;
import com.zaldetec.whitelabelandroid.data.pojo.payments.DetailAccountPayment;
import com.zaldetec.whitelabelandroid.data.pojo.reports.payload.ReportPayload;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface BankApiService {
  /**
   * Paths have no leading slash, so Retrofit resolves them relative to the base URL the instance
   * was built with. profileId is a primitive long and is always filled in.
   */
  @GET("{profileId}/customer_accounts")
  Single<UserAccountsResponse> getCustomerAccounts(@Path("profileId") long profileId);

  @GET("{profileId}/customer_accounts/{account_number}")
  Single<AccountInfoResponse> getAccountInfo(@Path("profileId") long profileId, @Path("account_number") String accountNumber);

  /**
   * page and limit are ints, so both are always sent; for example, page 2 and limit 20 give
   * payments?page=2&limit=20.
   */
  @GET("{profileId}/customer_accounts/{account_number}/payments")
  Single<AccountPaymentsResponse> getAccountPayments(@Path("profileId") long profileId, @Path("account_number") String accountNumber, @Query("page") int page, @Query("limit") int limit);

  @GET("{profileId}/customer_accounts/{account_number}/payments/{payment_id}")
  Single<DetailAccountPayment> getAccountPaymentDetail(@Path("profileId") long profileId, @Path("account_number") String accountNumber, @Path("payment_id") long paymentId);

  @GET("{profileId}/customer_accounts/{account_number}/funding_instructions")
  Single<FundingInstructionsResponse> getFundingInstructions(@Path("profileId") long profileId, @Path("account_number") String accountNumber);

  /**
   * Retrofit repeats the key for each list element, so [1, 2] becomes
   * accounts?accountStates=1&accountStates=2.
   */
  @GET("accounts")
  Single<UserAccountsResponse> getUserAccounts(@Query("accountStates") List<Integer> accountStates);

  @GET("cards/v2/{id}/transfers")
  Single<CardTransfersResponse> getCardTransfers(@Path("id") long cardId, @Query("page") int page, @Query("limit") int limit, @Query("periodFrom") String periodFrom, @Query("periodTo") String periodTo);

  @GET("cards/v2/{id}/balance")
  Observable<CardBalanceResponse> getCardBalance(@Path("id") long cardId);

  /**
   * Paging is fixed in the path at page 1 with up to 1000 cards, and no parameter can change it.
   */
  @GET("cards/lastUsed?limit=1000&page=1")
  Observable<CardsResponse> getCardsLastUsed();

  /**
   * The fixed channel query stays and the challenge argument is appended, so a value c gives
   * request-challenge?channel=nativeApp&challenge=c.
   */
  @GET("cards/{id}/pin/request-challenge?channel=nativeApp")
  Observable<ChallengeResponse> requestCardPinChallenge(@Path("id") long cardId, @Query("challenge") String challenge);

  /**
   * Counterpart of requestCardPinChallenge under the same path. The token goes in a header, and a
   * null token means Retrofit sends no header at all.
   */
  @GET("cards/{id}/pin")
  Observable<CardPinResponse> getCardPin(@Path("id") long cardId, @Header("X-Secure-Action-Verification-Token") String verificationToken);

  @GET("cards/{id}/details/request-challenge?channel=nativeApp")
  Observable<ChallengeResponse> requestCardDetailsChallenge(@Path("id") long cardId, @Query("challenge") String challenge);

  @GET("cards/{id}/details")
  Observable<CardDetailsResponse> getCardDetails(@Path("id") long cardId, @Header("X-Secure-Action-Verification-Token") String verificationToken);

  @GET("cards/{id}/ecommerce-txn")
  Observable<CardOnlineEcommerce> getCardOnlineEcommerce(@Path("id") long cardId);

  /**
   * The enum becomes query text through Retrofit's string conversion, which by default uses its
   * toString().
   */
  @PUT("cards/{id}/ecommerce-txn")
  Observable<CardOnlineEcommerce> updateCardEcommerceState(@Path("id") long cardId, @Query("state") CardOnlineEcommerce.CardOnlineEcommerceType state);

  /**
   * Keyed by a String uuid rather than the numeric card id the other card calls use. The map
   * becomes the request body through the configured converter.
   */
  @PATCH("cards/{uuid}/activate")
  Completable activateCard(@Path("uuid") String uuid, @Body HashMap<String, String> body, @Header("X-Secure-Action-Verification-Token") String verificationToken);

  @GET("cards/{uuid}/activate/request-challenge?channel=nativeApp")
  Observable<ChallengeResponse> requestActivateChallenge(@Path("uuid") String uuid, @Query("challenge") String challenge);

  /**
   * validateCardTransfer posts this same request type to transfer/card/validate.
   */
  @POST("transfer/card")
  Single<CreateTransfersResponse> createCardTransfer(@Body CreateCardTransferRequest request);

  @GET("dictionary/countries")
  Single<CountryResponse> getCountries(@Query("allow_pay") boolean allowPay);

  @GET("dictionary/currencies")
  Single<CurrencyResponse> getCurrencies(@Query("available_only") boolean availableOnly);

  @POST("transfer/internal")
  Single<CreateTransfersResponse> createInternalTransfer(@Body InternalTransferRequest request);

  /**
   * Shares its endpoint with validateBicBankInformation; each call sends only its own key, iban
   * here and bic there.
   */
  @GET("transfer/outgoing/beneficiary-bank-information")
  Single<ValidateIbanResponse> validateIbanBankInformation(@Query("iban") String iban);

  @GET("transfer/outgoing/beneficiary-bank-information")
  Single<ValidateIbanResponse> validateBicBankInformation(@Query("bic") String bic);

  @GET("transfer/outgoing/validation-rules")
  Observable<SepaRequirements> getSepaRequirements(@Query("countryId") long countryId);

  @GET("transfer/internal/account-identification")
  Observable<AccountIdentificationResponse> getAccountIdentification(@Query("sender-account-id") long senderAccountId, @Query("number") String number);

  @POST("v2/transfer/outgoing")
  Single<CreateTransfersResponse> createExternalTransfer(@Body ExternalTransferRequest request);

  /**
   * Maybe lets a validation complete without emitting a result, so callers must handle both
   * onSuccess and onComplete.
   */
  @POST("transfer/card/validate")
  Maybe<ValidateTransferResponse> validateCardTransfer(@Body CreateCardTransferRequest request);

  @POST("v2/transfer/outgoing/validate")
  Maybe<ValidateTransferResponse> validateExternalTransfer(@Body ValidateExternalTransferRequest request);

  @POST("v2/transfer/internal/validate")
  Maybe<ValidateTransferResponse> validateInternalTransfer(@Body ValidateInternalTransferRequest request);

  @GET("transfers/attachments/types")
  Single<AttachmentsTypeResponse> getAttachmentTypes();

  /**
   * As a Completable, a success carries no body and only errors reach the caller.
   */
  @PATCH("transfers/{transferId}/attachments")
  Completable applyAttachmentTypes(@Path("transferId") long transferId, @Body ApplyAttachmentTypesRequest request);

  @GET("transfers/{transferId}/attachments")
  Single<GetAttachmentsResponse> getTransferAttachments(@Path("transferId") long transferId);

  /**
   * Path values bind by name, so the id-first parameter order still fills {transferId} and {id}
   * correctly.
   */
  @DELETE("transfers/{transferId}/attachments/{id}")
  Completable deleteAttachment(@Path("id") long attachmentId, @Path("transferId") long transferId);

  /**
   * Sent as multipart form data with one part. The configured converter turns the response body
   * into a Long.
   */
  @Multipart
  @POST("transfers/{transferId}/attachments")
  Observable<Long> uploadAttachment(@Path("transferId") long transferId, @Part MultipartBody.Part part);

  @POST("transfer/internal_profile/validate")
  Single<ValidateTransferResponse> validateAccountTransfer(@Body AccountTransferRequest request);

  /**
   * The trailing slash is part of the path and is sent as written.
   */
  @POST("transfer/internal_profile/")
  Single<CreateTransfersResponse> createAccountTransfer(@Body AccountTransferRequest request);

  @POST("identity/ixsafen")
  Completable submitIxsafenIdentity(@Body TransferIdentityDetails details);

  /**
   * Unlike the other identity calls, this one returns a body, which needs a converter able to
   * produce a plain String.
   */
  @POST("identity/ondato")
  Single<String> submitOndatoIdentity(@Body TransferIdentityDetails details);

  @GET("identity/ixsafen/sdk-token")
  Single<IxsafenToken> getIxsafenSdkToken(@Query("bundle-id") String bundleId);

  @POST("identity/v2/ariadnext")
  Completable submitAriadnextIdentity(@Body TransferIdentityDetails details);

  @GET("reports/properties/all")
  Observable<ReportPropertiesResponse> getReportProperties();

  @POST("reports/files/download/immediately")
  @Streaming
  Observable<Response<ResponseBody>> downloadReport(@Body ReportPayload payload);

  @GET("v3/profile")
  Single<Profile> getProfile();

  @PATCH("profile/restore-id")
  Completable restoreProfileId(@Body RestoreId restoreId);

  /**
   * The whole JSON array is parsed into one List before the Single emits.
   */
  @GET("profile/nationalities")
  Single<List<Nationality>> getNationalities();

  /**
   * A POST with every argument in the query string and no body.
   */
  @POST("2fa/resend-challenge")
  Completable resendChallenge(@Query("action") String action, @Query("channel") String channel, @Query("challenge") String challenge);

  /**
   * Credentials travel as headers and the response body is ignored. When AuthTokenInterceptor is
   * on the client, it saves any x-auth-token this response returns.
   */
  @POST("token")
  Completable login(@Header("X-Username") String username, @Header("X-Password") String password);

  @GET("2fa/status")
  Observable<StatusResponse> get2FaStatus();

  @GET("2fa/channel/app/info")
  Single<Account2FAInfo> getAppTwoFaInfo();

  @PUT("2fa/channel/app/enable")
  Completable enableAppTwoFa(@Body TwoFaEnableRequest request);

  @PATCH("2fa/channel/app/disable")
  Completable disableAppTwoFa(@Header("X-Secure-Action-Verification-Token") String verificationToken);

  /**
   * The challenge type is fixed in the URL, so this call takes no arguments.
   */
  @GET("2fa/channel/app/disable/request-challenge?challenge=signature")
  Observable<ChallengeResponse> requestAppTwoFaDisableChallenge();

  /**
   * Sends the authorization data in a body. authorizeTransferWithToken below uses the v2 path and
   * a verification-token header instead.
   */
  @PATCH("transfer/{type}/{transferId}/authorize")
  Completable authorizeTransfer(@Path("type") String type, @Path("transferId") long transferId, @Body TransferAuthorizeRequest request);

  @PATCH("v2/transfer/{type}/{transferId}/authorize")
  Completable authorizeTransferWithToken(@Path("type") String type, @Path("transferId") long transferId, @Header("X-Secure-Action-Verification-Token") String verificationToken);

  /**
   * Combines a path action, a JSON body and a challenge query value in one PATCH.
   */
  @PATCH("2fa/action/{action}/confirm")
  Observable<ActionResponseToken> confirmActionWithToken(@Path("action") String action, @Body ActionRequestToken2fa request, @Query("challenge") String challenge);

  @GET("v2/transfer/{type}/{id}/authorize/request-challenge")
  Observable<ChallengeResponse> requestAuthorizeChallenge(@Path("type") String type, @Path("id") long transferId, @Query("challenge") String challenge);
}
