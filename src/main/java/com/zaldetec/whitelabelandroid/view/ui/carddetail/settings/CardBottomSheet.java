/*
 * Bottom sheet made through newInstance, which stores the card in its arguments; onViewCreated
 * reads the card back and wires the three rows. Each row first dismisses the sheet, then either
 * calls the hosting activity through TransferActionListener or starts the card transactions screen
 * with the stored card.
 */
package com.zaldetec.whitelabelandroid.view.ui.carddetail.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.Card;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.TransferActionListener;

/**
 * Settings sheet of a card screen: show the PIN (host onRetry), show the card number, expiry and
 * CVC (host onDismiss) or open the online-payments settings. The host must implement
 * TransferActionListener.
 */
public class CardBottomSheet extends BottomSheetDialogFragment {

    /**
     * Key of the Card parcelable in the arguments bundle, shared by newInstance and onViewCreated.
     */
    private static final String ARG_CARD = "card";

    public static CardBottomSheet newInstance(Card card) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_CARD, card);
        CardBottomSheet sheet = new CardBottomSheet();
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.card_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are set only by newInstance, so a sheet made with the plain constructor has
        // none to read here.
        Card card = getArguments().getParcelable(ARG_CARD);

        view.findViewById(R.id.tvShowPin).setOnClickListener(v -> {
            // The sheet is dismissed before the host reacts; the cast throws if the host activity
            // does not implement TransferActionListener.
            dismiss();
            ((TransferActionListener) requireActivity()).onRetry();
        });
        view.findViewById(R.id.tvShowCardDetails).setOnClickListener(v -> {
            dismiss();
            ((TransferActionListener) requireActivity()).onDismiss();
        });
        view.findViewById(R.id.tvOnlinePayments).setOnClickListener(v -> {
            dismiss();
            // Unlike the other rows, this one does not go through the host but starts the screen
            // itself with the card from the arguments.
            ActivityNavigator.startCardTransactions(requireContext(), card);
        });
    }
}
