/*
 * Offers one method that returns zero whatever string it receives.
 */
package com.Oblafen.SharpKnife;

public class JsonParser {
    public int getJSONFromUrl(String s){
        return 0;
    }
}
