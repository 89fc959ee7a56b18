/*
 * Renders history entries as list rows that show the source text, its result and how long ago it
 * was saved. Rows are disabled for ListView selection; instead a click on each row's inner layout
 * is sent to the registered HistoryButtonListener with a fresh HistoryModel copied from the entry.
 * Each saved date string is parsed with the pattern "dd.MM.yyyy hh:mm:ss" by timeAgo and turned
 * into an elapsed-time label by getTimeAgo.
 */
package com.melvano.frenchenglishtranslator;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryListAdapter extends ArrayAdapter<HistoryModel> {

    /**
     * Millisecond units for getTimeAgo; DAY_MILLIS is 86,400,000, which fits in an int.
     */
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;




    HistoryButtonListener historyButtonListener;
    // callback for clicks on a history item
    public interface HistoryButtonListener{
        void onButtonClickHistory(HistoryModel model);
    }


    public void setHistoryButtonListener(HistoryButtonListener listener){
        historyButtonListener = listener;
    }


    private Context context;

    public List<HistoryModel> list;
    public SparseBooleanArray mSelectedItemsIds;

    public HistoryListAdapter(Context ctx, int textViewResourceId, List<HistoryModel> historyModels) {
        super(ctx, textViewResourceId, historyModels);
        mSelectedItemsIds = new SparseBooleanArray();
        list = historyModels;
    }

    /**
     * Returning false for every row stops ListView from selecting or clicking rows itself, so only
     * the lyHistoryItem listener reacts to taps.
     */
    @Override
    public boolean isEnabled(int position)
    {
        return (false);
    }

    @Override
    public View getView(final int pos, View inView, ViewGroup parent) {

        // A recycled row is reused; only a null view is inflated anew.
        RelativeLayout historyRow = (RelativeLayout) inView;

        if (historyRow == null){

            LayoutInflater li = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            historyRow = (RelativeLayout) li.inflate(
                    R.layout.history_item, null);
        }

        TextView tvHistoryText = historyRow.findViewById(R.id.tvHistoryText);
        TextView tvHistoryResult = historyRow.findViewById(R.id.tvHistoryResult);
        TextView tvHistoryDate = historyRow.findViewById(R.id.tvHistoryDate);
        final LinearLayout lyHistoryItem = historyRow.findViewById(R.id.lyHistoryItem);

        tvHistoryText.setText(getItem(pos).getText().toString());
        tvHistoryResult.setText(getItem(pos).getResult().toString());
        tvHistoryDate.setText(timeAgo(getItem(pos).getDate()));

        // A new copy per bind, captured by this row's click listener, so the listener receives the
        // entry shown in the row at that bind.
        HistoryModel historyModel = new HistoryModel();
        historyModel.setResult(getItem(pos).getResult().toString());
        historyModel.setText(getItem(pos).getText().toString());
        historyModel.setDate(getItem(pos).getDate().toString());
        historyModel.setLang(getItem(pos).getLang());
        historyModel.setFavorite(getItem(pos).getFavorite());
        historyModel.setId(getItem(pos).getId());

        lyHistoryItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if(historyButtonListener!=null){

                    historyButtonListener.onButtonClickHistory(historyModel);
                }
            }
        });

        return historyRow;
    }

    public String timeAgo(String tarih)
    {
        // "hh" is the 12-hour field, so the parsed hour depends on the stored text matching that
        // format.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy hh:mm:ss");

        Date date = null;
        try {
            date = simpleDateFormat.parse(tarih);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return getTimeAgo(date.getTime());
    }

    public static String getTimeAgo(long time) {
        // Values below 10^12 are taken as seconds: 1,500,000,000 becomes 1,500,000,000,000 ms.
        if (time < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            time *= SECOND_MILLIS;
        }

        String ago = null;

        final long now = new Date().getTime();

        // A zero, negative or future time yields null.
        if (time > 0 && time <= now) {
            final long diff = now - time;
            // Buckets use integer division, which truncates: a diff of 119 minutes fails the
            // 90-minute test and gives 119/60 = 1, so "1 Hour"; 3 days gives "3 day".
            if (diff < MINUTE_MILLIS) {
                ago = "5 sec";
            } else if (diff < 2 * MINUTE_MILLIS) {
                ago = "1 min";
            } else if (diff < 50 * MINUTE_MILLIS) {
                ago = diff / MINUTE_MILLIS + " min";
            } else if (diff < 90 * MINUTE_MILLIS) {
                ago = "1 sa";
            } else if (diff < 24 * HOUR_MILLIS) {
                ago = diff / HOUR_MILLIS + " Hour";
            } else if (diff < 48 * HOUR_MILLIS) {
                ago = "Dün";
            } else {
                ago = diff / DAY_MILLIS + " day";
            }
        }

        return ago;
    }




}
