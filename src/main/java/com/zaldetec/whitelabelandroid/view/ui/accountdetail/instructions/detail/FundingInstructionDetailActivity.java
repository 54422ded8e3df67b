package com.zaldetec.whitelabelandroid.view.ui.accountdetail.instructions.detail;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.instructions.FundingInstruction;
import com.zaldetec.whitelabelandroid.scope.FragmentScope;
import com.zaldetec.whitelabelandroid.scope.ScopeLevel;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.util.IntentUtils;
import com.zaldetec.whitelabelandroid.util.TextFormatter;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity;

/**
 * One funding instruction in full (currency, bank, IBAN, SWIFT/BIC, beneficiary) for the account
 * it funds, shared as text through the send_info menu item.
 */
@FragmentScope
@ScopeVersion(R.layout.activity_funding_instruction_detail)
@ScopeLevel(R.menu.menu_single_send)
public class FundingInstructionDetailActivity extends AbsToolbarActivity {

    @BindView(R.id.tvInstruction)
    TextView tvInstruction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.funding_instructions);
        setSubtitle(getIntent().getStringExtra("account"));
        FundingInstruction instruction = getIntent().getParcelableExtra("instruction");
        if (instruction != null) {
            tvInstruction.setText(TextFormatter.formatFundingInstruction(instruction, getResources()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.send_info) {
            IntentUtils.shareText(this, tvInstruction.getText().toString());
        }
        return super.onOptionsItemSelected(item);
    }
}
