package com.zaldetec.whitelabelandroid.view.ui.accountdetail.instructions;

import com.zaldetec.whitelabelandroid.data.pojo.instructions.BankFundingInstruction;
import com.zaldetec.whitelabelandroid.data.pojo.instructions.Instructions;
import com.zaldetec.whitelabelandroid.data.repository.InstructionsUseCase;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorDisposableObserver;
import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.util.FundingInstructionSorter;
import com.zaldetec.whitelabelandroid.view.base.BasePresenter2;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the ways money can be paid into one account, in the order of their order type.
 */
public class FundingInstructionsPresenter extends BasePresenter2<FundingInstructionsPresenter.FundingInstructionsView> {

    private final InstructionsUseCase repository;

    public FundingInstructionsPresenter(InstructionsUseCase repository) {
        this.repository = repository;
    }

    /**
     * The first bind loads the instructions; the view's spinner runs until they or an error
     * arrive.
     */
    @Override
    public void bindView(FundingInstructionsView view) {
        super.bindView(view);
        loadInstructions();
    }

    void loadInstructions() {
        String accountNumber = view.getAccountNumber();
        if (accountNumber == null) {
            return;
        }

        Single<List<BankFundingInstruction>> single = repository.getInstructions(accountNumber)
                .subscribeOn(Schedulers.io())
                .map(this::flatten)
                .observeOn(AndroidSchedulers.mainThread());

        ViewErrorDisposableObserver<List<BankFundingInstruction>> observer = RxCallbacks.single(this, view, view::showInstructions);
        single.subscribe(observer);
        addDisposable(observer);
    }

    private List<BankFundingInstruction> flatten(Instructions instructions) {
        List<BankFundingInstruction> all = new ArrayList<>();
        for (List<BankFundingInstruction> group : instructions.getInstructions()) {
            all.addAll(group);
        }
        FundingInstructionSorter.sortByOrderType(all);
        return all;
    }

    public interface FundingInstructionsView extends MvpView {
        String getAccountNumber();

        void showInstructions(List<BankFundingInstruction> instructions);
    }
}
