/*
 * Copies the views of the new-beneficiary screen into fields of NewBeneficiaryActivity, after the
 * parent binding has run. Each line asks Butterknife's findRequiredViewAsType to find one resource
 * id under source and cast it to the named class. The quoted text names the target field in the
 * exception raised when the id is absent or the view has another type. The target fields cannot be
 * private, since this class assigns them directly.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary.create;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.creageek.segmentedbutton.SegmentedButton;
import com.google.android.material.textfield.TextInputLayout;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity_ViewBinding;
import com.zaldetec.whitelabelandroid.view.widget.spinner.SearchableSpinner;

public class NewBeneficiaryActivity_ViewBinding extends AbsToolbarActivity_ViewBinding {
    /**
     * Requires source to contain every id below; binding stops at the first absent or mistyped
     * view, and every field after it stays unassigned.
     */
    public NewBeneficiaryActivity_ViewBinding(NewBeneficiaryActivity target, View source) {
        super(target, source);

        // IBAN feedback views: two icons and a hint, bound only as ImageView and TextView.
        target.mIbanGood = Utils.findRequiredViewAsType(source, R.id.iban_good, "field 'mIbanGood'", ImageView.class);
        target.mIbanBad = Utils.findRequiredViewAsType(source, R.id.iban_bad, "field 'mIbanBad'", ImageView.class);
        target.mIbanBadHint = Utils.findRequiredViewAsType(source, R.id.iban_bad_hint, "field 'mIbanBadHint'", TextView.class);
        target.mPaymentTo = Utils.findRequiredViewAsType(source, R.id.payment_to, "field 'mPaymentTo'", TextView.class);

        // The same icon-and-hint trio, here for the BIC field.
        target.mBicGood = Utils.findRequiredViewAsType(source, R.id.bic_good, "field 'mBicGood'", ImageView.class);
        target.mBicBad = Utils.findRequiredViewAsType(source, R.id.bic_bad, "field 'mBicBad'", ImageView.class);
        target.mBicBadHint = Utils.findRequiredViewAsType(source, R.id.bic_bad_hint, "field 'mBicBadHint'", TextView.class);

        // Label and value views for the SWIFT/BIC, bank name and bank address, all bound as plain
        // TextView.
        target.mSwiftBicAutoLabel = Utils.findRequiredViewAsType(source, R.id.swiftBicAutoLabel, "field 'mSwiftBicAutoLabel'", TextView.class);
        target.mBankNameAutoLabel = Utils.findRequiredViewAsType(source, R.id.bankNameAutoLabel, "field 'mBankNameAutoLabel'", TextView.class);
        target.mBankAddressAutoLabel = Utils.findRequiredViewAsType(source, R.id.bankAddressAutoLabel, "field 'mBankAddressAutoLabel'", TextView.class);
        target.mSwiftBicAuto = Utils.findRequiredViewAsType(source, R.id.swiftBicAuto, "field 'mSwiftBicAuto'", TextView.class);
        target.mBankNameAuto = Utils.findRequiredViewAsType(source, R.id.bankNameAuto, "field 'mBankNameAuto'", TextView.class);
        target.mBankAddressAuto = Utils.findRequiredViewAsType(source, R.id.bankAddressAuto, "field 'mBankAddressAuto'", TextView.class);

        // A segmented control followed by four RadioButton ids; each id is still a separate
        // required lookup.
        target.mSType = Utils.findRequiredViewAsType(source, R.id.sType, "field 'mSType'", SegmentedButton.class);
        target.mIndividual = Utils.findRequiredViewAsType(source, R.id.individual, "field 'mIndividual'", RadioButton.class);
        target.mCompany = Utils.findRequiredViewAsType(source, R.id.company, "field 'mCompany'", RadioButton.class);
        target.mIban = Utils.findRequiredViewAsType(source, R.id.iban, "field 'mIban'", RadioButton.class);
        target.mAccount = Utils.findRequiredViewAsType(source, R.id.account, "field 'mAccount'", RadioButton.class);
        // Text-input layouts for the name, company, address, city and postal code follow; each
        // must be a TextInputLayout, or the type check fails.
        target.mTilFirstName = Utils.findRequiredViewAsType(source, R.id.tilFirstName, "field 'mTilFirstName'", TextInputLayout.class);
        target.mTilLastName = Utils.findRequiredViewAsType(source, R.id.tilLastName, "field 'mTilLastName'", TextInputLayout.class);

        target.mTilCompany = Utils.findRequiredViewAsType(source, R.id.tilCompany, "field 'mTilCompany'", TextInputLayout.class);
        target.mTilAddressLine = Utils.findRequiredViewAsType(source, R.id.tilAddressLine, "field 'mTilAddressLine'", TextInputLayout.class);
        target.mTilCity = Utils.findRequiredViewAsType(source, R.id.tilCity, "field 'mTilCity'", TextInputLayout.class);

        target.mTilPostalCode = Utils.findRequiredViewAsType(source, R.id.tilPostalCode, "field 'mTilPostalCode'", TextInputLayout.class);

        // Both country selectors are bound as SearchableSpinner.
        target.mSCounty = Utils.findRequiredViewAsType(source, R.id.sCounty, "field 'mSCounty'", SearchableSpinner.class);
        target.mSBankCounty = Utils.findRequiredViewAsType(source, R.id.sBankCounty, "field 'mSBankCounty'", SearchableSpinner.class);
        target.mTilBankName = Utils.findRequiredViewAsType(source, R.id.tilBankName, "field 'mTilBankName'", TextInputLayout.class);
        target.mTilBankAddress = Utils.findRequiredViewAsType(source, R.id.tilBankAddress, "field 'mTilBankAddress'", TextInputLayout.class);
        // A second segmented control, separate from mSType.
        target.mSwBeneficiaryAccountType = Utils.findRequiredViewAsType(source, R.id.swBeneficiaryAccountType, "field 'mSwBeneficiaryAccountType'", SegmentedButton.class);
        // The account, IBAN, ABA and SWIFT/BIC layouts follow, then the save button.
        target.mTilAccountNumber = Utils.findRequiredViewAsType(source, R.id.tilAccountNumber, "field 'mTilAccountNumber'", TextInputLayout.class);
        target.mTilIban = Utils.findRequiredViewAsType(source, R.id.tilIban, "field 'mTilIban'", TextInputLayout.class);
        target.mTilAba = Utils.findRequiredViewAsType(source, R.id.tilAba, "field 'mTilAba'", TextInputLayout.class);
        target.mTilSwiftBic = Utils.findRequiredViewAsType(source, R.id.tilSwiftBic, "field 'mTilSwiftBic'", TextInputLayout.class);
        target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'mBtnSave'", Button.class);

        // The field name and resource id differ here: progressBar is bound from R.id.progress.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);

        // Last lookup; a failure anywhere above means this field is never set.
        target.svHolder = Utils.findRequiredViewAsType(source, R.id.svHolder, "field 'svHolder'", ScrollView.class);
    }
}
