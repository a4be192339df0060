/*
 * Wraps a list of BankModel entries found under the JSON key data.
 */
package com.garlevo.dogal.togethertravel.bank;

import java.util.ArrayList;

public class BankModelInfo  {
    public ArrayList<BankModel> data;
}
