// Stand-in for the billing helper's purchase: only its developer payload is read.
package com.googlebilling.helper;

public class Purchase {
    public String getDeveloperPayload() {
        return "";
    }
}
