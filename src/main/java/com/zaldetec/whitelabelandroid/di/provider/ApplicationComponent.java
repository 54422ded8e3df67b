/*
 * Builds the converters that turn app transaction, beneficiary and profile objects into API
 * request bodies, API validation responses into exceptions, and responses into UI models. Request
 * mappers are small lambdas; the external transfer mapper is put together from four smaller
 * converters passed in to it. The static merge methods take a source and an existing target,
 * create the target when it is null and otherwise fill it in place, so several sources can build
 * up one UI object. detailPaymentRows turns a payment and its account entry into labelled rows
 * using string resources.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import android.text.TextUtils;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.card.CreateCardTransferRequest;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.external.BeneficiaryAccount;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.external.BeneficiaryDetails;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.external.ExternalTransferRequest;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.external.SenderAccount;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.external.TransferDetails;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.external.ValidateExternalTransferRequest;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.internal.InternalTransferRequest;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.internal.ValidateInternalTransferRequest;
import com.zaldetec.whitelabelandroid.api.model.response.AccountInfoResponse;
import com.zaldetec.whitelabelandroid.api.model.response.FundingInstructionsResponse;
import com.zaldetec.whitelabelandroid.api.model.response.transfers.AccountTransferRequest;
import com.zaldetec.whitelabelandroid.api.model.response.transfers.CreateTransfersResponse;
import com.zaldetec.whitelabelandroid.api.model.response.transfers.ValidateTransferResponse;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;
import com.zaldetec.whitelabelandroid.data.pojo.Beneficiary;
import com.zaldetec.whitelabelandroid.data.pojo.CardTransfer;
import com.zaldetec.whitelabelandroid.data.pojo.Currency;
import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;
import com.zaldetec.whitelabelandroid.data.pojo.Profile;
import com.zaldetec.whitelabelandroid.data.pojo.User;
import com.zaldetec.whitelabelandroid.data.pojo.error.transfer.PaymentAmountExceedException;
import com.zaldetec.whitelabelandroid.data.pojo.error.transfer.SimplePaymentAmountExceedException;
import com.zaldetec.whitelabelandroid.data.pojo.error.transfer.UnknownException;
import com.zaldetec.whitelabelandroid.data.pojo.error.transfer.UnsupportedExchangeCurrencyException;
import com.zaldetec.whitelabelandroid.data.pojo.instructions.Instructions;
import com.zaldetec.whitelabelandroid.data.pojo.payments.AccountPayment;
import com.zaldetec.whitelabelandroid.data.pojo.payments.BankInformation;
import com.zaldetec.whitelabelandroid.data.pojo.payments.DetailAccountPayment;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.AccountsTransaction;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.CardTransaction;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.ExternalTransaction;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.InternalTransaction;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.TransferCreationResult;
import com.zaldetec.whitelabelandroid.data.pojo.ui.AccountData;
import com.zaldetec.whitelabelandroid.data.pojo.ui.AccountInfo;
import com.zaldetec.whitelabelandroid.data.pojo.ui.CardInfo;
import com.zaldetec.whitelabelandroid.data.pojo.ui.TitleDescription;
import com.zaldetec.whitelabelandroid.data.pojo.ui.UserProfile;
import com.zaldetec.whitelabelandroid.domain.resources.StringProvider;
import com.zaldetec.whitelabelandroid.presenter.Converter;
import com.zaldetec.whitelabelandroid.presenter.ConverterWithArg;
import com.zaldetec.whitelabelandroid.util.FileUtils;
import com.zaldetec.whitelabelandroid.util.TextFormatter;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ApplicationComponent {

    /**
     * The beneficiary is converted twice, once into its bank-account part and once into personal
     * details, while the sender account and the whole transaction go through their own converters.
     * Every sub-converter runs on each conversion, so a change to any of them shows up in the
     * request.
     */
    Converter<ExternalTransaction, ExternalTransferRequest> externalTransferRequestMapper(Converter<Beneficiary,
            BeneficiaryAccount> beneficiaryAccountConverter, Converter<Beneficiary, BeneficiaryDetails> beneficiaryDetailsConverter,
                                                                                          Converter<CustomerAccount, SenderAccount> senderAccountConverter, Converter<ExternalTransaction, TransferDetails> transferDetailsConverter) {
        return transaction -> new ExternalTransferRequest()
                .setBeneficiaryAccount(beneficiaryAccountConverter.convert(transaction.getBeneficiary()))
                .setBeneficiaryDetails(beneficiaryDetailsConverter.convert(transaction.getBeneficiary()))
                .setSenderAccount(senderAccountConverter.convert(transaction.getAccount()))
                .setTransferDetails(transferDetailsConverter.convert(transaction));
    }

    /**
     * Bank fields are copied one to one, with the request's iban and swift taken from the
     * beneficiary's account IBAN and SWIFT/BIC getters.
     */
    Converter<Beneficiary, BeneficiaryAccount> beneficiaryAccountMapper() {
        return beneficiary -> new BeneficiaryAccount()
                .setAccountNumber(beneficiary.getAccountNumber())
                .setBankAddress(beneficiary.getBankAddress())
                .setBankCountryId(beneficiary.getBankCountryId())
                .setBankName(beneficiary.getBankName())
                .setIban(beneficiary.getAccountIban())
                .setSwift(beneficiary.getSwiftBic());
    }

    /**
     * For a type other than 0 or 1, first name, last name and company all stay null, while
     * address, city, postal code and country are copied for every type.
     */
    Converter<Beneficiary, BeneficiaryDetails> beneficiaryDetailsMapper() {
        // type 0: private person, type 1: company
        return beneficiary -> new BeneficiaryDetails()
                .setFirstName(beneficiary.getType() == 0
                        ? beneficiary.getFirstName() : null)
                .setLastName(beneficiary.getType() == 0
                        ? beneficiary.getLastName() : null)
                .setCompany(beneficiary.getType() == 1
                        ? beneficiary.getCompany() : null)
                .setAddress(beneficiary.getAddressLine())
                .setCity(beneficiary.getCity())
                .setZipCode(beneficiary.getPostalCode())
                .setCountryId(beneficiary.getCountryId());
    }

    /**
     * The sender is identified by account id alone; no other account field reaches the request.
     */
    Converter<CustomerAccount, SenderAccount> senderAccountMapper() {
        return account -> new SenderAccount()
                .setId(account.getId());
    }

    /**
     * Amount and currency code both come from the transaction's amount object. A null or empty
     * reason becomes a null narrative, never an empty string.
     */
    Converter<ExternalTransaction, TransferDetails> transferDetailsMapper() {
        return transaction -> new TransferDetails()
                .setAmount(transaction.getAmount().getAmount())
                .setCurrency(transaction.getAmount().getCurrencyCode())
                .setExpress(transaction.isExpress())
                .setNarrative(TextUtils.isEmpty(transaction.getReason()) ? null : transaction.getReason());
    }

    /**
     * The same narrative rule applies as for external transfers, with the recipient given by
     * account number and the sender by account id.
     */
    Converter<InternalTransaction, InternalTransferRequest> internalTransferRequestMapper() {
        return transaction -> new InternalTransferRequest()
                .setSenderAccountId(transaction.getAccount().getId())
                .setRecipientAccountNumber(transaction.getRecipientAccountNumber())
                .setAmount(transaction.getAmount())
                .setNarrative(TextUtils.isEmpty(transaction.getReason()) ? null : transaction.getReason());
    }

    /**
     * Validation carries only amount, destination and source account; no narrative is included.
     */
    Converter<InternalTransaction, ValidateInternalTransferRequest> validateInternalTransferRequestMapper() {
        return transaction -> new ValidateInternalTransferRequest()
                .setAmount(transaction.getAmount())
                .setDestAccountNumber(transaction.getRecipient().getId())
                .setSourceAccountId(transaction.getAccount().getId());
    }

    /**
     * Validation needs only the beneficiary's bank country, not its full details, along with
     * account, amount and express flag.
     */
    Converter<ExternalTransaction, ValidateExternalTransferRequest> validateExternalTransferRequestMapper() {
        return transaction -> new ValidateExternalTransferRequest()
                .setAccountId(transaction.getAccount().getId())
                .setAmount(transaction.getAmount())
                .setExpress(transaction.isExpress())
                .setRecipientBankCountryId(transaction.getBeneficiary().getBankCountryId());
    }

    /**
     * The error name is checked in a fixed order and the first match wins. Both amount-exceed
     * cases give PaymentAmountExceedException, but a payment-limit error puts the tariff limit
     * into the limit field, while an account-limit error puts the available balance there.
     * Unsupported exchange currency and unsupported currency share one exception carrying the
     * response currency code, and any unmatched name gives UnknownException.
     */
    Converter<ValidateTransferResponse, Exception> transferExceptionMapper() {
        return response -> {
            if (response.getName().isAvailablePaymentAmountExceed()) {
                return new PaymentAmountExceedException()
                        .setPossibleAmount(response.getPossibleAmount())
                        .setTariffLimit(response.getTariffLimit());
            } else if (response.getName().isAvailableAccountAmountExceed()) {
                return new PaymentAmountExceedException()
                        .setPossibleAmount(response.getPossibleAmount())
                        .setTariffLimit(response.getAvailableBalance());
            } else if (response.getName().isInsufficientAmount()) {
                return new SimplePaymentAmountExceedException();
            } else if (response.getName().isUnsupportedExchangeCurrency() ||
                    response.getName().isUnsupportedCurrency()) {
                return new UnsupportedExchangeCurrencyException(response.getCurrencyCode());
            } else {
                return new UnknownException();
            }
        };
    }

    /**
     * The file becomes a single multipart part under the form field name file, with the file's own
     * name as the upload filename and the MIME type from FileUtils as its media type.
     */
    Converter<File, MultipartBody.Part> fileToPartMapper() {
        return file -> {
            String mimeType = FileUtils.getMimeType(file);
            RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), file);
            return MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        };
    }

    /**
     * Only the created transfer id and the documents-mandatory flag are kept.
     */
    Converter<CreateTransfersResponse, TransferCreationResult> transferCreationResultMapper() {
        return response -> new TransferCreationResult()
                .setId(response.getId())
                .setDocumentsMandatory(response.isDocumentsMandatory());
    }

    /**
     * The result keeps input order and is presized; an empty input gives an empty list.
     */
    Converter<List<Currency>, List<String>> currencyNamesMapper() {
        return list -> {
            List<String> result = new ArrayList<>(list.size());

            for (Currency currency : list) {
                result.add(currency.getName());
            }

            return result;
        };
    }

    /**
     * The description goes through unchanged here, so an empty description stays empty instead of
     * becoming null.
     */
    Converter<AccountsTransaction, AccountTransferRequest> accountTransferRequestMapper() {
        return transaction -> new AccountTransferRequest()
                .setNarrative(transaction.getDescription())
                .setAmount(transaction.getAmount())
                .setDestAccountNumber(transaction.getDestAccountNumber())
                .setSourceAccountId(transaction.getAccountId());
    }

    /**
     * The display name is first and last name joined by one space, for example Ann and Lee give
     * "Ann Lee". The numeric profile id becomes its string form. The ixsafen, ariadnext and ondato
     * verification results are read without null checks, so each must be present on the profile.
     */
    Converter<Profile, UserProfile> userProfileMapper() {
        return profile -> new UserProfile()
                .setName(String.format("%s %s", profile.getFirstName(),
                        profile.getLastName()))
                .setRestoreId(profile.getRestoreId())
                .setProfileId(String.valueOf(profile.getProfileId()))
                .setPhone(profile.getPhone())
                .setProfileState(profile.getProfileState())
                .setIxsafenApplicantId(profile.getIxsafenVerificationResult().getIxsafenApplicantIdentifier())
                .setAriadNextApplicantId(profile.getAriadnextVerificationResult().getAriadnextApplicantIdentifier())
                .setAriadnextAvailable(profile.getAriadnextVerificationResult().isAriadnextAvailable())
                .setAriadNextStatus(profile.getAriadnextVerificationResult().getLastAriadNextVerificationResult())
                .setIxsafenAvailable(profile.getIxsafenVerificationResult().isIxsafenAvailable())
                .setIxsafenStatus(profile.getIxsafenVerificationResult().getLastIxsafenVerificationResult())
                .setOndatoAvaliable(profile.getOndatoVerificationResult().isOndatoAvailable())
                .setOndatoStatus(profile.getOndatoVerificationResult().getLastOndatoVerificationResult())
                .setCompanyName(profile.getCompanyName())
                .setFirstName(profile.getFirstName())
                .setLastName(profile.getLastName());
    }

    /**
     * The description is passed as the narrative unchanged, as for account transfers.
     */
    Converter<CardTransaction, CreateCardTransferRequest> cardTransferRequestMapper() {
        return transaction -> new CreateCardTransferRequest()
                .setAccountId(transaction.getAccountId())
                .setCardId(transaction.getCardId())
                .setAmount(transaction.getAmount())
                .setNarrative(transaction.getDescription());
    }

    ConverterWithArg<User, UserProfile, UserProfile> userProfileMerger() {
        return UserProfileMapper.INSTANCE;
    }

    /**
     * Only the email is set, from the username. With no profile a new one is created; otherwise
     * the given profile is changed in place and returned, so holders of it see the email too.
     */
    static UserProfile mergeUserProfile(User user, UserProfile profile) {
        return (profile == null ? new UserProfile() : profile).setEmail(user.getUsername());
    }

    ConverterWithArg<AccountInfoResponse, AccountInfo, AccountInfo> accountInfoMerger() {
        return AccountInfoMapper.INSTANCE;
    }

    /**
     * Only the show-funding-instructions flag is taken from the response; a given info object is
     * updated in place.
     */
    static AccountInfo mergeAccountInfo(AccountInfoResponse response, AccountInfo info) {
        if (info == null) {
            info = new AccountInfo();
        }
        info.setShowFundingInstructions(response.showFundingInstructions);
        return info;
    }

    ConverterWithArg<FundingInstructionsResponse, Instructions, Instructions> fundingInstructionsMerger() {
        return FundingInstructionsMapper.INSTANCE;
    }

    /**
     * A null instructions object is replaced by a new one before the response's bank funding
     * instructions are handed to addList.
     */
    static Instructions mergeFundingInstructions(FundingInstructionsResponse response, Instructions instructions) {
        return (instructions == null ? new Instructions() : instructions)
                .addList(response.bankFundingInstructions);
    }

    ConverterWithArg<List<AccountPayment>, AccountInfo, AccountData> accountPaymentsMerger() {
        return AccountDataCombiner.INSTANCE;
    }

    ConverterWithArg<Balance, CardInfo, CardInfo> cardInfoMerger() {
        return BalanceCardInfoCombiner.INSTANCE;
    }

    /**
     * Balance and transfers are set on separate fields, each method creating the info when null,
     * so both can fill one instance in either order.
     */
    static CardInfo combineBalanceCardInfo(Balance balance, CardInfo info) {
        if (info == null) {
            info = new CardInfo();
        }
        info.setBalance(balance);
        return info;
    }

    ConverterWithArg<List<CardTransfer>, CardInfo, CardInfo> cardTransfersMerger() {
        return CardTransferListMapper.INSTANCE;
    }

    /**
     * The transfer list is replaced wholesale, and any balance already on the info is left as it
     * is.
     */
    static CardInfo mergeCardTransfers(List<CardTransfer> transfers, CardInfo info) {
        if (info == null) {
            info = new CardInfo();
        }
        info.setTransfers(transfers);
        return info;
    }

    ConverterWithArg<DetailAccountPayment, AccountPayment, List<TitleDescription>> detailPaymentMapper(StringProvider stringProvider) {
        return new PaymentDetailsMapper(stringProvider);
    }

    /**
     * Rows come in display order: date, id, amount, rate, fee, balance, partner details, bank
     * details, reference and description. If either argument is null the list is empty. Rows with
     * a null or empty value are left out, except id, amount and balance, which are always added.
     */
    static List<TitleDescription> detailPaymentRows(StringProvider stringProvider, DetailAccountPayment payment, AccountPayment accountPayment) {
            List<TitleDescription> list = new ArrayList<>();
            if (payment != null && accountPayment != null) {
                // The comparison is case-sensitive, so any other type value is treated as incoming
                // and labelled with sender titles.
                boolean outgoing = payment.paymentType.equals("OUTGOING");
                if (!TextUtils.isEmpty(payment.createTime)) {
                    list.add(TitleDescription.create(stringProvider, R.string.payment_transaction_date, payment.createTime));
                }
                list.add(TitleDescription.create(stringProvider, R.string.payment_transaction_id, Long.toString(payment.id)));
                BigDecimal rate = payment.rate;
                // compareTo is used rather than equals, so a rate of 0.00 also counts as having no
                // rate.
                boolean hasRate = rate != null && rate.compareTo(BigDecimal.ZERO) != 0;
                // with an exchange rate the amount is shown converted by that rate
                if (hasRate) {
                    // Rounding mode 0 of BigDecimal.divide is ROUND_UP, which keeps the amount's
                    // scale and rounds away from zero: 100.00 at rate 1.2 gives 83.333..., shown
                    // as 83.34, still in the account amount's currency.
                    list.add(TitleDescription.create(stringProvider, R.string.amount,
                            TextFormatter.formatBalance(new Balance(accountPayment.amount.getAmount()
                                    .divide(payment.rate, 0), accountPayment.amount.getCurrencyCode())).toString()));
                } else {
                    list.add(TitleDescription.create(stringProvider, R.string.amount,
                            TextFormatter.formatBalance(accountPayment.amount).toString()));
                }
                if (hasRate) {
                    list.add(TitleDescription.create(stringProvider, R.string.payment_currency_exchange_rate,
                            payment.rate.toString()));
                }
                Balance fee = payment.fee;
                // A fee that compares equal to zero, whatever its scale, gets no row.
                if (fee != null && fee.getAmount().compareTo(new BigDecimal(0)) != 0) {
                    list.add(TitleDescription.create(stringProvider, R.string.payment_fee,
                            TextFormatter.formatBalance(payment.fee).toString()));
                }
                list.add(TitleDescription.create(stringProvider, R.string.balance,
                        TextFormatter.formatBalance(accountPayment.accountBalance).toString()));
                if (!TextUtils.isEmpty(payment.partnerName)) {
                    // The same partner field is labelled as beneficiary for outgoing payments and
                    // as sender otherwise.
                    list.add(TitleDescription.create(stringProvider,
                            outgoing ? R.string.beneficiary_name : R.string.payment_sender_name,
                            payment.partnerName));
                }
                if (!TextUtils.isEmpty(payment.partnerAccountNumber)) {
                    list.add(TitleDescription.create(stringProvider,
                            outgoing ? R.string.payment_benefciary_account_number : R.string.payment_sender_account_number,
                            payment.partnerAccountNumber));
                }
                BankInformation bankInformation = payment.bankInformation;
                // Partner and bank address rows under these labels appear only for outgoing
                // payments.
                if (outgoing) {
                    if (!TextUtils.isEmpty(payment.partnerAddress)) {
                        list.add(TitleDescription.create(stringProvider, R.string.payment_beneficiary_address,
                                payment.partnerAddress));
                    }
                    if (bankInformation != null && !TextUtils.isEmpty(bankInformation.address)) {
                        list.add(TitleDescription.create(stringProvider, R.string.payment_bank_address,
                                bankInformation.address));
                    }
                }
                // The SWIFT, bank name and bank address rows are added in both directions whenever
                // bank information has them.
                if (bankInformation != null && !TextUtils.isEmpty(bankInformation.swift)) {
                    list.add(TitleDescription.create(stringProvider, R.string.payment_swift, bankInformation.swift));
                }
                if (bankInformation != null && !TextUtils.isEmpty(bankInformation.name)) {
                    list.add(TitleDescription.create(stringProvider, R.string.bank_name, bankInformation.name));
                }
                if (bankInformation != null && !TextUtils.isEmpty(bankInformation.address)) {
                    list.add(TitleDescription.create(stringProvider, R.string.bank_address, bankInformation.address));
                }
                if (!TextUtils.isEmpty(payment.bankReference)) {
                    list.add(TitleDescription.create(stringProvider, R.string.payment_bank_reference,
                            payment.bankReference));
                }
                if (!TextUtils.isEmpty(payment.description)) {
                    list.add(TitleDescription.create(stringProvider, R.string.payment_description,
                            payment.description));
                }
            }
            // A new list is built on each call, so callers may change it freely.
            return list;
    }

}
