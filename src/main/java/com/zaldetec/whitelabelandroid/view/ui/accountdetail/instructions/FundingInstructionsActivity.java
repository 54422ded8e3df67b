package com.zaldetec.whitelabelandroid.view.ui.accountdetail.instructions;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.instructions.BankFundingInstruction;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.scope.FragmentScope;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity;
import com.zaldetec.whitelabelandroid.view.base.BaseRecyclerAdapter;

import java.util.List;

/**
 * "Add funds": the bank accounts a customer can pay into to fund one of their accounts. A row
 * opens the full instruction.
 */
@FragmentScope
@ScopeVersion(R.layout.activity_funding_instructions)
@PresenterBinding(FundingInstructionsPresenter.class)
public class FundingInstructionsActivity extends AbsToolbarActivity<FundingInstructionsPresenter>
        implements FundingInstructionsPresenter.FundingInstructionsView, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.rvInstructions)
    RecyclerView rvInstructions;
    @BindView(R.id.tvEmptyText)
    TextView tvEmptyText;
    @BindView(R.id.srlInstructions)
    SwipeRefreshLayout srlInstructions;

    private final FundingInstructionsAdapter adapter = new FundingInstructionsAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.funding_instructions);
        setSubtitle(getAccountNumber());

        rvInstructions.setLayoutManager(new LinearLayoutManager(this));
        rvInstructions.setAdapter(adapter);
        adapter.addListener(this);

        srlInstructions.setOnRefreshListener(() -> getPresenter().loadInstructions());
        // The presenter loads as soon as it is bound.
        srlInstructions.setRefreshing(true);
    }

    @Override
    public String getAccountNumber() {
        return getIntent().getStringExtra("account_number");
    }

    @Override
    public void showInstructions(List<BankFundingInstruction> instructions) {
        srlInstructions.setRefreshing(false);
        adapter.setItems(instructions);
        tvEmptyText.setVisibility(instructions.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessageWithAction(String message, Runnable runnable) {
        super.showMessageWithAction(message, runnable);
        srlInstructions.setRefreshing(false);
    }

    @Override
    public void onItemClick(int position) {
        ActivityNavigator.startFundingInstructionDetail(this, getAccountNumber(), adapter.getItem(position));
    }
}
