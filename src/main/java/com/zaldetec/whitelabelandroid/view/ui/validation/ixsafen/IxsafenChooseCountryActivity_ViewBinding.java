/*
 * Looks up the country screen's four views by id in the source view and assigns them to the
 * activity's fields; Utils.findRequiredViewAsType throws if a view is absent or of another type,
 * naming the quoted field.
 */
package com.zaldetec.whitelabelandroid.view.ui.validation.ixsafen;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;

public class IxsafenChooseCountryActivity_ViewBinding implements Unbinder {
  public IxsafenChooseCountryActivity_ViewBinding(IxsafenChooseCountryActivity target, View source) {
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioCountry, "field 'radioButton'", RadioGroup.class);
    target.firstCountryB = Utils.findRequiredViewAsType(source, R.id.firstCountry, "field 'firstCountryB'", RadioButton.class);
    target.secondContryB = Utils.findRequiredViewAsType(source, R.id.secondContry, "field 'secondContryB'", RadioButton.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.btnStart, "field 'nextButton'", Button.class);
  }

  /**
   * Releases nothing; the activity's fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
