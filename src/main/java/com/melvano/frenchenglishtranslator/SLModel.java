/*
 * One row of the secondLang table (second language): a word, its translation and its durum.
 */
package com.melvano.frenchenglishtranslator;

/**
 * Fields hold text exactly as given, with no parsing or checks.
 */
public class SLModel {

    private int id;
    /**
     * The word in the table's own language; DataLayerTest expects readDataSecond to return it
     * under the "text" column.
     */
    private String firstLan;
    private String secondLan;
    /**
     * Kept as text. The tests expect getAllSecond to order rows by its numeric value (1, 2, 10),
     * while countSecondByDurumValue matches the exact string, so "01" counts nothing.
     */
    private String durum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getfirstLan() {
        return firstLan;
    }

    public void setfirstLan(String firstLan) {
        this.firstLan = firstLan;
    }

    public String getsecondLan() {
        return secondLan;
    }

    public void setsecondLan(String secondLan) {
        this.secondLan = secondLan;
    }

    public String getDurum() {
        return durum;
    }

    public void setDurum(String durum) {
        this.durum = durum;
    }
}
