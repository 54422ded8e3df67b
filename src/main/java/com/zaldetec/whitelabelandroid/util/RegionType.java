package com.zaldetec.whitelabelandroid.util;

/**
 * Where a user's nationalities lie relative to the EU, as NationalityClassifier and
 * IxsafenValidationPresenter.resolveNationalityType report it.
 */
public enum RegionType {
    EU,
    NON_EU,
    BOTH_WITH_EU,
    BOTH_NON_EU
}
