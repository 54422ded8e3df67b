package com.zaldetec.whitelabelandroid.testing;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.Card;
import com.zaldetec.whitelabelandroid.view.ui.main.MainScreenActivity;
import com.zaldetec.whitelabelandroid.view.ui.main.cards.CardsAdapter;
import com.zaldetec.whitelabelandroid.view.ui.main.cards.CardsFragment;
import com.zaldetec.whitelabelandroid.view.ui.profile.ProfileActivity;
import com.zaldetec.whitelabelandroid.view.ui.profile.twoauth.TwoFactorActivity;
import com.zaldetec.whitelabelandroid.view.ui.signin.login.LoginActivity;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Signs the seeded user in through the app's own login screen, and opens a card from the home screen's cards tab. */
public final class SignedIn {

    private SignedIn() {
    }

    /** Logs in with the seeded credentials; the app then moves on to its onboarding screen. */
    public static void logIn() {
        // Opened directly, not through the splash, so the form is there at once.
        Activity login = Screens.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((TextInputLayout) login.findViewById(R.id.tilUsername)).getEditText().setText("demo@acmewallet.test");
        ((TextInputLayout) login.findViewById(R.id.tilPassword)).getEditText().setText("Demo-Pass-1");
        login.findViewById(R.id.bLogin).performClick();
        // The started screen is consumed but not opened; callers open what they need.
        Screens.nextStarted();
    }

    /** The home screen, as the app opens it after sign-in. */
    public static MainScreenActivity home() {
        // Opened directly, skipping the onboarding and PIN screens the app would show first.
        return (MainScreenActivity) Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainScreenActivity.class));
    }

    /** The profile, opened from the home screen's profile menu item. */
    public static ProfileActivity profile() {
        MainScreenActivity home = home();
        // Fires the options-menu item as a tap would.
        shadowOf(home).clickMenuItem(R.id.user_pic);
        Intent next = Screens.nextStarted();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        return (ProfileActivity) Screens.open(next);
    }

    /** Profile, two-factor row, Enable: the app registers its device key; returns the screen showing the result. */
    public static TwoFactorActivity enableTwoFactor() {
        ProfileActivity profile = profile();
        profile.findViewById(R.id.vTwoFactorAuth).performClick();
        Intent next = Screens.nextStarted();
        assertEquals(TwoFactorActivity.class.getName(), next.getComponent().getClassName());
        TwoFactorActivity twoFactor = (TwoFactorActivity) Screens.open(next);
        Button enable = twoFactor.findViewById(R.id.btnEnable);
        // The label must read enable before the tap. It reads done only once setup has finished,
        // which is the wait below.
        Screens.waitUntil("the enable prompt", () -> twoFactor.getString(R.string.enable).equals(enable.getText().toString()));
        enable.performClick();
        Screens.waitUntil("2FA set up", () -> twoFactor.getString(R.string.done).equals(enable.getText().toString()));
        return twoFactor;
    }

    /** Taps the card whose number ends with the digits on the home screen's cards tab; returns the screen it starts. */
    public static Activity openCard(String lastDigits) {
        MainScreenActivity home = home();
        ((BottomNavigationView) home.findViewById(R.id.bnvMainNavigation)).setSelectedItemId(R.id.navigation_cards);
        // The fragment, the list and a filled adapter must all be present, or the loop below finds
        // no cards.
        Screens.waitUntil("the cards tab", () -> home.getSupportFragmentManager().findFragmentByTag("cards") != null
                && home.findViewById(R.id.rvAccountList) != null
                && ((RecyclerView) home.findViewById(R.id.rvAccountList)).getAdapter().getItemCount() > 0);
        CardsFragment cards = (CardsFragment) home.getSupportFragmentManager().findFragmentByTag("cards");
        CardsAdapter adapter = (CardsAdapter) ((RecyclerView) home.findViewById(R.id.rvAccountList)).getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Card card = adapter.getItem(i);
            // The first card whose short number ends with the digits wins, so short suffixes may
            // match several cards.
            if (card.getShortNumber().endsWith(lastDigits)) {
                // Goes through the fragment's handler with the adapter position rather than
                // through a row view.
                cards.onItemClick(i);
                return Screens.open(Screens.nextStarted());
            }
        }
        // fail always throws, so null is never returned.
        fail("no card ending " + lastDigits);
        return null;
    }

    public static boolean shows(Activity activity, String text) {
        // A substring match: any shown text containing the text counts.
        return Screens.visibleTexts(activity).stream().anyMatch(t -> t.contains(text));
    }
}
