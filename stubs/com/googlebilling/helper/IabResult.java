// Stand-in for the billing helper's result: its response code (0 is OK).
package com.googlebilling.helper;

public class IabResult {
    public static final int OK = 0;
    public static final int ERROR = 6;
    private final int mResponse;

    public IabResult(int response) {
        mResponse = response;
    }

    public boolean isSuccess() {
        return mResponse == OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }
}
