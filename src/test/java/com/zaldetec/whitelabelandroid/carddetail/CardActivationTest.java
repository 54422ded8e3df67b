/*
 * Tests activating the inactive card from its screen: the activation button opens a card-number
 * input, the number is typed four digits per cell, and both the input screen's result code and the
 * bank's stored activation flag show the outcome. Without two-factor, the same button leads to
 * two-factor setup instead.
 */
package com.zaldetec.whitelabelandroid.carddetail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.testing.Screens;
import com.zaldetec.whitelabelandroid.testing.SignedIn;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.activation.CardActivationActivity;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.activation.input.CardActivationInputActivity;
import com.zaldetec.whitelabelandroid.view.ui.profile.twoauth.TwoFactorActivity;
import com.zaldetec.whitelabelandroid.view.widget.SegmentedInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import bank.BankState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Activating the inactive card 32 (number ending 5678) from the cards tab, confirmed with the device signature. */
@RunWith(RobolectricTestRunner.class)
public class CardActivationTest {

    /**
     * Runs one activation attempt from the card's screen and returns the input screen's result
     * code once it is finishing: RESULT_OK for an accepted number and RESULT_CANCELED for a
     * refused one, as the test expects.
     */
    private static int enterNumber(CardActivationActivity activation, String number) {
        activation.findViewById(R.id.btnActivate).performClick();
        Intent started = Screens.nextStarted();
        assertEquals(CardActivationInputActivity.class.getName(), started.getComponent().getClassName());
        Activity input = Screens.open(started);
        typeIntoCells(input.findViewById(R.id.etCardNumber), number);
        View next = input.findViewById(R.id.btnNext);
        Screens.waitUntil("next enabled", next::isEnabled);
        next.performClick();
        Screens.waitUntil("the activation answer", input::isFinishing);
        return shadowOf(input).getResultCode();
    }

    /** Types the number as a person does: four digits into each cell of the card number field. */
    private static void typeIntoCells(View field, String number) {
        List<EditText> cells = new ArrayList<>();
        collectCells(field, cells);
        // Cell i gets digits 4i to 4i+3, so "4779120000005678" fills four cells with 4779, 1200,
        // 0000 and 5678; the number needs four digits for every cell found.
        for (int i = 0; i < cells.size(); i++) cells.get(i).setText(number.substring(4 * i, 4 * i + 4));
        assertEquals(number, ((SegmentedInputView) field).getText());
    }

    /**
     * Collects EditTexts depth-first in child order, so the cells come in layout order, first
     * digit group first.
     */
    private static void collectCells(View view, List<EditText> cells) {
        if (view instanceof EditText) cells.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectCells(((ViewGroup) view).getChildAt(i), cells);
        }
    }

    @Test
    public void rightDigitsActivateAndWrongDigitsAreRefused() {
        SignedIn.logIn();
        SignedIn.enableTwoFactor();
        CardActivationActivity activation = (CardActivationActivity) SignedIn.openCard("5678");

        // The wrong number is tried first, so the refusal is checked while the card is still
        // inactive, and the same screen then accepts the right one.
        assertEquals(Activity.RESULT_CANCELED, enterNumber(activation, "4779120000009999"));
        assertFalse(BankState.cardActivated(32));

        assertEquals(Activity.RESULT_OK, enterNumber(activation, "4779120000005678"));
        assertTrue(BankState.cardActivated(32));
    }

    @Test
    public void withoutTwoFactorActivationLeadsToTwoFactorSetup() {
        SignedIn.logIn();
        CardActivationActivity activation = (CardActivationActivity) SignedIn.openCard("5678");
        activation.findViewById(R.id.btnActivate).performClick();
        assertEquals(TwoFactorActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertFalse(BankState.cardActivated(32));
    }
}
