/*
 * Static helpers that build an explicit Intent for each screen and start it, so callers never
 * assemble extras themselves. Most helpers come in pairs: a short wrapper fills in defaults (flags
 * 0, null account or card, auto-enable off) and delegates to a fuller variant that sets flags and
 * extras. Extra keys, action strings and request codes are plain literals here. The receiving
 * activity must read exactly these strings, and result handlers must match the same numeric codes.
 * Helpers that need a result take an Activity and call startActivityForResult; the others accept
 * any Context.
 */
package com.zaldetec.whitelabelandroid.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;
import com.zaldetec.whitelabelandroid.data.pojo.Beneficiary;
import com.zaldetec.whitelabelandroid.data.pojo.Card;
import com.zaldetec.whitelabelandroid.data.pojo.CardTransfer;
import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;
import com.zaldetec.whitelabelandroid.data.pojo.instructions.FundingInstruction;
import com.zaldetec.whitelabelandroid.data.pojo.payments.AccountPayment;
import com.zaldetec.whitelabelandroid.data.pojo.ui.TitleDescription;
import com.zaldetec.whitelabelandroid.view.ui.accountdetail.AccountDetailsActivity;
import com.zaldetec.whitelabelandroid.view.ui.accountdetail.instructions.FundingInstructionsActivity;
import com.zaldetec.whitelabelandroid.view.ui.accountdetail.instructions.detail.FundingInstructionDetailActivity;
import com.zaldetec.whitelabelandroid.view.ui.accountdetail.paymentdetail.PaymentDetailActivity;
import com.zaldetec.whitelabelandroid.view.ui.accountdetail.paymentdetail.listing.PaymentListingActivity;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.CardDetailsActivity;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.CardTransferDetailsActivity;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.activation.CardActivationActivity;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.activation.input.CardActivationInputActivity;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.settings.enabletransactions.CardTransactionsActivity;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.settings.pin.CardPinActivity;
import com.zaldetec.whitelabelandroid.view.ui.main.MainScreenActivity;
import com.zaldetec.whitelabelandroid.view.ui.payment.method.accounts.AccountPaymentActivity;
import com.zaldetec.whitelabelandroid.view.ui.payment.method.card.CardPaymentActivity;
import com.zaldetec.whitelabelandroid.view.ui.payment.method.external.ExternalPaymentActivity;
import com.zaldetec.whitelabelandroid.view.ui.payment.method.external.attachment.PaymentAttachmentActivity;
import com.zaldetec.whitelabelandroid.view.ui.payment.method.internal.InternalPaymentActivity;
import com.zaldetec.whitelabelandroid.view.ui.payment.source.account.AccountSourceActivity;
import com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary.BeneficiarySourceActivity;
import com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary.create.NewBeneficiaryActivity;
import com.zaldetec.whitelabelandroid.view.ui.payment.source.card.CardSourceActivity;
import com.zaldetec.whitelabelandroid.view.ui.profile.ProfileActivity;
import com.zaldetec.whitelabelandroid.view.ui.profile.reports.ReportsActivity;
import com.zaldetec.whitelabelandroid.view.ui.profile.resetpin.ResetPinActivity;
import com.zaldetec.whitelabelandroid.view.ui.profile.twoauth.ResultTwoAuthActivity;
import com.zaldetec.whitelabelandroid.view.ui.profile.twoauth.TwoFactorActivity;
import com.zaldetec.whitelabelandroid.view.ui.signin.createpin.CreatePinActivity;
import com.zaldetec.whitelabelandroid.view.ui.signin.login.LoginActivity;
import com.zaldetec.whitelabelandroid.view.ui.signin.onboarding.OnboardingActivity;
import com.zaldetec.whitelabelandroid.view.ui.signin.onboarding2auth.Onboarding2AuthActivity;
import com.zaldetec.whitelabelandroid.view.ui.signin.pin.PinActivity;
import com.zaldetec.whitelabelandroid.view.ui.signin.setupcompleted.SetupCompletedActivity;
import com.zaldetec.whitelabelandroid.view.ui.splash.SplashActivity;
import com.zaldetec.whitelabelandroid.view.ui.validation.ariadnext.AriadNextActivity;
import com.zaldetec.whitelabelandroid.view.ui.validation.ondato.OndatoVerificationActivity;
import com.zaldetec.whitelabelandroid.view.ui.validation.ixsafen.IxsafenChooseCountryActivity;
import com.zaldetec.whitelabelandroid.view.ui.validation.ixsafen.IxsafenValidationActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityNavigator {

    //SplashActivity
    public static void startSplash(Context context, int flags) {
        // setFlags replaces the Intent's flags with the given value rather than adding to them, so
        // passing 0 starts the screen with no launch flags.
        context.startActivity(new Intent(context, SplashActivity.class).setFlags(flags));
    }

    public static void startTwoFactorDefault(final Context context) {
        startTwoFactor(context, 0);
    }

    /**
     * The three info starters show the same default first-line text and differ only in the action
     * text resource they hand to startTwoFactorWithInfo.
     */
    public static void startTwoAuthActivate(final Context context) {
        startTwoFactorWithInfo(context, R.string.two_auth_info_2_activate);
    }

    public static void startTwoAuthFunds(final Context context) {
        startTwoFactorWithInfo(context, R.string.two_auth_info_2_funds);
    }

    public static void startTwoAuthPayments(final Context context) {
        startTwoFactorWithInfo(context, R.string.two_auth_info_2_payments);
    }

    public static void startTwoFactorWithTitles(final Context context, final int flags,final boolean autoEnable,  Integer textTitle, Integer actionText) {
        // autoEnable picks between the two action strings. textTitle and actionText are boxed
        // Integers so that the plain starters can pass null for both; when set, they hold string
        // resource ids.
        context.startActivity(new Intent(context, TwoFactorActivity.class).setAction(autoEnable ? "action-auto-enable" : "action-default").putExtra("action-activate-title", textTitle).putExtra("action_activate", actionText).setFlags(flags));
    }

    public static void startTwoFactorWithAutoEnable(final Context context, final boolean autoEnable) {
        // Passes null titles and flags 0, so it differs from startTwoFactor only in the chosen
        // action.
        startTwoFactorWithTitles(context, 0, autoEnable, null, null);
    }

    public static void startTwoFactor(final Context context, final int flags) {
        startTwoFactorWithTitles(context, flags, false, null, null);
    }

    private static void startTwoFactorWithInfo(final Context context, int textRes) {
        // Always uses flags 0 with auto-enable off and pairs the shared default title resource
        // with the given text resource.
        startTwoFactorWithTitles(context, 0, false, R.string.two_auth_info_1_default, textRes);
    }

    public static void startAccountDetailsDefault(final Context context, final CustomerAccount account) {
        startAccountDetails(context, 0, account);
    }

    public static void startAccountDetails(final Context context, final int flags, final CustomerAccount account) {
        // The account object itself goes under the key "bundle", not an id.
        context.startActivity(new Intent(context, AccountDetailsActivity.class).setFlags(flags).putExtra("bundle", account));
    }

    public static void startFundingInstructions(final Context context, final String accountNumber) {
        // The account number is sent as plain text under "account_number".
        context.startActivity(new Intent(context, FundingInstructionsActivity.class).putExtra("account_number", accountNumber));
    }

    public static void startFundingInstructionDetail(final Context context, final String account, final FundingInstruction instruction) {
        // The account here is a String sent under "account", next to the instruction object under
        // "instruction".
        context.startActivity(new Intent(context, FundingInstructionDetailActivity.class).putExtra("account", account).putExtra("instruction", instruction));
    }

    public static void startPaymentDetail(final Context context, final AccountPayment payment, final String accountNumber) {
        startPaymentDetailWithFlags(context, payment, accountNumber, 0);
    }

    public static void startPaymentDetailWithFlags(final Context context, final AccountPayment payment, final String accountNumber, final int flags) {
        // The account number uses the same "account_number" key as startFundingInstructions.
        context.startActivity(new Intent(context, PaymentDetailActivity.class).setFlags(flags).putExtra("account_payment", payment).putExtra("account_number", accountNumber));
    }

    public static void startPaymentListing(final Context context, final String amount, final List<TitleDescription> items) {
        startPaymentListingWithFlags(context, 0, amount, items);
    }

    public static void startPaymentListingWithFlags(final Context context, final int flags, final String amount, final List<TitleDescription> items) {
        // The items are copied into a new ArrayList because putParcelableArrayListExtra accepts
        // only an ArrayList. The caller's list object is not stored, and items must be non-null
        // for the copy.
        context.startActivity(new Intent(context, PaymentListingActivity.class).setFlags(flags).putExtra("key-payment-amount", amount).putParcelableArrayListExtra("key-listing-items", new ArrayList<>(items)));
    }

    public static void startCardDetails(final Context context, final Card card) {
        // The same "card" key carries the Card to both the details and the transactions screens.
        context.startActivity(new Intent(context, CardDetailsActivity.class).putExtra("card", card));
    }

    public static void startCardTransactions(final Context context, final Card card) {
        context.startActivity(new Intent(context, CardTransactionsActivity.class).putExtra("card", card));
    }

    public static void startCardTransferDetails(final Context context, final Card card, final CardTransfer save) {
        context.startActivity(new Intent(context, CardTransferDetailsActivity.class).putExtra("card", card).putExtra("transfer", save));
    }

    public static void startCardPin(final Context context, long id) {
        // Only the numeric id is sent here, as a long under "card_id". startCardActivationInput
        // and startCardActivation put a whole Card under that same key, so these screens read
        // different types from it.
        context.startActivity(new Intent(context, CardPinActivity.class).putExtra("card_id", id));
    }

    public static void startReportsOrMain(final Context context, final int flags) {
        // The target is chosen at call time: ReportsActivity when
        // ReportsActivity.isCsvExportEnabled() returns true, otherwise MainScreenActivity, with
        // the same flags either way.
        context.startActivity(new Intent(context, ReportsActivity.isCsvExportEnabled() ? ReportsActivity.class : MainScreenActivity.class).setFlags(flags));
    }

    public static void startSetupCompletedDefault(final Context context) {
        startSetupCompleted(context, 0);
    }

    public static void startSetupCompleted(final Context context, int flags) {
        context.startActivity(new Intent(context, SetupCompletedActivity.class).setFlags(flags));
    }

    public static void startPin(final Context context, int flags) {
        context.startActivity(new Intent(context, PinActivity.class).setFlags(flags));
    }

    //CreatePinActivity
    public static void startCreatePin(final Context context) {
        // The action is the literal text "CreatePinActivity.ACTION_CREATE_PIN", not a constant
        // reference, so the receiver must compare against exactly this string.
        startCreatePinAction(context, "CreatePinActivity.ACTION_CREATE_PIN", 0);
    }

    public static void startCreatePinAction(final Context context, final String action, final int flags) {
        context.startActivity(new Intent(context, CreatePinActivity.class).setAction(action).setFlags(flags));
    }

    public static void startUpdatePin(final AppCompatActivity appCompatActivity) {
        // Unlike startCreatePin, this starts for a result with request code 100, so the outcome
        // comes back to the given activity.
        startUpdatePinWithAction(appCompatActivity, "CreatePinActivity.ACTION_UPDATE_PIN", 100, 0);
    }

    public static void startUpdatePinWithAction(final AppCompatActivity appCompatActivity, final String action, final int requestCode, final int flags) {
        // Takes an AppCompatActivity rather than a Context because only an activity can receive
        // the result.
        appCompatActivity.startActivityForResult(new Intent(appCompatActivity, CreatePinActivity.class).setAction(action).setFlags(flags), requestCode);
    }

    public static void startResetPinWithFlags(final Context context, final int flags) {
        context.startActivity(new Intent(context, ResetPinActivity.class).setFlags(flags));
    }

    public static void startResetPin(final Context context) {
        startResetPinWithFlags(context, 0);
    }

    public static void startReports(final Context context) {
        context.startActivity(new Intent(context, ReportsActivity.class));
    }

    public static void startIxsafenValidation(final Context context, int flags){
        // The identity-verification starters only forward the caller's flags and send no extras.
        context.startActivity(new Intent(context, IxsafenValidationActivity.class).setFlags(flags));
    }

    public static void startOndatoVerification(final Context context, int flags){
        context.startActivity(new Intent(context, OndatoVerificationActivity.class).setFlags(flags));
    }

    public static void startIxsafenCountryChoice(final AppCompatActivity appCompatActivity, int requestCode) {
        // No extras are sent; the choice comes back through the caller's requestCode.
        appCompatActivity.startActivityForResult(new Intent(appCompatActivity, IxsafenChooseCountryActivity.class), requestCode);
    }

    public static void startLogin(final Context context, int flags) {
        context.startActivity(new Intent(context, LoginActivity.class).setFlags(flags));
    }

    public static void startAriadNext(final Context context, int flags){
        context.startActivity(new Intent(context, AriadNextActivity.class).setFlags(flags));
    }

    public static void startProfile(final Context context) {
        context.startActivity(new Intent(context, ProfileActivity.class));
    }

    public static void startCardSource(final Activity activity) {
        // Request code 102 identifies the card picker's result.
        activity.startActivityForResult(new Intent(activity, CardSourceActivity.class), 102);
    }

    public static void startCardActivationInput(final FragmentActivity activity, final Card card, boolean isMaster) {
        // Uses request code 123. isMaster travels as a boolean under "card_is_master" next to the
        // card.
        activity.startActivityForResult(new Intent(activity, CardActivationInputActivity.class).putExtra("card_id", card).putExtra("card_is_master", isMaster), 123);
    }

    public static void startCardActivation(final Context context, final Card card) {
        context.startActivity(new Intent(context, CardActivationActivity.class).putExtra("card_id", card));
    }

    public static void startNewBeneficiaryEdit(final Activity activity, final Beneficiary beneficiary) {
        // A null beneficiary selects the create action and any other selects the edit action; the
        // extra is put even when it is null. Uses request code 103, the same code as
        // startBeneficiarySource.
        activity.startActivityForResult(new Intent(activity, NewBeneficiaryActivity.class).setAction(beneficiary == null ? "com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary.create.ACTION_CREATE_SIMPLE" : "com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary.create.ACTION_EDIT_SIMPLE").putExtra("beneficiary_key", beneficiary), 103);
    }

    public static void startNewBeneficiary(final Activity activity) {
        startNewBeneficiaryWithData(activity, null);
    }

    public static void startNewBeneficiaryWithData(final Activity activity, final Beneficiary beneficiary) {
        // Follows the same null-means-create rule as startNewBeneficiaryEdit, but with the action
        // strings that lack the _SIMPLE suffix and with request code 104.
        activity.startActivityForResult(new Intent(activity, NewBeneficiaryActivity.class).setAction(beneficiary == null ? "com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary.create.ACTION_CREATE" : "com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary.create.ACTION_EDIT").putExtra("beneficiary_key", beneficiary), 104);
    }

    /**
     * The saved-beneficiary picker answers with request code 103, under "result-beneficiary".
     */
    public static void startBeneficiarySource(final Activity activity) {
        activity.startActivityForResult(new Intent(activity, BeneficiarySourceActivity.class), 103);
    }

    public static void startPaymentAttachment(final Activity activity, final long id, final Balance amount, final Beneficiary beneficiary, final boolean mandatory, final int twoAuth) {
        // Uses request code 105. All five values go as extras, with mandatory as a boolean and
        // twoAuth as an int.
        activity.startActivityForResult(new Intent(activity, PaymentAttachmentActivity.class).putExtra("key-transfer-id", id).putExtra("key-amount", amount).putExtra("key-beneficiary", beneficiary).putExtra("key-documents-mandatory", mandatory).putExtra("key-two-auth", twoAuth), 105);
    }

    public static void startAccountSourceFilter(final Activity activity, int requestCode, boolean isFrom) {
        // Sends only the direction flag, so the receiving screen gets no excluded-id or current-id
        // extras, unlike startAccountSourceForResult.
        final Intent intent = new Intent(activity, AccountSourceActivity.class);
        intent.putExtra("choose_is_from", isFrom);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startAccountSourceForResult(final Activity activity, final long currentId, final long excludedId, int requestCode, boolean isFrom) {
        final Intent intent = new Intent(activity, AccountSourceActivity.class);
        // Both ids go as longs, next to the direction flag under "choose_is_from".
        intent.putExtra("excluded-id", excludedId);
        intent.putExtra("current-id", currentId);
        intent.putExtra("choose_is_from", isFrom);
        activity.startActivityForResult(intent, requestCode);
    }

    //OnboardingActivity
    public static void startOnboarding(final Context context, final boolean isAvailable) {
        startOnboardingWithFlags(context, 0, isAvailable);
    }

    public static void startOnboardingWithFlags(final Context context, final int flags, final boolean isAvailable) {
        context.startActivity(new Intent(context, OnboardingActivity.class).setFlags(flags).putExtra("extra-has-2auth", isAvailable));
    }

    public static void startOnboarding2Auth(final Context context, final int flags) {
        context.startActivity(new Intent(context, Onboarding2AuthActivity.class).setFlags(flags));
    }

    public static void startOnboarding2AuthDefault(final Context context) {
        startOnboarding2Auth(context, 0);
    }

    //AccountPaymentActivity
    public static void startAccountPaymentForAccount(final Context context, final CustomerAccount account) {
        // The account extra is added only when non-null, so a missing account shows as an absent
        // key rather than a stored null.
        Intent intent = new Intent(context, AccountPaymentActivity.class);
        if (account != null) {
            intent.putExtra("key-account", account);
        }
        context.startActivity(intent);
    }

    public static void startAccountPayment(final Context context) {
        // Equivalent to startAccountPaymentForAccount with a null account.
        context.startActivity(new Intent(context, AccountPaymentActivity.class));
    }

    public static void startCardPaymentWithCard(final Context context, final Card card) {
        startCardPayment(context, card, null, 0);
    }

    /**
     * card and account are each optional and added only when non-null. The WithCard, WithAccount
     * and Default wrappers pass null for whichever one they lack, along with flags 0.
     */
    public static void startCardPayment(final Context context, final Card card, final CustomerAccount account, final int flags) {
        Intent intent = new Intent(context, CardPaymentActivity.class).setFlags(flags);
        if (card != null) {
            intent.putExtra("key-card", card);
        }
        if (account != null) {
            intent.putExtra("key-account", account);
        }
        context.startActivity(intent);
    }

    public static void startCardPaymentDefault(final Context context) {
        startCardPayment(context, null, null, 0);
    }

    public static void startCardPaymentWithAccount(final Context context, final CustomerAccount account) {
        startCardPayment(context, null, account, 0);
    }

    public static void startExternalPayment(final Context context, final int flags, final CustomerAccount account) {
        // As with startCardPayment, the account extra is left out when the account is null.
        Intent intent = new Intent(context, ExternalPaymentActivity.class).setFlags(flags);
        if (account != null) {
            intent.putExtra("key-account", account);
        }
        context.startActivity(intent);
    }

    public static void startExternalPaymentDefault(final Context context) {
        startExternalPayment(context, 0, null);
    }

    public static void startInternalPaymentWithAccount(final Context context, final CustomerAccount account) {
        startInternalPayment(context, 0, account);
    }

    public static void startExternalPaymentForAccount(final Context context, final CustomerAccount account) {
        startExternalPayment(context, 0, account);
    }

    public static void startInternalPayment(final Context context, final int flags, final CustomerAccount account) {
        // Follows the same optional-account rule as startExternalPayment.
        Intent intent = new Intent(context, InternalPaymentActivity.class).setFlags(flags);
        if (account != null) {
            intent.putExtra("key-account", account);
        }
        context.startActivity(intent);
    }

    public static void startInternalPaymentDefault(final Context context) {
        startInternalPayment(context, 0, null);
    }

    public static void startResultTwoAuthSuccess(final Context context, final boolean isSuccessful, final String amount, final String cardNumber) {
        // The success flag is always written, so false marks a failed result.
        // startResultTwoAuthError instead sends only "otp_payment_error".
        context.startActivity(new Intent(context, ResultTwoAuthActivity.class).putExtra("otp_payment_success", isSuccessful).putExtra("amount", amount).putExtra("by_card", cardNumber));
    }

    public static void startResultTwoAuthError(final Context context, final String error) {
        context.startActivity(new Intent(context, ResultTwoAuthActivity.class).putExtra("otp_payment_error", error));
    }
}
