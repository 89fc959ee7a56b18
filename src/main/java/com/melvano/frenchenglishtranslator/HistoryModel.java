/*
 * One row of the history table: the source text, its translation, the favorite flag, the
 * language order and the date it was saved. Serializable, since it travels to FullScreenActivity
 * as the "historyModel" intent extra.
 */
package com.melvano.frenchenglishtranslator;

import java.io.Serializable;

public class HistoryModel implements Serializable {

    private int id;
    private String text;
    private String result;
    private String favorite;
    private int lang;
    private String date;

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

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    public int getLang() {
        return lang;
    }

    public void setLang(int lang) {
        this.lang = lang;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
