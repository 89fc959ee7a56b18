/*
 * One row of the translation table (first language): a word, its translation and its durum.
 */
package com.melvano.frenchenglishtranslator;

public class FLModel {

    private int id;
    private String turkish;
    private String english;
    private String durum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTurkish() {
        return turkish;
    }

    public void setTurkish(String turkish) {
        this.turkish = turkish;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getDurum() {
        return durum;
    }

    public void setDurum(String durum) {
        this.durum = durum;
    }
}
