/*
 * Holds the Yandex API key in a public, non-final static field.
 */
package com.melvano.frenchenglishtranslator.yandex;

public class ApiKeys {

    public static String YANDEX_API_KEY = "YOUR_YANDEX_API_KEY";
}
