// Stand-in for the billing helper's inventory: nothing is owned here.
package com.googlebilling.helper;

public class Inventory {
    public Purchase getPurchase(String sku) {
        return null;
    }
}
