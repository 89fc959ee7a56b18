/*
 * Holds the two-state Favorite flag that marks a translation as favorite or not.
 */
package com.melvano.frenchenglishtranslator;

public class Enum {
    /**
     * Enum kısmında ana görünümdeki ve Geçmiş kısmındaki favori butonunun enum sınıfını oluşturduk.
     */
    public static enum Favorite {     // Favori kısmını enum olarak tanımladık.
        FAVORITE,
        NOTFAVORITE;
    }
}
