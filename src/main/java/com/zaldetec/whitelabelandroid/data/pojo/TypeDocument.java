/*
 * Three document choices, PASSPORT, ID and NO_CHOOSE, with no attached values.
 */
package com.zaldetec.whitelabelandroid.data.pojo;

public enum TypeDocument {
    PASSPORT,
    ID,
    NO_CHOOSE
}
