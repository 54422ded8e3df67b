package com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.Beneficiary;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.scope.ActivityScope;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity;
import com.zaldetec.whitelabelandroid.view.base.BaseSelectableAdapter;

import java.util.List;

/**
 * Screen for choosing a saved beneficiary; the chosen one is returned to the caller as the
 * "result-beneficiary" extra with RESULT_OK. New beneficiaries are added and saved ones edited
 * through NewBeneficiaryActivity (request 104).
 */
@ActivityScope
@ScopeVersion(R.layout.activity_source_payment_beneficiary)
@PresenterBinding(BeneficiarySourcePresenter.class)
public class BeneficiarySourceActivity extends AbsToolbarActivity<BeneficiarySourcePresenter>
        implements BeneficiarySourcePresenter.BeneficiarySourceView, BaseSelectableAdapter.SelectionListener,
        BeneficiarySourceAdapter.EditListener {

    @BindView(R.id.rvBeneficiaries)
    RecyclerView mRvBeneficiaries;
    @BindView(R.id.lBeneficiaryEmptyView)
    View mLBeneficiaryEmptyView;
    @BindView(R.id.btnAddBeneficiary)
    Button mBtnAddBeneficiary;

    private BeneficiarySourceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.select_beneficiary);

        adapter = new BeneficiarySourceAdapter();
        adapter.setSelectionListener(this);
        adapter.setEditListener(this);

        mRvBeneficiaries.setLayoutManager(new LinearLayoutManager(this));
        mRvBeneficiaries.setAdapter(adapter);

        ViewUtils.setDebouncedClickListener(mBtnAddBeneficiary, () -> ActivityNavigator.startNewBeneficiary(this));
    }

    @Override
    public void showBeneficiaries(List<Beneficiary> beneficiaries) {
        adapter.setItems(beneficiaries);
        if (beneficiaries.isEmpty()) {
            mRvBeneficiaries.setVisibility(View.GONE);
            ViewUtils.fadeInDefault(mLBeneficiaryEmptyView);
        } else {
            mLBeneficiaryEmptyView.setVisibility(View.GONE);
            ViewUtils.fadeInDefault(mRvBeneficiaries);
        }
    }

    @Override
    public void onSelectionChanged(int position) {
        finishWithBeneficiary(adapter.getItem(position));
    }

    @Override
    public void onEditBeneficiary(Beneficiary beneficiary) {
        ActivityNavigator.startNewBeneficiaryWithData(this, beneficiary);
    }

    /**
     * A beneficiary created from here (saved or skipped) is the one the user wants to pay, so it
     * is returned at once; an edited one comes back without data and shows up in the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 104 && resultCode == RESULT_OK && data != null
                && data.hasExtra("result-beneficiary-create")) {
            finishWithBeneficiary(data.getParcelableExtra("result-beneficiary-create"));
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void finishWithBeneficiary(Beneficiary beneficiary) {
        setResult(RESULT_OK, new Intent().putExtra("result-beneficiary", beneficiary));
        finish();
    }
}
