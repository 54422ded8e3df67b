/*
 * Lets the user pick one of two nationalities shown as radio buttons, pick a document type when
 * needed, and returns both to the calling screen as an activity result. Checking a button passes
 * its index to the presenter. If the presenter reports that index as an EU nationality, a
 * single-choice dialog asks for the document type. The debounced next button and the dialog's
 * positive button both go through confirmSelection, which returns a result only once the presenter
 * reports the selection complete.
 */
package com.zaldetec.whitelabelandroid.view.ui.validation.ixsafen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.Nationality;
import com.zaldetec.whitelabelandroid.data.pojo.TypeDocument;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.view.base.BaseActivity;
import com.zaldetec.whitelabelandroid.view.ui.validation.ixsafen.NationalityPresenter.NationalityView;

import java.util.List;

@ScopeVersion(R.layout.acitivty_ixsafen_choose_country)
@PresenterBinding(NationalityPresenter.class)
public class IxsafenChooseCountryActivity extends BaseActivity<NationalityPresenter> implements
        NationalityView {

    @BindView(R.id.radioCountry)
    RadioGroup radioButton;

    @BindView(R.id.firstCountry)
    RadioButton firstCountryB;

    @BindView(R.id.secondContry)
    RadioButton secondContryB;

    @BindView(R.id.btnStart)
    Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.setDebouncedClickListener(nextButton, this::confirmSelection);
        // Index 0 maps to firstCountry and index 1 to secondContry, the same order
        // showNationalities uses for the labels; any other checked id is ignored.
        radioButton.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.firstCountry:
                    selectCountry(0);
                    break;
                case R.id.secondContry:
                    selectCountry(1);
                    break;
            }
        });
    }

    /**
     * Stores the index first, so the EU check and any later document choice refer to the new
     * selection.
     */
    private void selectCountry(int i) {
        getPresenter().selectNationality(i);
        if (getPresenter().isEuNationality(i)) {
            showDocumentTypeDialog();
        }
    }

    /**
     * When the presenter says the selection is incomplete, nothing happens and the screen stays
     * open.
     */
    private void confirmSelection() {
        if (getPresenter().isSelectionComplete()) {
            returnResult();
        }
    }

    /**
     * Extras are 'nationality' and 'typeDocument', the latter as the enum constant name such as
     * PASSPORT; getDocumentType() must be non-null here because name() is called on it.
     */
    private void returnResult() {
        Intent returnIntent = new Intent();
        returnIntent
                .putExtra("nationality", getPresenter().getSelectedNationality());
        returnIntent
                .putExtra("typeDocument", getPresenter().getDocumentType().name());
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }


    @Override
    public void showNationalities(List<Nationality> nationalities) {
        // Needs at least two entries; any beyond the second are not shown.
        firstCountryB.setText(nationalities.get(0).getName());
        secondContryB.setText(nationalities.get(1).getName());
    }


    void showDocumentTypeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.ixsafen_dialog_choose_nationality));
        // With -1 no row starts checked. Row 0 maps to PASSPORT, row 1 to ID and any other row to
        // NO_CHOOSE, and each tap stores the choice without closing the dialog.
        builder.setSingleChoiceItems(getResources().getStringArray(R.array.document_type), -1,
                (dialog, which) -> {
                    TypeDocument typeDocument = TypeDocument.NO_CHOOSE;
                    switch (which) {
                        case 0:
                            typeDocument = TypeDocument.PASSPORT;
                            break;
                        case 1:
                            typeDocument = TypeDocument.ID;
                            break;
                    }

                    getPresenter().setDocumentType(typeDocument);
                });
        // The dialog is dismissed even when confirmSelection found the selection incomplete.
        builder.setPositiveButton(getString(R.string.next),
                (dialogInterface, i) -> {
                    confirmSelection();
                    dialogInterface.dismiss();
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

}
