/*
 * Base activity that installs a bound Toolbar as the action bar and starts it with an empty title.
 * Class annotations, read through AnnotationReader, choose the navigation icon and the menu
 * resource. The menu created by the framework is kept, so subclasses can show or hide items and
 * react in onMenuCreated.
 */
package com.zaldetec.whitelabelandroid.view.base;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.util.AnnotationReader;

public abstract class AbsToolbarActivity<P extends BasePresenter2> extends BaseActivity<P> {

    @BindView(R.id.toolbar) Toolbar toolbar;

    private Menu optionsMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        // Clears the default title, so only text set later through setTitleText or setTitle
        // appears.
        getSupportActionBar().setTitle("");

        // The toggle annotation takes precedence and gives a back arrow. Otherwise the flag
        // annotation gives a close icon. Both call onBackPressed, and with neither annotation no
        // navigation icon is set.
        if (AnnotationReader.hasToggleAnnotation(this)) {
            setNavigation(R.drawable.ic_arrow_back_black_24dp,
                    view -> onBackPressed());
        } else if (AnnotationReader.hasFlagAnnotation(this)) {
            setNavigation(R.drawable.ic_close_black_24dp,
                    view -> onBackPressed());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // -1 means no menu resource is declared, and the menu is left empty but still stored.
        final int menuResId = AnnotationReader.getTypeValue(this);
        if (menuResId != -1) {
            getMenuInflater().inflate(menuResId, menu);
        }
        // optionsMenu stays null until the framework calls this method, so showMenuItem and
        // hideMenuItem do nothing before then.
        optionsMenu = menu;
        onMenuCreated(optionsMenu);
        return super.onCreateOptionsMenu(menu);
    }

    public void onMenuCreated(Menu optionsMenu) {
    }

    public void setNavigation(@DrawableRes final int icon, View.OnClickListener listener) {
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationOnClickListener(listener);
    }

    public void hideMenuItem(final int titleRes) {
        if (optionsMenu == null) {
            return;
        }
        // The value passed as titleRes is looked up as a menu item id. findItem returns null when
        // no item has that id.
        final MenuItem menuItem = optionsMenu.findItem(titleRes);
        menuItem.setVisible(false);
    }

    public void setNavigationIcon(@DrawableRes int iconResourceId) {
        toolbar.setNavigationIcon(iconResourceId);
    }

    public void showMenuItem(final int titleRes) {
        if (optionsMenu == null) {
            return;
        }
        final MenuItem menuItem = optionsMenu.findItem(titleRes);
        menuItem.setVisible(true);
    }

    public Menu getOptionsMenu() {
        return optionsMenu;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setSubtitle(String subtitle) {
        getSupportActionBar().setSubtitle(subtitle);
    }

    public void setTitleText(String title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void setTitle(int titleId) {
        getSupportActionBar().setTitle(titleId);
    }
}
