/*
 * Outcome passed to a pay callback, together with a message.
 */
package com.talrerix.androidSdk.billing;

public enum ResultType {
    Success,
    Fail
}
