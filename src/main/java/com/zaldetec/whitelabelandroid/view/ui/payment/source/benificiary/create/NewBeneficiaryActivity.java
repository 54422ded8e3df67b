/*
 * Drives a form that creates or edits a payment beneficiary: party details, address, country, bank
 * country, and either an IBAN or an account number with SWIFT/BIC, bank name and bank address.
 * onCreate picks one of four intent actions and wires the spinners, segmented switches, input
 * filters and text watchers. The presenter then feeds countries, bank-country markers and
 * IBAN/SWIFT lookup results back through the view callbacks, and a successful lookup swaps
 * editable bank fields for read-only auto-filled text. When editing, the stored beneficiary seeds
 * the fields, and several callbacks blank its values after first use so later changes start empty.
 * Saving either goes through the presenter (trySave) or returns the form's beneficiary straight to
 * the caller (finishWithResult).
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary.create;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.creageek.segmentedbutton.SegmentedButton;
import com.google.android.material.textfield.TextInputLayout;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.api.model.response.transfers.ValidateIbanResponse;
import com.zaldetec.whitelabelandroid.data.pojo.Beneficiary;
import com.zaldetec.whitelabelandroid.data.pojo.Country;
import com.zaldetec.whitelabelandroid.util.InputValidator;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.scope.FragmentScope;
import com.zaldetec.whitelabelandroid.scope.ScopeLevel;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity;
import com.zaldetec.whitelabelandroid.view.base.Validatable;
import com.zaldetec.whitelabelandroid.view.widget.PaddedArrayAdapter;
import com.zaldetec.whitelabelandroid.view.widget.spinner.SearchableSpinner;

import java.util.List;

import org.iban4j.IbanFormatException;
import org.iban4j.IbanUtil;
import org.iban4j.InvalidCheckDigitException;
import org.iban4j.UnsupportedCountryException;
import timber.log.Timber;

/**
 * Beneficiary form screen that implements the presenter's view contract. It switches the bank
 * section between an IBAN layout and an account-number layout, and decides which bank inputs are
 * editable and which are replaced by auto-filled labels.
 */
@FragmentScope
@ScopeLevel(R.menu.new_beneficiary_menu)
@ScopeVersion(R.layout.activity_new_beneficiary)
@PresenterBinding(NewBeneficiaryPresenter.class)
public class NewBeneficiaryActivity extends AbsToolbarActivity<NewBeneficiaryPresenter> implements NewBeneficiaryPresenter.NewBeneficiaryView {
    @BindView(R.id.tilFirstName)
    TextInputLayout mTilFirstName;
    @BindView(R.id.tilLastName)
    TextInputLayout mTilLastName;
    @BindView(R.id.tilCompany)
    TextInputLayout mTilCompany;
    @BindView(R.id.tilAddressLine)
    TextInputLayout mTilAddressLine;
    @BindView(R.id.tilCity)
    TextInputLayout mTilCity;
    @BindView(R.id.tilPostalCode)
    TextInputLayout mTilPostalCode;
    @BindView(R.id.tilIban)
    TextInputLayout mTilIban;
    @BindView(R.id.iban_good)
    ImageView mIbanGood;
    @BindView(R.id.iban_bad)
    ImageView mIbanBad;
    @BindView(R.id.iban_bad_hint)
    TextView mIbanBadHint;
    @BindView(R.id.tilAccountNumber)
    TextInputLayout mTilAccountNumber;
    @BindView(R.id.tilAba)
    TextInputLayout mTilAba;
    @BindView(R.id.tilSwiftBic)
    TextInputLayout mTilSwiftBic;
    @BindView(R.id.bic_good)
    ImageView mBicGood;
    @BindView(R.id.bic_bad)
    ImageView mBicBad;
    @BindView(R.id.bic_bad_hint)
    TextView mBicBadHint;
    @BindView(R.id.tilBankName)
    TextInputLayout mTilBankName;
    /**
     * Read-only BIC from an IBAN lookup. The SWIFT watcher compares the typed BIC with this text
     * so that a BIC written into the field by onIbanValidated is not sent for validation again.
     */
    @BindView(R.id.swiftBicAuto)
    TextView mSwiftBicAuto;
    @BindView(R.id.bankNameAuto)
    TextView mBankNameAuto;
    @BindView(R.id.bankAddressAuto)
    TextView mBankAddressAuto;
    @BindView(R.id.tilBankAddress)
    TextInputLayout mTilBankAddress;
    @BindView(R.id.sType)
    SegmentedButton mSType;
    @BindView(R.id.sCounty)
    SearchableSpinner mSCounty;
    @BindView(R.id.sBankCounty)
    SearchableSpinner mSBankCounty;
    @BindView(R.id.btnSave)
    Button mBtnSave;
    @BindView(R.id.individual)
    RadioButton mIndividual;
    @BindView(R.id.company)
    RadioButton mCompany;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.svHolder)
    ScrollView svHolder;
    @BindView(R.id.swBeneficiaryAccountType)
    SegmentedButton mSwBeneficiaryAccountType;
    @BindView(R.id.account)
    RadioButton mAccount;
    @BindView(R.id.iban)
    RadioButton mIban;
    /**
     * Shown and hidden together with the account-type switch, for example hidden when
     * showBankNames forces a single layout.
     */
    @BindView(R.id.payment_to)
    TextView mPaymentTo;
    @BindView(R.id.swiftBicAutoLabel)
    TextView mSwiftBicAutoLabel;
    @BindView(R.id.bankNameAutoLabel)
    TextView mBankNameAutoLabel;
    @BindView(R.id.bankAddressAutoLabel)
    TextView mBankAddressAutoLabel;

    /**
     * Always the BeneficiaryFormValidator built in onCreate; the casts throughout the class depend
     * on that. It must be assigned before any spinner or text callback that casts it runs.
     */
    private Validatable validator;
    /**
     * Null when creating. When editing, it is read from the intent under "beneficiary_key" and
     * used as a one-shot seed: resetBankFields, showBankNames and the lookup callbacks blank its
     * account, IBAN, SWIFT and bank values once they are applied. Its id is never blanked, so
     * getBeneficiary can copy it.
     */
    private Beneficiary beneficiary;

    /**
     * Both adapters receive the same list in showCountries, with the placeholder at index 0, so a
     * position in either spinner names the same country in both.
     */
    private ArrayAdapter<Country> countryAdapter;
    private ArrayAdapter<Country> bankCountryAdapter;

    /**
     * true selects the account-number layout and false the IBAN layout. Both branches first hide
     * every validity marker and auto-filled label, then clear the input that becomes hidden.
     * Clearing text fires the watchers added in onCreate; a cleared IBAN field is already gone and
     * disabled, so setFieldError shows no error on it.
     */
    private void switchAccountType(boolean accountType) {
        Timber.d("switchBeneficiaryAccountType(%s)", accountType);

        mIbanGood.setVisibility(View.GONE);
        mIbanBad.setVisibility(View.GONE);
        mIbanBadHint.setVisibility(View.GONE);
        mBicGood.setVisibility(View.GONE);
        mBicBad.setVisibility(View.GONE);
        mBicBadHint.setVisibility(View.GONE);

        mSwiftBicAuto.setVisibility(View.GONE);
        mBankNameAuto.setVisibility(View.GONE);
        mBankAddressAuto.setVisibility(View.GONE);
        mSwiftBicAutoLabel.setVisibility(View.GONE);
        mBankNameAutoLabel.setVisibility(View.GONE);
        mBankAddressAutoLabel.setVisibility(View.GONE);

        // Account-number layout: IBAN hidden and cleared, SWIFT/BIC editable and emptied, bank
        // name and address hidden but enabled and emptied until a SWIFT lookup answers.
        if (accountType) {
            mTilAccountNumber.setVisibility(View.VISIBLE);
            mTilIban.setVisibility(View.GONE);
            mTilAccountNumber.setEnabled(true);
            mTilIban.setEnabled(false);
            mTilIban.getEditText().setText("");
            mIbanBadHint.setVisibility(View.GONE);
            mIbanBad.setVisibility(View.GONE);
            mIbanGood.setVisibility(View.GONE);

            mTilSwiftBic.setVisibility(View.VISIBLE);
            mTilSwiftBic.setEnabled(true);
            mTilSwiftBic.getEditText().setText("");
            mBicBadHint.setVisibility(View.GONE);
            mBicBad.setVisibility(View.GONE);
            mBicGood.setVisibility(View.GONE);

            mTilBankName.setVisibility(View.GONE);
            mTilBankName.setEnabled(true);
            mTilBankName.getEditText().setText("");

            mTilBankAddress.setVisibility(View.GONE);
            mTilBankAddress.setEnabled(true);
            mTilBankAddress.getEditText().setText("");

        } else {
            mTilAccountNumber.setVisibility(View.GONE);
            mTilIban.setVisibility(View.VISIBLE);
            mTilAccountNumber.setEnabled(false);
            mTilIban.setEnabled(true);
            mTilAccountNumber.getEditText().setText("");

            // SWIFT/BIC is made visible here, but hideBankAutoFields at the end of this branch
            // hides it again. In IBAN mode the field therefore stays hidden until onIbanError
            // reveals it.
            mTilSwiftBic.setVisibility(View.VISIBLE);
            mTilSwiftBic.setEnabled(true);
            mTilSwiftBic.getEditText().setText("");

            mTilBankName.setVisibility(View.GONE);
            mTilBankName.setEnabled(true);
            mTilBankName.getEditText().setText("");


            mTilBankAddress.setVisibility(View.GONE);
            mTilBankAddress.setEnabled(true);
            mTilBankAddress.getEditText().setText("");
            hideBankAutoFields();
        }
    }

    /**
     * The position comes from the bank-country spinner but is looked up in countryAdapter; since
     * both adapters hold the same list, this gives the bank country. Abbreviation "US" shows the
     * ABA field and anything else, including the placeholder "Country*", hides it. The ABA text is
     * cleared on every call.
     */
    private void updateAbaVisibility(int position) {
        final String abbr = countryAdapter.getItem(position).getAbbreviation();
        mTilAba.setVisibility(abbr.equals("US") ? View.VISIBLE : View.GONE);
        mTilAba.getEditText().setText("");
    }

    /**
     * The index is the checked child's position in the type switch: 0 shows first and last name
     * and clears company, 1 does the opposite. Any other value throws IllegalStateException.
     */
    private void showPartyFields(int type) {
        switch (type) {
            case 0: // individual
                mTilFirstName.setVisibility(View.VISIBLE);
                mTilLastName.setVisibility(View.VISIBLE);
                mTilCompany.setVisibility(View.GONE);
                mTilCompany.getEditText().setText("");

                break;
            case 1: // company
                mTilFirstName.setVisibility(View.GONE);
                mTilLastName.setVisibility(View.GONE);
                mTilCompany.setVisibility(View.VISIBLE);
                mTilFirstName.getEditText().setText("");
                mTilLastName.getEditText().setText("");
                break;
            default:
                throw new IllegalStateException(String.format("Received %s", type));
        }
    }


    /**
     * Does nothing unless the validator allows submit, the bank name and address fields both hold
     * text, and at least one of the two auto-filled labels has text. After that gate, a failed
     * full validation only disables the save button.
     */
    private void trySave() {
        if (((BeneficiaryFormValidator)validator).isSubmitEnabled() &&
                !mTilBankName.getEditText().getText().toString().equals("") &&
                !mTilBankAddress.getEditText().getText().toString().equals("") &&
                (!mBankNameAutoLabel.getText().toString().equals("") || !mBankAddressAutoLabel.getText().toString().equals(""))){
        if (!validator.validate()) {
            mBtnSave.setEnabled(false);
            return;
        }

        // Creating: a non-cancelable dialog offers Save, which asks the presenter to run its
        // pending actions, or Skip, which returns the form data to the caller without that step.
        // Editing goes straight to the presenter.
        if (beneficiary == null) {
            ViewUtils.createAlertDialogBuilder(this)
                    .setTitle(R.string.save_beneficiary)
                    .setMessage(ViewUtils.createColoredText(this, R.string.save_beneficiary_message, R.color.black_54))
                    .setCancelable(false)
                    .setPositiveButton(R.string.save, (dialog, which) -> {
                        dialog.dismiss();
                        getPresenter().runPendingActions();
                    })
                    .setNegativeButton(R.string.skip, (DialogInterface dialog, int which) -> {
                        dialog.dismiss();

                        finishWithResult();
                    })
                    .show();
        } else {
            getPresenter().runPendingActions();
        }
    }}

    /**
     * Passes the bank country's id to the presenter; its answer comes back through showBankNames.
     * The placeholder has id 0, but the bank spinner listener only calls this for positions above
     * 0.
     */
    private void loadBankDetails(int position) {
        Long id = bankCountryAdapter.getItem(position).getId();
        getPresenter().loadBankNames(id);
    }

    /**
     * Runs on every bank-country selection. Account number and SWIFT are always cleared, and the
     * bank address field is cleared in both branches below. The rest depends on the stored
     * beneficiary: a stored IBAN survives only the first call. For example, on the first call a
     * stored IBAN "X" is blanked in the beneficiary while the field keeps "X"; on the next call
     * the stored value is empty, so the field is cleared.
     */
    private void resetBankFields() {

        mTilAccountNumber.getEditText().setText("");
        mTilSwiftBic.getEditText().setText("");

        if (beneficiary != null) {
            if (!beneficiary.getAccountIban().equals("")) {
                beneficiary.setAccountIban("");
            } else mTilIban.getEditText().setText("");

            // The bank name text is kept only while the beneficiary still holds a bank name or
            // address, that is, until a SWIFT callback has consumed them.
            if (beneficiary.getBankName().equals("") && beneficiary.getBankAddress().equals("")) {
                mTilBankName.getEditText().setText("");
            }

                mTilBankAddress.getEditText().setText("");
        } else {
            mTilBankName.getEditText().setText("");
            mTilBankAddress.getEditText().setText("");
            mTilIban.getEditText().setText("");
        }

        mIbanGood.setVisibility(View.GONE);
        mIbanBad.setVisibility(View.GONE);
        mIbanBadHint.setVisibility(View.GONE);
        mBicGood.setVisibility(View.GONE);
        mBicBad.setVisibility(View.GONE);
        mBicBadHint.setVisibility(View.GONE);

        mSwiftBicAuto.setVisibility(View.GONE);
        mSwiftBicAutoLabel.setVisibility(View.GONE);
        mBankNameAuto.setVisibility(View.GONE);
        mBankNameAutoLabel.setVisibility(View.GONE);
        mBankAddressAuto.setVisibility(View.GONE);
        mBankAddressAutoLabel.setVisibility(View.GONE);


        // Restores stored bank identifiers once. An account number plus SWIFT refills both fields
        // and blanks the stored account number. A SWIFT alone is used only for accountType 0 and
        // is then blanked. Writing the SWIFT text fires its watcher, which can start a SWIFT
        // lookup.
        if (beneficiary != null) {
            if (!beneficiary.getAccountNumber().equals("") &&
                    !beneficiary.getSwiftBic().equals("")) {
                mTilAccountNumber.getEditText().setText(beneficiary.getAccountNumber());
                beneficiary.setAccountNumber("");
                mTilSwiftBic.getEditText().setText(beneficiary.getSwiftBic());
            }

            else if (!beneficiary.getSwiftBic().equals("") && beneficiary.getAccountType() == 0) {
                mTilSwiftBic.getEditText().setText(beneficiary.getSwiftBic());
                beneficiary.setSwiftBic("");
            }
        }
    }

    /**
     * Unlike hideBankDetails, this also hides the SWIFT/BIC input itself. It is used when the IBAN
     * changes, because a new IBAN lookup may fill the BIC automatically.
     */
    private void hideBankAutoFields() {
        mTilSwiftBic.setVisibility(View.GONE);
        mTilBankName.setVisibility(View.GONE);
        mTilBankAddress.setVisibility(View.GONE);

        mBicGood.setVisibility(View.GONE);
        mBicBad.setVisibility(View.GONE);
        mBicBadHint.setVisibility(View.GONE);

        mSwiftBicAuto.setVisibility(View.GONE);
        mSwiftBicAutoLabel.setVisibility(View.GONE);
        mBankNameAuto.setVisibility(View.GONE);
        mBankNameAutoLabel.setVisibility(View.GONE);
        mBankAddressAuto.setVisibility(View.GONE);
        mBankAddressAutoLabel.setVisibility(View.GONE);
    }

    /**
     * Keeps the SWIFT/BIC input visible while its text is being edited, and hides only the bank
     * fields and markers that depend on the old BIC.
     */
    private void hideBankDetails() {
        mTilBankName.setVisibility(View.GONE);
        mTilBankAddress.setVisibility(View.GONE);

        mBicGood.setVisibility(View.GONE);
        mBicBad.setVisibility(View.GONE);
        mBicBadHint.setVisibility(View.GONE);

        mSwiftBicAuto.setVisibility(View.GONE);
        mSwiftBicAutoLabel.setVisibility(View.GONE);
        mBankNameAuto.setVisibility(View.GONE);
        mBankNameAutoLabel.setVisibility(View.GONE);
        mBankAddressAuto.setVisibility(View.GONE);
        mBankAddressAutoLabel.setVisibility(View.GONE);
    }

    /**
     * Uses the same gate as trySave, and adds that neither country spinner may rest on the
     * placeholder at position 0. Any failed check disables the save button and leaves the screen
     * open. On success, the beneficiary built from the form is returned with RESULT_OK under
     * "result-beneficiary-create".
     */
    private void finishWithResult() {
        if (((BeneficiaryFormValidator)validator).isSubmitEnabled() &&
                !mTilBankName.getEditText().getText().toString().equals("") &&
                !mTilBankAddress.getEditText().getText().toString().equals("") &&
                (!mBankNameAutoLabel.getText().toString().equals("") || !mBankAddressAutoLabel.getText().toString().equals(""))) {
            if (!validator.validate()) {
                mBtnSave.setEnabled(false);
                return;
            } else {
                if (mSCounty.getSelectedItemPosition() == 0) {
                    mBtnSave.setEnabled(false);
                    return;
                }

                if (mSBankCounty.getSelectedItemPosition() == 0) {
                    mBtnSave.setEnabled(false);
                    return;
                }

                setResult(Activity.RESULT_OK, new Intent().putExtra("result-beneficiary-create", getBeneficiary()));
                finish();
            }
        }
    }

    /**
     * With no stored beneficiary, the form starts in the IBAN layout. Otherwise accountType 1
     * picks the account-number layout and any other value the IBAN layout. The block given to post
     * then decides again from whether an IBAN is stored.
     */
    private void bindBeneficiary(List<Country> countries) {
        if (beneficiary == null) {
            switchAccountType(false);
            return;
        }

        switchAccountType(beneficiary.getAccountType() == 0 ? false : beneficiary.getAccountType() ==
                1);

        // indexOfCountry returns AdapterView.INVALID_POSITION for an id missing from the list.
        // Selecting a bank country fires the bank spinner listener, which resets and reloads the
        // bank fields.
        mSCounty.setSelection(indexOfCountry(countries, beneficiary.getCountryId()));
        mSBankCounty.setSelection(indexOfCountry(countries, beneficiary.getBankCountryId()));

        post(() -> {
            mTilFirstName.getEditText().setText(beneficiary.getFirstName());
            mTilLastName.getEditText().setText(beneficiary.getLastName());
            mTilCompany.getEditText().setText(beneficiary.getCompany());

            mTilAddressLine.getEditText().setText(beneficiary.getAddressLine());
            mTilCity.getEditText().setText(beneficiary.getCity());
            mTilPostalCode.getEditText().setText(beneficiary.getPostalCode());

            // An empty or null stored IBAN means the beneficiary uses an account number. The radio
            // buttons and layout are set to match before the stored values are written.
            boolean accountSelected = TextUtils.isEmpty(beneficiary.getAccountIban());

            Timber.d("mSwBeneficiaryAccountType.setChecked(accountSelected:%s)", accountSelected);

            if (accountSelected) {
                mIban.setChecked(false);
                mAccount.setChecked(true);
                mTilIban.setVisibility(View.GONE);
                mTilAccountNumber.setVisibility(View.VISIBLE);
            } else {
                mIban.setChecked(true);
                mAccount.setChecked(false);
                mTilIban.setVisibility(View.VISIBLE);
                mTilAccountNumber.setVisibility(View.GONE);
            }

            if (accountSelected) {
                switchAccountType(true);
                mTilAccountNumber.getEditText().setText(beneficiary.getAccountNumber());
            }
            else {
                switchAccountType(false);
                mTilIban.getEditText().setText(beneficiary.getAccountIban());
            }

            // Writing SWIFT, bank name and address fires the SWIFT watcher. The three bank inputs
            // are then forced visible so the restored values can be seen whatever layout the
            // switch produced.
            mTilAba.getEditText().setText(beneficiary.getAccountAba());
            mTilSwiftBic.getEditText().setText(beneficiary.getSwiftBic());
            mTilBankName.getEditText().setText(beneficiary.getBankName());
            mTilBankAddress.getEditText().setText(beneficiary.getBankAddress());

            mTilSwiftBic.setVisibility(View.VISIBLE);
            mTilBankName.setVisibility(View.VISIBLE);
            mTilBankAddress.setVisibility(View.VISIBLE);
        });

        // Type 0 is an individual and type 1 a company; for any other type the defaults set in
        // onCreate stay.
        switch (beneficiary.getType()) {
            case 0:
                showPartyFields(0);
                mIndividual.setChecked(true);
                mCompany.setChecked(false);
                break;
            case 1:
                showPartyFields(1);
                mIndividual.setChecked(false);
                mCompany.setChecked(true);
                break;
        }
    }

    /**
     * Builds a new Beneficiary from the current form. Type is 1 when the company button is
     * checked, otherwise 0. accountType is 0 when the account button is checked and 1 otherwise.
     * Spaces are stripped from the account number and IBAN, so "DE12 3456" is stored as
     * "DE123456". Country ids come from the spinners' current positions, so the placeholder yields
     * id 0.
     */
    @Override
    public Beneficiary getBeneficiary() {
        int type = mSType.getCheckedRadioButtonId() == R.id.company ? 1 : 0;

        boolean accountSelected = mSwBeneficiaryAccountType.getCheckedRadioButtonId() == R.id.account;
        String swiftBic = ViewUtils.getLayoutText(mTilSwiftBic);
        String bankName = ViewUtils.getLayoutText(mTilBankName);
        String bankAddress = ViewUtils.getLayoutText(mTilBankAddress);
        Beneficiary result = new Beneficiary()
                .setType(type)
                .setFirstName(ViewUtils.getLayoutText(mTilFirstName))
                .setLastName(ViewUtils.getLayoutText(mTilLastName))
                .setCompany(ViewUtils.getLayoutText(mTilCompany))
                .setAddressLine(ViewUtils.getLayoutText(mTilAddressLine))
                .setCity(ViewUtils.getLayoutText(mTilCity))
                .setPostalCode(ViewUtils.getLayoutText(mTilPostalCode))
                .setCountryId(countryAdapter.getItem(mSCounty.getSelectedItemPosition()).getId())
                .setBankCountryId(bankCountryAdapter.getItem(mSBankCounty.getSelectedItemPosition()).getId())
                .setBankName(bankName)
                .setBankAddress(bankAddress)
                .setAccountType(!accountSelected ? 1 : 0)
                .setAccountNumber(ViewUtils.getLayoutText(mTilAccountNumber).replace(" ", ""))
                .setAccountIban(ViewUtils.getLayoutText(mTilIban).replace(" ", ""))
                .setAccountAba(ViewUtils.getLayoutText(mTilAba))
                .setSwiftBic(swiftBic);

        // Carrying the stored id over lets the presenter tell an edit from a new entry.
        if (beneficiary != null) {
            result.setId(beneficiary.getId());
        }
        return result;
    }

    /**
     * Creating: closes through finishWithResult, which re-checks the form and returns the data.
     * Editing: just finishes, with no result set here.
     */
    @Override
    public void onBeneficiarySaved() {
        if (beneficiary == null) {
            finishWithResult();
        } else {
            finish();
        }
    }

    /**
     * Inserts a placeholder at index 0 of the list passed in, so the caller's list is modified as
     * well. The position-0 checks in the spinner listeners and in finishWithResult depend on this
     * entry. After both adapters are filled and the beneficiary is bound, the progress bar fades
     * out and the form fades in after a 1000 ms delay.
     */
    @Override
    public void showCountries(List<Country> countries) {
        // placeholder entry shown at position 0 of both spinners
        Country country = new Country();
        country.setAllowPayment(false);
        country.setName("Country*");
        country.setId((long) 0);
        country.setAbbreviation("Country*");
        countries.add(0, country);

        countryAdapter.addAll(countries);
        bankCountryAdapter.addAll(countries);
        bindBeneficiary(countries);

        postDelayed(() -> {
            ViewUtils.fadeOutAndHide(progressBar, 0L);
            ViewUtils.fadeInDefault(svHolder);
        }, 1000L);
    }

    @Override
    public void onBackPressed() {
            setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * The intent action picks the title, whether a stored beneficiary is loaded, and the save
     * handler. CREATE and EDIT save through the presenter via trySave. The SIMPLE variants return
     * the beneficiary directly via finishWithResult. Any other action throws
     * IllegalStateException.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        switch (getIntent().getAction()) {
            case "com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary.create.ACTION_CREATE":
                setTitle(R.string.new_beneficiary);
                ViewUtils.setDebouncedClickListener(mBtnSave, this::trySave);
                break;
            case "com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary.create.ACTION_EDIT":
                setTitle(R.string.edit_beneficiary);
                beneficiary = getIntent().getExtras().getParcelable("beneficiary_key");
                ViewUtils.setDebouncedClickListener(mBtnSave, this::trySave);
                break;
            case "com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary.create.ACTION_CREATE_SIMPLE":
                setTitle(R.string.add_beneficiary);
                ViewUtils.setDebouncedClickListener(mBtnSave, this::finishWithResult);
                break;
            case "com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary.create.ACTION_EDIT_SIMPLE":
                setTitle(R.string.edit_beneficiary);
                beneficiary = getIntent().getExtras().getParcelable("beneficiary_key");

                // Runs before the IBAN watcher is attached further down, so setting this text
                // starts no IBAN validation.
                setIbanText(beneficiary);
                ViewUtils.setDebouncedClickListener(mBtnSave, this::finishWithResult);
                break;
            default:
                throw new IllegalStateException("Use only supported actions like ACTION_CREATE and ACTION_EDIT");
        }

        mTilCompany.setVisibility(View.GONE);
        mTilCompany.getEditText().setText("");

        // The form starts as an individual. A later switch change maps the checked child's index
        // to showPartyFields, where 0 is individual and 1 is company.
        mSType.setInitialCheckedIndex(0);
        mIndividual.setChecked(true);
        mSType.setOnCheckedChangeListener((group, checkedId) -> {
            int index = group.indexOfChild(findViewById(checkedId));
            showPartyFields(index);
        });

        mSCounty.setPositiveButton(getString(R.string.close));
        mSCounty.setTitle(getString(R.string.select_country));

        mSBankCounty.setPositiveButton(getString(R.string.close));
        mSBankCounty.setTitle(getString(R.string.select_country));

        // getChildAt(0) is the spinner's displayed item view. The placeholder at position 0 is
        // greyed and disables save; a real country gets the darker text colour.
        ViewUtils.addSpinnerSelectionListener(mSCounty, (int i) -> {
            if (i==0) {
                ((TextView) (mSCounty.getChildAt(0))).setTextColor(getResources().getColor(R.color.black_54));
                mBtnSave.setEnabled(false);
            } else {
                ((TextView) (mSCounty.getChildAt(0))).setTextColor(getResources().getColor(R.color.black_21));
            }
        });

        // Every bank-country change clears and resets the bank section and blocks submit until new
        // lookups succeed. The placeholder hides the account-type switch and both account inputs.
        // A real country reveals them, requests the country's bank data, and applies the currently
        // checked account type. ABA visibility is updated in both cases.
        ViewUtils.addSpinnerSelectionListener(mSBankCounty, (int i) -> {
            resetBankFields();

            ((BeneficiaryFormValidator) validator).disableSubmit();

            if (i == 0) {
                ((TextView) (mSBankCounty.getChildAt(0))).setTextColor(getResources().getColor(R.color.black_54));
                mSwBeneficiaryAccountType.setVisibility(View.GONE);
                mTilIban.setVisibility(View.GONE);
                mPaymentTo.setVisibility(View.GONE);
                mTilAccountNumber.setVisibility(View.GONE);
                mBtnSave.setEnabled(false);
            } else {
                ((TextView) (mSBankCounty.getChildAt(0))).setTextColor(getResources().getColor(R.color.black_21));
                mSwBeneficiaryAccountType.setVisibility(View.VISIBLE);
                mTilIban.setVisibility(View.VISIBLE);
                mPaymentTo.setVisibility(View.VISIBLE);
                loadBankDetails(i);

                switch (mSwBeneficiaryAccountType.getCheckedRadioButtonId()) {
                    case R.id.account:
                        mTilIban.setVisibility(View.GONE);
                        mTilAccountNumber.setVisibility(View.VISIBLE);
                        mTilSwiftBic.setVisibility(View.VISIBLE);
                        break;
                    case R.id.iban:
                        mTilIban.setVisibility(View.VISIBLE);
                        mTilAccountNumber.setVisibility(View.GONE);
                        mTilSwiftBic.setVisibility(View.GONE);
                        break;
                }
            }


            updateAbaVisibility(i);
        });

        // Child index 0 gives the IBAN layout and index 1 the account-number layout. The switch
        // starts at index 0 with the IBAN button checked.
        mSwBeneficiaryAccountType.setInitialCheckedIndex(0);
        mIban.setChecked(true);
        mSwBeneficiaryAccountType.setOnCheckedChangeListener((group, checkedId) -> {
            int indexOfChild = group.indexOfChild(findViewById(checkedId));
            switchAccountType(indexOfChild == 0 ? false : indexOfChild == 1);
        });

        // Uses accountType 0 for the account-number layout. This runs before the watchers exist,
        // so the text cleared here triggers no validation.
        if (beneficiary != null) {
            switchAccountType(beneficiary.getAccountType() == 0);
        }

        countryAdapter = createCountryAdapter(mSCounty);
        bankCountryAdapter = createCountryAdapter(mSBankCounty);

        // The validator receives every input and the save button. bindListeners lets it react to
        // changes, and from then on it decides whether submit is allowed.
        final BeneficiaryFormValidator v = BeneficiaryFormValidator.create(this,
                mBtnSave,
                mTilFirstName,
                mTilLastName,
                mTilCompany,
                mTilAddressLine,
                mTilCity,
                mTilPostalCode,
                mSCounty,
                mTilBankName,
                mTilBankAddress,
                mSBankCounty,
                mTilAccountNumber,
                mTilIban,
                mTilAba,
                mTilSwiftBic
        );
        v.bindListeners();
        validator = v;

        // The allowed character sets come from string resources. City has its own set; the name,
        // address, postal code and bank fields share the other.
        InputFilter validationFilter = ViewUtils.createInputFilterFromResource(this, R.string.acceptance_symbols);
        InputFilter validationFilterCity = ViewUtils.createInputFilterFromResource(this, R.string.city_symbols);

        ViewUtils.applyInputFilter(validationFilter,
                mTilFirstName,
                mTilLastName,
                mTilCompany,
                mTilAddressLine,
                mTilPostalCode,
                mTilBankName,
                mTilBankAddress);
        ViewUtils.applyInputFilter(validationFilterCity, mTilCity);
        // AllCaps upper-cases typed letters, so the SWIFT regex below, which accepts only A-Z,
        // still matches letters typed in lower case.
        ViewUtils.applyInputFilter(new InputFilter.AllCaps(), mTilIban, mTilSwiftBic);

        // The IBAN watcher clears markers and auto-filled bank fields before each edit, then
        // validates the new text locally with iban4j before asking the presenter to look it up.
        mTilIban.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mIbanGood.setVisibility(View.GONE);
                mIbanBad.setVisibility(View.GONE);
                mIbanBadHint.setVisibility(View.GONE);
                hideBankAutoFields();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String iban = s.toString();
                // Text of two characters or fewer gets the IBAN error; setFieldError shows it only
                // while the field is visible and enabled. Validation runs on the text with spaces
                // removed, while the country code and the length over 14 are taken from the text
                // as typed.
                if (!TextUtils.isEmpty(iban) && iban.length()>2) {
                    try {
                        IbanUtil.validate(InputValidator.removeSpaces(iban));
                        ((BeneficiaryFormValidator) validator).disableSubmit();
                        String bankCountryCode = IbanUtil.getCountryCode(iban);
                        int bankCountyPos = mSBankCounty.getSelectedItemPosition();
                        // A lookup runs only when the IBAN's country code matches the selected
                        // bank country's abbreviation, ignoring case. For example, bank country
                        // "DE" and an IBAN starting "DE" of at least 15 characters calls
                        // validateIban, whose answer arrives in onIbanValidated or onIbanError.
                        if (bankCountryAdapter.getItem(bankCountyPos).getAbbreviation().equalsIgnoreCase(bankCountryCode) && iban.length()>14) {
                            getPresenter().validateIban(iban);
                            ((BeneficiaryFormValidator) validator).disableSubmit();
                        } else {
                            setFieldError(mTilIban,
                                    getResources().getString(R.string.iban_error), false);
                        }
                    } catch (IbanFormatException | InvalidCheckDigitException | UnsupportedCountryException e) {
                        int bankCountyPos = mSBankCounty.getSelectedItemPosition();
                        Country country = bankCountryAdapter.getItem(bankCountyPos);
                            setFieldError(mTilIban,
                                    getResources().getString(R.string.iban_error), false);
                    }
                }
                else setFieldError(mTilIban,
                        getResources().getString(R.string.iban_error), false);
            }
        });

        // The SWIFT watcher blocks submit on every change. A lookup is requested only for a
        // well-formed BIC: six letters, two letters or digits, and optionally three more.
        // "ABCDEFGH" and "ABCDEFGH123" pass; "ABCDEFG" does not.
        mTilSwiftBic.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                hideBankDetails();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String bic = s.toString();
                ((BeneficiaryFormValidator) validator).disableSubmit();

                // Skipping the BIC shown in mSwiftBicAuto avoids looking up again the value
                // onIbanValidated has just written into this field.
                if (!TextUtils.isEmpty(bic) && bic.matches("^[A-Z]{6}[A-Z0-9]{2}([A-Z0-9]{3})?$") &&
                        !bic.equals(mSwiftBicAuto.getText().toString())) {
                    getPresenter().validateSwiftCode(bic);
                    ((BeneficiaryFormValidator) validator).disableSubmit();
                }
            }
        });


        // Final default for a new form: IBAN input shown, account number hidden.
        mTilAccountNumber.setVisibility(View.GONE);
        mTilIban.setVisibility(View.VISIBLE);



    }

    /**
     * The toolbar save action clicks the button, so it goes through the same debounced handler
     * chosen in onCreate.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            mBtnSave.performClick();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The list is read as a marker. A single "iban" or "account" entry forces that layout and
     * hides the account-type switch. Any other list shows the switch so the user can choose.
     */
    @Override
    public void showBankNames(List<String> bankNames) {
        mIbanGood.setVisibility(View.GONE);
        mIbanBad.setVisibility(View.GONE);
        mIbanBadHint.setVisibility(View.GONE);
        mBicGood.setVisibility(View.GONE);
        mBicBad.setVisibility(View.GONE);
        mBicBadHint.setVisibility(View.GONE);

        if (bankNames.size() == 1 && bankNames.get(0).equals("iban")) {
            switchAccountType(false);
            mSwBeneficiaryAccountType.setVisibility(View.GONE);
            mPaymentTo.setVisibility(View.GONE);
        } else if (bankNames.size() == 1 && bankNames.get(0).equals("account")) {
            switchAccountType(true);

            // With the account layout forced, a stored SWIFT is written once and then blanked.
            if (beneficiary != null && !beneficiary.getSwiftBic().equals("")) {
                mTilSwiftBic.getEditText().setText(beneficiary.getSwiftBic());
                beneficiary.setSwiftBic("");
            }

            mSwBeneficiaryAccountType.setVisibility(View.GONE);
            mPaymentTo.setVisibility(View.GONE);
        }
            else {
            // When the user chooses the layout, a stored SWIFT is dropped for accountType 0
            // beneficiaries and not restored.
            if (beneficiary != null) {
                if (beneficiary.getAccountType() == 0) {
                    beneficiary.setSwiftBic("");
                }
            }
            mSwBeneficiaryAccountType.setVisibility(View.VISIBLE);
            mPaymentTo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A failed SWIFT lookup shows the bad marker and opens bank name and address for manual entry,
     * seeding them from stored values.
     */
    @Override
    public void onSwiftError(Throwable t) {
        mBicGood.setVisibility(View.GONE);
        mBicBad.setVisibility(View.VISIBLE);
        mBicBadHint.setVisibility(View.VISIBLE);
        mBicBadHint.setTextColor(getResources().getColor(R.color.text_error_hint_));

        mTilBankName.setEnabled(true);
        mTilBankName.setVisibility(View.VISIBLE);
        mTilBankAddress.setEnabled(true);
        mTilBankAddress.setVisibility(View.VISIBLE);

        // Only one stored value is restored per call: the bank name if present, otherwise the bank
        // address. For example, with both stored, the name is written and blanked while the
        // address waits for a later call. With neither stored, both fields are cleared.
        if (beneficiary!=null) {
            if (!beneficiary.getBankName().equals("")) {
                mTilBankName.getEditText().setText(beneficiary.getBankName());
                beneficiary.setBankName("");
            } else {
                if (!beneficiary.getBankAddress().equals("")) {
                    mTilBankAddress.getEditText().setText(beneficiary.getBankAddress());
                    beneficiary.setBankAddress("");
                }
                else {
                    mTilBankName.getEditText().setText("");
                    mTilBankAddress.getEditText().setText("");
                }

            }
        } else {
            mTilBankName.getEditText().setText("");
            mTilBankAddress.getEditText().setText("");
        }
    }

    /**
     * An answer without a BIC is treated like a failed lookup. Otherwise each non-empty value
     * (BIC, bank name, bank address) is written into its hidden, disabled input and shown as a
     * read-only label. An empty bank name or address leaves that input as it was.
     */
    @Override
    public void onIbanValidated(ValidateIbanResponse response) {
        String swiftBic = response.getBic();
        String bankName = response.getBankName();
        String bankAddress = response.getBankAddress();

        if (swiftBic!=null && !swiftBic.isEmpty()) {

            if (swiftBic!=null && !swiftBic.isEmpty()) {
                // mSwiftBicAuto gets the BIC before the SWIFT field's text is set, so the SWIFT
                // watcher sees the two match and starts no second lookup.
                mSwiftBicAuto.setText(swiftBic);
                mSwiftBicAuto.setVisibility(View.VISIBLE);
                mSwiftBicAutoLabel.setVisibility(View.VISIBLE);
                mTilSwiftBic.setEnabled(false);
                mTilSwiftBic.getEditText().setText(swiftBic);
                mTilSwiftBic.setVisibility(View.GONE);
                mSwiftBicAuto.setText(swiftBic);
                mSwiftBicAuto.setVisibility(View.VISIBLE);
                mSwiftBicAutoLabel.setVisibility(View.VISIBLE);
            }
            if (bankName!=null && !bankName.isEmpty()) {
                mTilBankName.setEnabled(false);
                mTilBankName.getEditText().setText(bankName);
                mTilBankName.setVisibility(View.GONE);
                mBankNameAuto.setText(bankName);
                mBankNameAuto.setVisibility(View.VISIBLE);
                mBankNameAutoLabel.setVisibility(View.VISIBLE);
            }
            if (bankAddress!=null && !bankAddress.isEmpty()) {
                mTilBankAddress.setEnabled(false);
                mTilBankAddress.getEditText().setText(bankAddress);
                mTilBankAddress.setVisibility(View.GONE);
                mBankAddressAuto.setText(bankAddress);
                mBankAddressAuto.setVisibility(View.VISIBLE);
                mBankAddressAutoLabel.setVisibility(View.VISIBLE);
            }

            mIbanGood.setVisibility(View.VISIBLE);
            mIbanBad.setVisibility(View.GONE);
            mIbanBadHint.setVisibility(View.GONE);
            mBicGood.setVisibility(View.GONE);
            mBicBad.setVisibility(View.GONE);
            mBicBadHint.setVisibility(View.GONE);

            // A stored IBAN is written back into the field, and the stored SWIFT is blanked
            // because the lookup has supplied the BIC.
            if (beneficiary != null && !beneficiary.getAccountIban().equals("")) {
                mTilIban.getEditText().setText(beneficiary.getAccountIban());
                beneficiary.setSwiftBic("");
            }
        } else {
            onIbanError(new Throwable());
        }
    }

    /**
     * Fills bank name and address from the SWIFT lookup the same way onIbanValidated does. The BIC
     * good marker appears only when the IBAN good marker is not already visible.
     */
    @Override
    public void onSwiftValidated(ValidateIbanResponse response) {
        String bankName = response.getBankName();
        String bankAddress = response.getBankAddress();

        if (bankName != null && !bankName.isEmpty()) {
            mTilBankName.setEnabled(false);
            mTilBankName.getEditText().setText(bankName);
            mTilBankName.setVisibility(View.GONE);
            mBankNameAuto.setText(bankName);
            mBankNameAuto.setVisibility(View.VISIBLE);
            mBankNameAutoLabel.setVisibility(View.VISIBLE);
        }
        if (bankAddress != null && !bankAddress.isEmpty()) {
            mTilBankAddress.setEnabled(false);
            mTilBankAddress.getEditText().setText(bankAddress);
            mTilBankAddress.setVisibility(View.GONE);
            mBankAddressAuto.setText(bankAddress);
            mBankAddressAuto.setVisibility(View.VISIBLE);
            mBankAddressAutoLabel.setVisibility(View.VISIBLE);
        }

        if (mIbanGood.getVisibility() != View.VISIBLE) {
            mBicGood.setVisibility(View.VISIBLE);
        }

        mBicBad.setVisibility(View.GONE);
        mBicBadHint.setVisibility(View.GONE);
        // When both bank values are still stored, submit is blocked once more. The stored bank
        // name and address are then blanked, so later lookups and errors no longer restore them.
        if (beneficiary!=null) {
            if (!beneficiary.getBankName().equals("") &&
                    !beneficiary.getBankAddress().equals("")){
                ((BeneficiaryFormValidator)validator).disableSubmit();
            }
            beneficiary.setBankAddress("");
            beneficiary.setBankName("");
        }
    }


    /**
     * Writes the stored IBAN, which may be empty or null, straight into the field.
     */
    private void setIbanText(Beneficiary beneficiaryLocal) {
        mTilIban.getEditText().setText(beneficiaryLocal.getAccountIban());

    }

    /**
     * Linear search by id. Because the placeholder has id 0, an id of 0 maps to position 0. A
     * missing id gives AdapterView.INVALID_POSITION (-1).
     */
    private int indexOfCountry(List<Country> countries, long countryId) {
        for (int i = 0; i < countries.size(); i++) {
            if (countryId == countries.get(i).getId())
                return i;
        }
        return AdapterView.INVALID_POSITION;
    }


    /**
     * Creates an empty adapter and attaches it to the spinner; showCountries fills it later.
     */
    private ArrayAdapter<Country> createCountryAdapter(Spinner spinner) {
        ArrayAdapter<Country> adapter = new PaddedArrayAdapter<>(NewBeneficiaryActivity.this, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        spinner.setAdapter(adapter);
        return adapter;
    }

    /**
     * Marks the IBAN as bad and reveals an editable SWIFT/BIC input so the bank can be entered by
     * BIC. The field is cleared only when it has text, which avoids firing its watcher for
     * nothing.
     */
    @Override
    public void onIbanError(Throwable t) {
        mIbanGood.setVisibility(View.GONE);
        mIbanBad.setVisibility(View.VISIBLE);
        mIbanBadHint.setVisibility(View.VISIBLE);
        mIbanBadHint.setTextColor(getResources().getColor(R.color.text_error_hint_));
        mTilSwiftBic.setVisibility(View.VISIBLE);
        mTilSwiftBic.setEnabled(true);
        if (!mTilSwiftBic.getEditText().getText().toString().equals(""))
            mTilSwiftBic.getEditText().setText("");

        // A stored IBAN is written back into the field without being blanked here; otherwise a
        // stored SWIFT is restored once and blanked.
        if ( !(beneficiary == null) && !beneficiary.getAccountIban().equals("")) {
            mTilIban.getEditText().setText(beneficiary.getAccountIban());
        } else if (!(beneficiary == null) && !beneficiary.getSwiftBic().equals("")) {
            mTilSwiftBic.getEditText().setText(beneficiary.getSwiftBic());
            beneficiary.setSwiftBic("");
        }
    }

    /**
     * Hidden, invisible or disabled fields are left alone and report true. Otherwise a false
     * result turns on the error and sets the message, and a true result turns the error off. Every
     * call in this class passes false, so visible, enabled fields always show the message.
     */
    private static boolean setFieldError(TextInputLayout tilView, String message, boolean result) {
        if (tilView.getVisibility() == View.INVISIBLE || (tilView.getVisibility() == View.GONE) || !tilView.isEnabled()) {
            return true;
        }

        tilView.setErrorEnabled(!result);
        if (!result) {
            tilView.setError(message);
        }

        return result;
    }
}
