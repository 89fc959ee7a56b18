/*
 * One row of the translation table (first language): a word, its translation and its durum.
 */
package com.melvano.frenchenglishtranslator;

public class FLModel {

    private int id;
    private String text;
    private String translated;
    private String durum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTranslated() {
        return translated;
    }

    public void setTranslated(String translated) {
        this.translated = translated;
    }

    public String getDurum() {
        return durum;
    }

    public void setDurum(String durum) {
        this.durum = durum;
    }
}
