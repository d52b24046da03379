/*
 * Joins a base url and a part by plain concatenation, adding no separator or encoding.
 */
package com.britetro.shamna.util;

public class UrlBuilder {
    /** Appends part to base, for example "http://host/info?id=" and "7". */
    public static String buildUrl(String base, String part) {
        return base + part;
    }
}
